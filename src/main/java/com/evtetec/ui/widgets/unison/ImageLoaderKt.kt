package com.evtetec.ui.widgets.unison

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evtetec.log.LogRegistry
import com.evtetec.ui.widgets.glide.noOpListener

/**
 * Helper function to create an image request listener.
 */
private fun createRequestListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
) = object : RequestListener<Drawable> {
    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess(drawable)
        // Returning false lets Glide go on to deliver the drawable to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFailure(e)
        // Returning false lets Glide still apply its own error handling to the target.
        return false
    }
}

/**
 * Function to load a local image drawable into an image view.
 *
 * @param imageDrawable Drawable to load into the image view.
 * @param view The image view to actually load the image in to.
 */
fun loadDrawable(imageDrawable: Drawable, view: ImageView) {
    val context = view.context
    Glide.with(context).load(imageDrawable).into(view)
}

/**
 * Function to load image data from a URL into an image view.
 *
 * @param imageUrl URL to be used to extract image data.
 * @param view The [ImageView] to actually load the image in to.
 * @param onSuccess Called when an image is loaded successfully.
 * @param onFailure Called when an image fails to load.
 * @param placeholder Drawable passed to the request as its placeholder.
 * @param shouldCenterCrop If true, will scale down the image to center it within the view's bounds.
 * @param shouldCircleCrop If true, will scale the image down so that it forms a circle.
 */
fun loadImage(
    imageUrl: String?,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = noOpListener,
    onFailure: (Throwable?) -> Unit = noOpListener,
    placeholder: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false
) {
    // Clears any earlier background colour before a new load starts.
    view.setBackgroundColor(Color.TRANSPARENT)

    // If the image URL is valid, load the image into the view.
    if (!imageUrl.isNullOrBlank()) {
        var glideRequest = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if (shouldCenterCrop) {
            glideRequest = glideRequest.centerCrop()
        }
        if (shouldCircleCrop) {
            glideRequest = glideRequest.circleCrop()
        }
        try {
            val context = view.context
            Glide
                .with(context)
                .load(imageUrl)
                .apply(glideRequest)
                .listener(createRequestListener(onSuccess, onFailure))
                .placeholder(placeholder)
                .into(view)
        } catch (exception: IllegalArgumentException) {
            // Glide.with rejects a context whose activity is already destroyed. The load is then
            // skipped with only a log, and neither callback runs.
            LogRegistry.debugSink.logThrowableWithMessage(exception, "Problem with context when loading image")
        }
    } else {
        // A null or blank URL never reaches Glide; onFailure gets an exception instead.
        onFailure(Exception("Invalid Image Url"))
    }
}
