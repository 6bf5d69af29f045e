/*
 * Base image view that loads remote images through the Glide helper with an optional corner
 * radius, after rewriting the URI with the combiner using the view's own width and height. Because
 * those sizes are known only after layout, updateImage defers loading to a one-shot layout
 * listener until the view has been laid out. Failures fall back to defaultView, which shows the
 * placeholder from attributes or, without one, hides the view; clearImage makes it visible again
 * before a new load.
 */
package com.evtetec.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.evtetec.common.CustomAttrs
import com.evtetec.common.ImageDefaults
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.ui.widgets.combiner.CombinerParameters
import com.evtetec.ui.widgets.combiner.OptionalCombinerParameters
import com.evtetec.ui.widgets.combiner.applyCombiner
import com.evtetec.ui.widgets.glide.loadRoundedImage

/**
 * Espn ImageView.
 */
open class EspnImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stays at the default id unless the layout sets a placeholder; defaultView compares against
     * that id to choose between showing it and hiding.
     */
    private var placeholderResId: Int = ImageDefaults.placeholderResId
    private var cornerRadius: Float = 0f
    protected var optionalCombinerParameters: OptionalCombinerParameters = OptionalCombinerParameters()
    /**
     * Set once the first layout change fires, so later updates load directly.
     */
    private var layoutReady = false

    init {
        var placeResId = placeholderResId
        context.obtainStyledAttributes(attrs, CustomAttrs.imageViewAttrs).apply {
            placeResId = getResourceId(CustomAttrs.placeholderAttr, placeResId)
            cornerRadius = getDimension(CustomAttrs.cornerRadiusAttr, 0f)
            recycle()
        }

        placeholderResId = placeResId
    }

    /**
     * Show default view, uses placeholder resource id if present.
     */
    @SuppressLint("ResourceType")
    protected fun defaultView() {
        if (placeholderResId != ImageDefaults.placeholderResId) {
            setImageResource(placeholderResId)
        } else {
            setVisibilityWithCallback(false)
        }
    }

    /**
     * Load combined image.
     */
    fun loadCombinedImage(iconUri: Uri, onFailure: () -> Unit) {
        // width and height are still 0 before layout, which is why updateImage waits for it.
        val combinerParams = CombinerParameters(width, height, optionalCombinerParameters)
        val finalUrl = iconUri.applyCombiner(combinerParams).toString()
        // The wrapper drops the Throwable because callers here pass a no-argument failure
        // callback; success uses the no-op default.
        loadRoundedImage(finalUrl, cornerRadius, this, onFailure = { onFailure.invoke() })
    }

    fun clearImage() {
        // In EspnIconView, resource 0 yields no drawable, so this also triggers defaultView there,
        // which hides a view with no placeholder; it is shown again for the image that follows.
        setImageResource(0)
        setImageDrawable(null)
        setVisibilityWithCallback(true)
    }

    /**
     * Load image, waiting for the first layout if it has not happened yet.
     */
    fun updateImage(iconUri: Uri, onFailure: () -> Unit = ::defaultView) {
        if (layoutReady || isLaidOut) {
            loadCombinedImage(iconUri, onFailure)
        } else {
            // Each call made before layout adds its own listener, so several pending calls each
            // load once when layout happens.
            addOnLayoutChangeListener(createLayoutListener(iconUri, onFailure))
        }
    }

    private fun createLayoutListener(uri: Uri, onFailure: () -> Unit) = object : OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            layoutReady = true
            // Removing itself makes the listener fire only once; otherwise every later relayout
            // would reload the image.
            removeOnLayoutChangeListener(this)
            loadCombinedImage(uri, onFailure)
        }
    }
}
