/*
 * Glide image view target that shows the loaded drawable as usual and then runs an optional
 * completion callback. On failure, a layer-drawable error image goes into the view's background
 * and any other error image becomes the view's content.
 */
package com.evtetec.ui.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class CallbackImageTarget(
    private val imageView: ImageView,
    private val onComplete: (() -> Unit)?
) : DrawableImageViewTarget(imageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // This runs after the superclass has set the drawable, so the callback sees the image in
        // place.
        onComplete?.invoke()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        when (errorDrawable) {
            is LayerDrawable -> imageView.background = errorDrawable
            else -> imageView.setImageDrawable(errorDrawable)
        }
    }
}
