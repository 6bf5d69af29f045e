/*
 * Glide request listener that, once a drawable loads, sets the given ConstraintLayout params'
 * dimension ratio to the drawable's intrinsic width-to-height.
 */
package com.evtetec.ui.image

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AspectRatioListener(private val params: ConstraintLayout.LayoutParams) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // A 400x300 drawable gives "400:300".
        params.dimensionRatio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
        // Returning false lets Glide go on to hand the resource to the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
