/*
 * Loads an image URL into an ImageView through Glide, optionally cropping it with rounded corners,
 * and reports the outcome to success and failure callbacks. A blank URL skips Glide entirely and
 * calls the failure callback at once. The listener only forwards results, so Glide still sets the
 * loaded or error drawable on the view itself.
 */
package com.evtetec.ui.widgets.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlin.math.roundToInt

fun loadRoundedImage(imageUrl: String, roundCornerRadius: Float, view: ImageView, onSuccess: (Drawable) -> Unit = noOpListener, onFailure: (e: Throwable?) -> Unit = noOpListener) {
    if (imageUrl.isNotBlank()) {
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // The application context ties the request to the app's lifetime, so it is not cancelled
        // when an activity or fragment stops.
        Glide.with(view.context.applicationContext)
            .load(imageUrl)
            .apply(requestOptions.applyRoundedCorners(roundCornerRadius.roundToInt()))
            .listener(createListener(onSuccess, onFailure))
            .into(view)
    } else {
        onFailure.invoke(Exception("Invalid Image Url"))
    }
}

/**
 * The radius arrives already rounded, so 0.4f becomes 0 and skips the transform while 2.6f becomes
 * 3; zero or negative radii return the options unchanged.
 */
private fun RequestOptions.applyRoundedCorners(radius: Int) = if (radius > 0) {
        apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
    } else {
        this
    }

private fun createListener(onSuccess: (Drawable) -> Unit, onFailure: (e: Throwable?) -> Unit): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailure.invoke(e)
            // Returning false lets Glide continue its normal failure handling on the target after
            // the callback.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess.invoke(resource)
            // Returning false lets Glide still put the drawable into the view after onSuccess
            // runs.
            return false
        }
    }
}

/**
 * Takes Any?, so one lambda can serve as the default for both the Drawable and the Throwable
 * callback.
 */
val noOpListener = { value: Any? -> noOp(value) }

private fun noOp(value: Any?) {
    // NO-OP
}
