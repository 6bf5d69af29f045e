/*
 * An image view that plays an animated vector drawable chosen in XML and optionally restarts it
 * each time it ends. The drawable and loop flag are read once in init; playback starts on every
 * attach to the window, and callbacks are cleared on detach so re-attaching does not stack them.
 * State changes flow from the drawable's callbacks into a serialized publish subject, exposed
 * read-only through stateObservable.
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evtetec.common.CustomAttrs
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

/**
 * A basic imageview that can animate vectors. The animation starts when the view is attached
 * to the window and, if looping is enabled, repeats until the view is detached.
 * Animation state changes are published through [stateObservable].
 */
open class AnimatedImageView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Serialized so emissions coming from callbacks and posted runnables reach subscribers one at
     * a time. A publish subject gives subscribers only the events emitted after they subscribe.
     */
    private val stateSubject: Subject<AnimationState> = PublishSubject.create<AnimationState>().toSerialized()
    var loopAnimation = false; private set
    var animatorResId: Int = 0; private set

    init {
        context.obtainStyledAttributes(attrs, CustomAttrs.AnimatedImageView).apply {
            loopAnimation = getBoolean(CustomAttrs.AnimatedImageView_loopAnimation, false)
            animatorResId = getResourceId(CustomAttrs.AnimatedImageView_animatedVectorResource, 0)
            setAnimatedVectorDrawable(animatorResId)
            recycle()
        }
    }

    /**
     * A zero id or a failed create leaves the current drawable as it is.
     */
    private fun setAnimatedVectorDrawable(@DrawableRes animatedVecResId: Int) {
        if (animatedVecResId == 0)
            return

        val animator = AnimatedVectorDrawableCompat.create(context, animatedVecResId) ?: return
        setImageDrawable(animator)
    }

    fun stateObservable(): Observable<AnimationState> {
        return stateSubject.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only an AnimatedVectorDrawableCompat drawable is animated; any other drawable is shown
        // without callbacks or start.
        val animator: AnimatedVectorDrawableCompat? = drawable as? AnimatedVectorDrawableCompat
        animator?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {

                // The restart and the emission are posted to the view's queue rather than run
                // inside the end callback.
                post {
                    when {
                        loopAnimation -> {
                            // A restart also triggers onAnimationStart, so a looping view emits
                            // Started as well as Repeating on each cycle.
                            animator?.start()
                            stateSubject.onNext(AnimationState.Repeating)
                        }
                        else -> stateSubject.onNext(AnimationState.Finished)
                    }
                }
            }

            override fun onAnimationStart(drawable: Drawable) {
                super.onAnimationStart(drawable)
                stateSubject.onNext(AnimationState.Started)
            }
        })
        animator?.start()
    }

    /**
     * Clearing removes every callback on the drawable, so the next attach registers exactly one
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (drawable as? AnimatedVectorDrawableCompat)?.clearAnimationCallbacks()
    }
}
