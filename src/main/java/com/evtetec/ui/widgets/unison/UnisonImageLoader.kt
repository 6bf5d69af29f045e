package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.log.LogRegistry
import com.evtetec.ui.widgets.glide.noOpListener
import com.evtetec.view.Bucketer

/*
 * Utilities that load images on to an image view, apply transformations to them and/or put an appropriate
 * fallback in place if the image is not valid.
 *
 * Supports
 * - applying a fallback for invalid images
 * - resizing images from allowed hosts based on the width of their image view
 */

private val allowedHosts = setOf(
    "i.imagehost-one-sb.example",
    "i.imagehost-one-qa.example",
    "i.imagehost-one.example",
    "i.imagehost-two-sb.example",
    "i.imagehost-two-qa.example",
    "i.imagehost-two.example"
)

/**
 * Loads the provided image using the loadUrl loader and fits layout_height and layout_width into
 * aspect ratio.
 * @param imageUrl - [String] containing the URL the image should load from
 */
fun ImageView.loadWithRatio(
    imageUrl: String?,
    ratioWidth: Int?,
    ratioHeight: Int?,
    onError: (Throwable?) -> Unit = ::ignoreRatioFailure,
    @DrawableRes errorResourceId: Int? = null
) = loadWithRatioLayout(
    imageUrl,
    ratioWidth?.toString(),
    ratioHeight?.toString(),
    null,
    onError,
    errorResourceId
)

/**
 * Loads the provided image into this image view using the loadUrl loader and fits layout_height and
 * layout_width into aspect ratio. The view must have [ConstraintLayout.LayoutParams].
 * @param imageUrl - [String] containing the URL the image should load from.
 * @param ratioWidth - [String] width part of the aspect ratio.
 * @param ratioHeight - [String] height part of the aspect ratio.
 * @param ratio - [Float] aspect ratio, used instead of [ratioWidth] and [ratioHeight] when set.
 * @param onError - [(Throwable?) -> Unit] handles updating UI when image load fails.
 * @param errorResourceId - [Int] resource Id for a failure background.
 */
fun ImageView.loadWithRatioLayout(
    imageUrl: String?,
    ratioWidth: String?,
    ratioHeight: String?,
    ratio: Float?,
    onError: (Throwable?) -> Unit,
    @DrawableRes errorResourceId: Int?
) {
    val currentLayoutParams = layoutParams

    // Throws IllegalArgumentException when the layout params are not
    // ConstraintLayout.LayoutParams, since the ratio is written through them.
    require(currentLayoutParams is ConstraintLayout.LayoutParams)

    // Used when no ratio is given, so the view takes the proportions of the image that was loaded.
    val onSuccess: (Drawable) -> Unit = { drawable ->
        setRatioFromDrawable(currentLayoutParams, drawable)
    }

    when {
        // An explicit ratio wins over ratioWidth and ratioHeight. For example, 1.5f sets "1.5".
        ratio != null -> {
            currentLayoutParams.dimensionRatio = ratio.toString()

            loadUrl(
                imageUrl,
                onFailure = createErrorHandler(this, errorResourceId, onError)
            )
        }

        // Both parts must be non-blank; "16" and "9" give "16:9".
        ratioWidth.isNullOrBlank().not() && ratioHeight.isNullOrBlank().not() -> {
            currentLayoutParams.dimensionRatio = "$ratioWidth:$ratioHeight"

            loadUrl(
                imageUrl,
                onFailure = createErrorHandler(this, errorResourceId, onError)
            )
        }

        else -> loadImage(
            imageUrl,
            this,
            onSuccess = onSuccess,
            onFailure = createErrorHandler(this, errorResourceId, onError)
        )
    }
}

private fun setRatioFromDrawable(layoutParams: ViewGroup.LayoutParams, drawable: Drawable?) {
    val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
    // A drawable of 1920 by 1080 gives "1920:1080".
    constraintLayoutParams.dimensionRatio = "${drawable?.intrinsicWidth}:${drawable?.intrinsicHeight}"
}

private fun ignoreRatioFailure(t: Throwable?) = Unit

/**
 * Creates a failure handler that sets the error background, if any, before notifying [onError].
 */
private fun createErrorHandler(
    view: ImageView,
    errorResourceId: Int?,
    onError: (Throwable?) -> Unit
) = { t: Throwable? -> onErrorWithBackground(errorResourceId, view, onError, t) }

private fun onErrorWithBackground(
    resourceId: Int?,
    view: ImageView,
    onError: (Throwable?) -> Unit,
    t: Throwable?
) {
    // The error background is set before onError runs, so the handler sees it already in place.
    if (resourceId != null) {
        view.setBackgroundResource(resourceId)
    }
    onError(t)
}

/**
 * Loads the provided image to the [view]. If the image fails to load or the [url] is blank, the
 * [errorDrawable] is shown instead, or [onFailure] is notified when there is none.
 * @param view - [ImageView] containing the view that will receive the image
 * @param url - [String] containing the URL the image should load from
 * @param placeholder - [Drawable?] image to show as placeholder until valid url is loaded.
 * @param errorDrawable - [Drawable?] image to show when the url is blank or fails to load.
 * @param onFailure - [(Throwable?) -> Unit] notifies parent object that there was an error loading url.
 */
private fun loadWithErrorFallback(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    errorDrawable: Drawable?,
    onFailure: (Throwable?) -> Unit
) {
    when {
        // For a blank URL the error drawable is shown without calling onFailure. onFailure runs
        // only when there is no drawable.
        url.isNullOrBlank() -> when (errorDrawable) {
            null -> onFailure(null)
            else -> loadDrawable(errorDrawable, view)
        }
        url.isNullOrBlank().not() -> loadImage(
            url,
            view,
            onFailure = { showErrorDrawable(errorDrawable, view, onFailure, it) },
            placeholder = placeholder
        )
    }
}

/**
 * onFailure is reached only when there is no error drawable to show.
 */
private fun showErrorDrawable(
    errorDrawable: Drawable?,
    view: ImageView,
    onFailure: (Throwable?) -> Unit,
    it: Throwable?
) {
    when (errorDrawable) {
        null -> onFailure(it)
        else -> loadDrawable(errorDrawable, view)
    }
}

/**
 * Loads [url] into this image view; images from allowed hosts are resized to the view's width first.
 */
fun ImageView.loadUrl(
    url: String?,
    placeholder: Drawable? = null,
    onSuccess: (Drawable) -> Unit = noOpListener,
    onFailure: (Throwable?) -> Unit = noOpListener
) {
    // Calls that pass this as an argument resolve to the top-level loader. The else branch calls
    // the ImageView extension, which resizes allowed hosts.
    when {
        url.isNullOrBlank() -> onFailure(null)
        // Hosts outside the allowed list go straight to Glide without width resizing.
        isAllowedHost(url).not() -> loadImage(
            url,
            this,
            placeholder = placeholder,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
        else -> loadImage(
            url,
            placeholder,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }
}

/**
 * Loads the provided image into this image view. If the image fails to load, or the [url] is in an invalid
 * format, the background is set to the [errorResourceId].
 * @param url - [String] containing the URL the image should load from
 * @param errorResourceId - the drawable resource id to use when the image load fails
 */
fun ImageView.loadWithPlaceholder(
    url: String?,
    placeholder: Drawable? = null,
    @DrawableRes errorResourceId: Int
) {
    // Clears the old image and background so neither shows while the new load runs or after it
    // fails.
    setImageResource(0)
    setBackgroundResource(0)
    loadImage(
        url,
        placeholder,
        onFailure = { setErrorBackground(this, errorResourceId, it) }
    )
}

private fun setErrorBackground(imageView: ImageView, errorResourceId: Int, throwable: Throwable?) = imageView.setBackgroundResource(errorResourceId)

private fun noOpSuccess(d: Drawable?) = Unit

private fun noOpFailure(throwable: Throwable?) = Unit

/**
 * Candidate widths for widthBuckets. The bucketed value, not the raw view width, is sent as w.
 */
private val supportedWidths = listOf(10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840)

/**
 * A value of "0" for these keys is dropped, so the URL's own value, if any, is kept.
 */
private val ignoredQueryParameters = setOf("h", "w")

private val widthBuckets = Bucketer.CenterBucketer(supportedWidths)

/**
 * True when any allowed name appears anywhere in the URL text. Only these URLs are resized.
 */
private fun isAllowedHost(uriString: String): Boolean = allowedHosts.any { uriString.contains(it) }

/**
 * Loads the provided image into this image view. The view shows the [placeholder] while the image is loading.
 * Images from allowed hosts are resized to the view's width, once the view has been laid out.
 *
 * @param url - [String] containing the URL the image should load from
 * @param placeholder - [Drawable?] to show for the area where the image will load
 * @param errorDrawable - [Drawable?] to show when the url is invalid or the image fails to load
 * @param shouldCenterCrop [Boolean] indicates whether the loaded image should be scale down to fit its view bounds
 * @param shouldCircleCrop [Boolean] indicates whether the loaded image should be scaled so that it forms an oval
 * @param onSuccess - [(Drawable) -> Unit] notifies caller when the image has been loaded successfully
 * @param onFailure - [(Throwable?) -> Unit] notifies caller that the image failed to load
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    errorDrawable: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = ::noOpSuccess,
    onFailure: (Throwable?) -> Unit = ::noOpFailure
) {

    // Blank URLs and URLs from other hosts take the fallback path and are never resized.
    if (url.isNullOrBlank() || isAllowedHost(url).not()) {
        loadWithErrorFallback(this, url, placeholder, errorDrawable, onFailure)
        return
    }

    // A view that is not yet laid out waits for the next layout pass so the width can be read.
    // A laid out view with zero width loads the image without resizing.
    if (width != 0) {
        val path = Uri.parse(url)
        loadImageWithResize(this, path, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
    } else if (isLaidOut) {
        loadImage(
            url,
            this,
            onSuccess = onSuccess,
            onFailure = onFailure,
            placeholder = placeholder,
            shouldCenterCrop = shouldCenterCrop,
            shouldCircleCrop = shouldCircleCrop
        )
    } else {
        val path = Uri.parse(url)
        addOnLayoutChangeListener(
            createLayoutChangeListener(path, this, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
        )
    }
}

private fun createLayoutChangeListener(
    path: Uri,
    imageView: ImageView,
    placeholder: Drawable?,
    shouldCenterCrop: Boolean,
    shouldCircleCrop: Boolean,
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
) = object : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the load runs once; later layout changes do not start another request.
        imageView.removeOnLayoutChangeListener(this)
        loadImageWithResize(imageView, path, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
    }
}

private fun loadImageWithResize(
    imageView: ImageView,
    path: Uri,
    placeholder: Drawable?,
    shouldCenterCrop: Boolean,
    shouldCircleCrop: Boolean,
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
) {
    // Falls back to the original path when resizing fails
    var resizedPath = path
    // An IllegalStateException while resizing leaves resizedPath as the original, and finally
    // starts the load either way.
    try {
        // the imageview has been measured and laid out at this point, so its width is accurate
        val resizedWidth = widthBuckets.bucket(imageView.width)

        val params: UnisonImageParameters =
            UnisonImageParameters(resizedWidth)

        resizedPath = path.withQueryParameters(params.toQueryParameters())
    } catch (e: IllegalStateException) {
        LogRegistry.debugSink.logThrowable(e)
    } finally {
        loadImage(
            resizedPath.toString(),
            imageView,
            onSuccess = onSuccess,
            onFailure = onFailure,
            placeholder = placeholder,
            shouldCenterCrop = shouldCenterCrop,
            shouldCircleCrop = shouldCircleCrop
        )
    }
}

/**
 * Replaces or adds the given keys and keeps the rest: "img.jpg?w=300&x=1" with w=500 becomes
 * "img.jpg?w=500&x=1".
 */
fun Uri.withQueryParameters(parameterMap: Map<String, String>): Uri {

    val builder = buildUpon()
        .clearQuery()
    // For example, {w=0} is filtered out, so an existing w stays as it is.
    val filteredParameterMap = parameterMap
        .filter { (key, value) ->
            if (value == "0") {
                ignoredQueryParameters.contains(key).not()
            } else {
                true
            }
        }

    mergeQueryParameters(this, filteredParameterMap)
        .forEach { (key, value) -> builder.appendQueryParameter(key, value)
    }

    return builder.build()
}

/**
 * For the same key, values from parameterMap win over the URI's own.
 */
private fun mergeQueryParameters(uri: Uri, parameterMap: Map<String, String>): Map<String, String?> {
    // distinct keeps the first occurrence, so the new keys come first, then the keys found only in
    // the URI.
    val keys = (parameterMap.keys.asSequence() + uri.queryParameterNames).distinct()

    return keys.associateWith { key ->
        if (parameterMap.containsKey(key)) parameterMap[key] else uri.getQueryParameter(key)
    }
}
