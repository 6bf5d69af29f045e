package com.evtetec.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.evtetec.courier.EventChainNode
import com.evtetec.model.core.AspectRatio
import com.evtetec.resource.DrawableResource

/**
 * Loads the URL that [urlResolver] picks for a crop request into an ImageView through Glide.
 * Unless the original size is asked for, the request waits for the view's first layout and is
 * sized to its width. A failed load is reported to [courier] unless an [ErrorStrategy] shows an
 * error image instead.
 */
class ImageLoader(
    private val requestManagerFactory: (Context) -> RequestManager,
    private val urlResolver: UrlResolver,
    private val mutateRequest: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
    private val courier: EventChainNode,
) {

    enum class Mode { NONE }

    enum class SizingStrategy { MATCH_REQUESTED_ASPECT_RATIO }

    enum class Priority(val glidePriority: com.bumptech.glide.Priority) {
        LOW(com.bumptech.glide.Priority.LOW),
        NORMAL(com.bumptech.glide.Priority.NORMAL),
        HIGH(com.bumptech.glide.Priority.HIGH),
        IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE)
    }

    /**
     * The image the view shows when the load fails.
     */
    class ErrorStrategy(val errorImage: DrawableResource)

    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioInfo: UrlResolver.CropRequest,
        mode: Mode,
        imageSizingStrategy: SizingStrategy,
        loadOriginalSize: Boolean,
        placeholder: DrawableResource?,
        successCallback: (() -> Unit)?,
        errorStrategy: ErrorStrategy?,
        priority: Priority?,
    ) {
        val requestManager = requestManagerFactory(imageView.context)
        val source = urlResolver.resolve(urlAndAspectRatioInfo)
        if (source == null) {
            // Nothing to load: the view drops any earlier image and shows the placeholder.
            requestManager.clear(imageView)
            placeholder?.fold(imageView::setImageResource, imageView::setImageDrawable)
            return
        }
        val url = source.first
        var request = mutateRequest(requestManager.load(url))
        request = when (mode) {
            Mode.NONE -> request
        }
        if (placeholder != null) request = placeholder.fold(request::placeholder, request::placeholder)
        if (priority != null) request = request.priority(priority.glidePriority)
        request = if (errorStrategy != null) {
            errorStrategy.errorImage.fold(request::error, request::error)
        } else {
            request.listener(FailureCallbackListener { e ->
                courier.dispatch(ImageLoadErrorEvent(url, ExceptionWrapper(e)))
            })
        }

        if (loadOriginalSize) {
            request.override(Target.SIZE_ORIGINAL).into(CallbackImageTarget(imageView, successCallback))
            return
        }
        // A view that is already laid out (a reused one) loads at once; a new one waits for its width.
        val sizedRequest = request
        if (imageView.width > 0) loadSized(imageView, sizedRequest, urlAndAspectRatioInfo, imageSizingStrategy, successCallback)
        else imageView.runWhenLaidOut { loadSized(imageView, sizedRequest, urlAndAspectRatioInfo, imageSizingStrategy, successCallback) }
    }

    private fun loadSized(
        imageView: ImageView,
        request: RequestBuilder<Drawable>,
        urlAndAspectRatioInfo: UrlResolver.CropRequest,
        imageSizingStrategy: SizingStrategy,
        successCallback: (() -> Unit)?,
    ) {
        val width = imageView.width
        val height = when (imageSizingStrategy) {
            SizingStrategy.MATCH_REQUESTED_ASPECT_RATIO ->
                (urlAndAspectRatioInfo.requestedAspectRatio as? AspectRatio.Ratio)
                    ?.let { width * it.height / it.width }
                    ?: imageView.height.takeIf { it > 0 }
                    ?: Target.SIZE_ORIGINAL
        }
        request.override(width, height).centerCrop()
            .into(CallbackImageTarget(imageView, successCallback))
    }
}
