/*
 * Builds card images and aspect-ratio helpers. The CuentoImage wrapper picks an image crop with
 * resolveImageAndRatio and turns that crop's ratio into a float with findAspectRatio. It then
 * sizes a full-width modifier with that float, optionally makes it clickable, and passes
 * everything to the library CuentoImage. The ratio helpers share asRatioOrDefault, which treats
 * any value that is not a Ratio, including null, as the supplied default.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.prism.cards.StringResources
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

@Composable
fun CuentoImage(
    image: Image2,
    modifier: Modifier = Modifier,
    aspectRatio: AspectRatio,
    defaultAspectRatio: AspectRatio.Ratio = AspectRatio.Ratio.DEFAULT,
    contentOptions: ImageOptions = ImageOptions(),
    onClick: (() -> Unit)? = null
) {
    // The lookup falls back to the Fit crop, not to defaultAspectRatio. With no crop at all, it
    // uses the image's own URL with Fit.
    val (imageUrl, appliedAspectRatio) = resolveImageAndRatio(
        image = image,
        requestedAspectRatio = aspectRatio,
        fallbackAspectRatio = AspectRatio.Fit
    )
    val imageModifier = modifier
        .fillMaxWidth()
        .let {
            val ratio = appliedAspectRatio.findAspectRatio(defaultAspectRatio)
            // defaultAspectRatio is non-null here, so a float always results. For example, a Fit
            // crop is sized with the default ratio.
            if (ratio != null) it.aspectRatio(ratio) else it
        }
        .let {
            if (onClick != null)
                it.clickable(
                    onClickLabel = stringResource(StringResources.imageActionLabel),
                    role = Role.Image,
                    onClick = onClick
                )
            else
                it
        }
    CuentoImage(
        url = imageUrl,
        modifier = imageModifier,
        options = contentOptions
    )
}

/**
 * Divides width by height of the receiver if it is a Ratio, otherwise of default. For example, 16
 * by 9 gives about 1.78.
 */
fun AspectRatio?.requireAspectRatio(default: AspectRatio.Ratio): Float {
    val ratio = requireNotNull(asRatioOrDefault(default))
    return ratio.width.toFloat() / ratio.height.toFloat()
}

/**
 * Works like requireAspectRatio but returns null when the receiver is not a Ratio and no default
 * is given.
 */
fun AspectRatio?.findAspectRatio(defaultAspectRatio: AspectRatio.Ratio?): Float? {
    val ratio = asRatioOrDefault(defaultAspectRatio)
    return ratio?.let {
        it.width.toFloat() / it.height.toFloat()
    }
}

fun AspectRatio?.asRatioOrDefault(defaultAspectRatio: AspectRatio.Ratio?): AspectRatio.Ratio? {
    return when (this) {
        is AspectRatio.Ratio -> this
        else -> defaultAspectRatio
    }
}

/**
 * Gives the same click behaviour as the wrapper but takes an already resolved label, so it works
 * outside composable code.
 */
fun Modifier.modifierWithClick(onClick: (() -> Unit)?, stringResource: String): Modifier {
    return if (onClick != null)
        this.clickable(
            onClickLabel = stringResource,
            role = Role.Image,
            onClick = onClick
        )
    else
        this
}

// Uses the crop for the requested aspect ratio, then the fallback one, else the original image URL
private fun resolveImageAndRatio(
    image: Image2,
    requestedAspectRatio: AspectRatio,
    fallbackAspectRatio: AspectRatio
): Pair<String, AspectRatio> {
    // Each crop carries its own url and aspectRatio, so the returned ratio may differ from the
    // requested one. A null image URL becomes an empty string.
    return (image.mapAspectRatio(requestedAspectRatio) ?: image.mapAspectRatio(fallbackAspectRatio))
        ?.let { crop -> crop.url to crop.aspectRatio }
        ?: (image.url.orEmpty() to AspectRatio.Fit)
}
