/*
 * Renders an image URL in Compose by loading it with Glide at the size the composable is laid out
 * at. While no bitmap is available, a placeholder is drawn, and its modifier reports the measured
 * Size into remembered state. Once that state is set, a DisposableEffect keyed on the
 * size-adjusted URL starts a Glide request into a BitmapLoadTarget. The target writes the bitmap
 * or an error flag into the same remembered states, which recomposes render to show the image, the
 * error placeholder or the placeholder again. Disposing the effect, when the URL changes or the
 * composable leaves composition, resets both states and clears the Glide request.
 */
package com.evtetec.ui.image.compose.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.ui.image.compose.IdentityUriTransformer
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.ImageRenderer
import com.evtetec.ui.image.compose.ImageSource
import com.evtetec.ui.image.compose.ImageSource.FromComposable
import com.evtetec.ui.image.compose.ImageSource.FromResourceId

@Immutable
class GlideImageLoader(private val sizedImageUriFormatter: SizedImageUriFormatter = IdentityUriTransformer()) : ImageRenderer {

    @Composable
    override fun render(
        url: String?,
        modifier: Modifier,
        imageOptions: ImageOptions
    ) {
        // Stays null until the placeholder is measured, and no request starts before that, so the
        // first frame shows a placeholder.
        val imageSize : MutableState<Size?> = remember { (mutableStateOf(null)) }

        val imageBitmap : MutableState<ImageBitmap?> = remember { (mutableStateOf(null)) }

        val context : Context = LocalContext.current

        // Set by BitmapLoadTarget on failure and cleared on success or disposal; while it is true,
        // the error placeholder replaces everything else.
        val errorState : MutableState<Boolean> = remember { (mutableStateOf(false)) }

        // In inspection mode no Glide request is made, and the placeholder gets a callback that
        // drops the size, so imageSize stays null and only the placeholder is shown.
        if (LocalInspectionMode.current) {
            renderImage(
                modifier = modifier,
                bitmapImage = null,
                imageOptions = imageOptions,
                sizeCallback = ::ignoreSize
            )
            return
        }

       // The request is only started once the composable's size is known
       if (readSize(imageSize) != null) {
           val size = readSize(imageSize)
           val sizedUrl: String? = resolveSizedUrl(url, size)
           // Keyed on the sized URL, so a change of url or measured size disposes the previous
           // GlideRequestDisposable before the new request starts; a measured 300x200 box, for
           // example, gives a target of width 300 and height 200.
           DisposableEffect(sizedUrl) {
               requestBitmapLoad(context, sizedUrl, imageSize, imageBitmap, imageOptions, errorState)
           }
       }

        // The error placeholder is drawn without a size callback, so the size is not reported
        // again while the error is shown.
        if (isError(errorState)) {
            renderPlaceholder(modifier, imageOptions.errorPlaceholder)
        } else {
            // setSize is attached only in renderImage's placeholder branch, so once a bitmap is
            // shown, later size changes are not reported.
            renderImage(modifier, getBitmap(imageBitmap), imageOptions) { setSize(imageSize, it) }
        }
    }

    private fun resolveSizedUrl(url: String?, size: Size?): String? =
        when {
            // Null or blank URLs and an unknown size skip the formatter and pass the URL through
            // as given; otherwise the URL is parsed, formatted for the size and turned back into a
            // string.
            url.isNullOrBlank() || size == null -> url
            else -> sizedImageUriFormatter.format(Uri.parse(url), size).toString()
        }

    @Composable
    private fun renderImage(modifier: Modifier, bitmapImage: ImageBitmap?, imageOptions: ImageOptions, sizeCallback: (Size) -> Unit) {
        when {
            bitmapImage != null -> renderImageBitmap(modifier, bitmapImage, imageOptions)
            else -> renderPlaceholder(modifier.withSizeCallback(sizeCallback), imageOptions.placeholder)
        }
    }

    @Composable
    private fun renderImageBitmap(modifier: Modifier, bitmapImage: ImageBitmap, imageOptions: ImageOptions) {
        // The bitmap is centred inside a Column that takes the caller's modifier, while the Image
        // itself gets a plain Modifier.
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Image(bitmapImage, contentDescription = imageOptions.contentDescription, modifier = Modifier,
                alignment = imageOptions.alignment, contentScale = imageOptions.contentScale, colorFilter = colorTintFilter(imageOptions.tintColor))
        }
    }

    @Composable
    private fun renderPlaceholder(modifier: Modifier, imageSource: ImageSource?) {
        when(imageSource) {
            is FromComposable -> {
                Box(modifier = modifier, contentAlignment = TopStart) {
                    imageSource.composable.invoke(Modifier)
                }
            }
            is FromResourceId -> {
                // A background colour, when present, is added to the modifier that
                // renderResourceId applies to both its Box and its Image.
                val background = when(val color = imageSource.backgroundColor) {
                    null -> modifier
                    else -> modifier.background(color)
                }
                renderResourceId(background, imageSource.resourceId, imageSource.tintColor,
                    imageSource.scale)
            }
            // With no placeholder, an empty Box still applies the modifier, so a size callback on
            // it can still run.
            null -> Box(modifier = modifier, contentAlignment = TopStart) {}
        }
    }

    @Composable
    private fun renderResourceId(
        modifier: Modifier,
        resourceId: Int?,
        tintColor: Color?,
        scale: ContentScale
    ) {
        // A null resource id draws nothing, not even the Box, so the modifier and any size
        // callback on it are not applied.
        if(resourceId != null) {
            Box(modifier = modifier, contentAlignment = TopStart) {
                val painter = painterResource(id = resourceId)
                // The placeholder image is centred, test-tagged "imagePlaceholder" and given an
                // empty content description.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("imagePlaceholder")
                        .align(Center)
                        .then(modifier),
                    contentScale = scale,
                    colorFilter = tintColor?.let { ColorFilter.tint(it) }
                )
            }
        }
    }

    /**
     * Maps the parsed URL and the measured size to the URI that is actually loaded.
     */
    interface SizedImageUriFormatter {
        fun format(uri: Uri, size: Size): Uri
    }

    companion object {
        private fun ignoreSize(size: Size) {}

        private fun readSize(imageSize: MutableState<Size?>): Size? =
            imageSize.value

        private fun requestBitmapLoad(
            context: Context,
            url: String?,
            imageSize: MutableState<Size?>,
            imageBitmap: MutableState<ImageBitmap?>,
            imageOptions: ImageOptions,
            errorState: MutableState<Boolean>
        ): DisposableEffectResult {
            val requestManager = Glide.with(context)
            // requireNotNull throws if the size is unset; render calls this only after checking
            // the size, so both reads return the measured size.
            val bitmapLoadTarget = BitmapLoadTarget(
                imageBitmap,
                imageOptions,
                errorState,
                width = requireNotNull(readSize(imageSize)).width,
                height = requireNotNull(readSize(imageSize)).height
            )
            // asBitmap makes Glide deliver a Bitmap, which the target converts with asImageBitmap.
            requestManager
                .asBitmap()
                .load(url)
                .into(bitmapLoadTarget)

            // Returned as the effect's result so that Compose calls dispose on it.
            return GlideRequestDisposable(requestManager, bitmapLoadTarget, imageBitmap, errorState)
        }

        private fun setSize(imageSize: MutableState<Size?>, size: Size) {
            imageSize.value = size
        }

        private fun getBitmap(imageBitmap: MutableState<ImageBitmap?>) =
            imageBitmap.value
        fun setBitmapState(imageBitmap: MutableState<ImageBitmap?>, bitmap: ImageBitmap?) {
            imageBitmap.value = bitmap
        }

        private fun isError(errorState: MutableState<Boolean>) =
            errorState.value

        fun setErrorState(errorState: MutableState<Boolean>, boolean: Boolean) {
            errorState.value = boolean
        }
    }

    /**
     * A Glide target sized to the measured width and height; it reports results only by writing
     * into the remembered states, which drives recomposition.
     */
    class BitmapLoadTarget(private val imageBitmap: MutableState<ImageBitmap?>,
                           private val imageOptions: ImageOptions,
                           private val errorState: MutableState<Boolean>,
                           width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(
            bitmap: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            setBitmapState(imageBitmap, bitmap.asImageBitmap())
            setErrorState(errorState, false)
            imageOptions.onSuccess?.invoke()
        }
        /**
         * Clearing the bitmap makes render fall back to the placeholder, which reattaches the size
         * callback.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            setBitmapState(imageBitmap, null)
        }

        /**
         * The error flag swaps the view to imageOptions.errorPlaceholder, and onSuccess is not
         * invoked.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            setErrorState(errorState, true)
        }
    }

    class GlideRequestDisposable(
        private val requestManager: RequestManager,
        private val bitmapLoadTarget: BitmapLoadTarget,
        private val imageBitmap: MutableState<ImageBitmap?>,
        private val errorState: MutableState<Boolean>,
        ) : DisposableEffectResult {
        /**
         * The states are reset first, so the next request starts from the placeholder, and
         * clearing the target stops Glide's work for this request.
         */
        override fun dispose() {
            setBitmapState(imageBitmap, null)
            setErrorState(errorState, false)
            requestManager.clear(bitmapLoadTarget)
        }
    }
}
