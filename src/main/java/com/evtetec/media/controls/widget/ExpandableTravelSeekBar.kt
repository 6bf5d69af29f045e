/*
 * Extends the platform seek bar so a drag swaps its progress drawable through a sequence of
 * frames, tints it and fades its thumb out, then reverses all of this on release. The constructor
 * registers a private change listener with the superclass. The public listener setter only stores
 * the caller's listener, which that private listener forwards to. Two countdown timers share an
 * animationStage counter from 1 to 6 and choose activeDrawable. Two color animators hold
 * progressLocked while they run, and during that time the progress and secondary progress setters
 * are ignored.
 */
package com.evtetec.media.controls.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evtetec.media.MediaResourceIds
import com.evtetec.media.StyleableAttrs
import com.evtetec.media.ThemeColors
import com.evtetec.media.ThemeDrawables
import kotlin.math.roundToInt

/**
 * A SeekBar that steps through a series of progress drawables to expand while the user drags it
 * and to collapse afterwards, fades its thumb out and back in, animates its tint colors and draws
 * ad markers over the bar.
 */
open class ExpandableTravelSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * A listener that is notified when the time changes.
     */
    fun interface TimeIndicatorListener {
        /**
         * Called when the current time changes
         * @param currentTimeMs the updated time in milliseconds
         */
        fun onTimeChanged(currentTimeMs: Int)
    }

    // region Drawables
    // N.B. This is the OG drawable. It should not be set directly.
    private val baseProgressDrawable = progressDrawable

    /**
     * First of five track frames, frame1 to frame5, which the expand timer walks forward and the
     * collapse timer walks back; requireNotNull makes construction throw if a theme resource
     * cannot be loaded.
     */
    private val frame1Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame1))

    private val frame2Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame2))

    private val frame3Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame3))

    private val frame4Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame4))

    private val frame5Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame5))

    /**
     * Read from the styled attributes in init and used as activeDrawable once expansion finishes;
     * construction throws if the attribute is absent.
     */
    private val styledDrawableStart: Drawable

    // N.B. This is the styled thumb. It should not be set directly.
    private val styledDrawableEnd: Drawable

    /**
     * frame6 to frame11 are paired with the track frames by the expand timer and are written only
     * to thumbDrawable.
     */
    private val frame6Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame6))

    private val frame7Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame7))

    private val frame8Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame8))

    private val frame9Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame9))

    private val frame10Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame10))

    private val frame11Drawable: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, ThemeDrawables.frame11))
    // endregion Drawables

    private var thumbDrawable: Drawable
    /**
     * The frame the timers have chosen; it reaches the bar through onProgressChanged during a
     * drag, through the collapse timer, or through clearProgressStyle.
     */
    private var activeDrawable: Drawable = progressDrawable

    // region Colors
    @ColorInt
    private val expandedColor: Int = ContextCompat.getColor(context, ThemeColors.expandedColor)

    @ColorInt
    private val baseColor: Int = ContextCompat.getColor(context, ThemeColors.baseColor)

    @ColorInt
    private val collapsedColor: Int = ContextCompat.getColor(context, ThemeColors.collapsedColor)

    @ColorInt
    private val markerColor: Int = ContextCompat.getColor(context, ThemeColors.markerColor)
    // endregion Colors

    @Dimension
    private val markerSize: Float = context.resources.getDimension(MediaResourceIds.markerSizeId)

    /**
     * Kotlin runs property initializers in textual order, so these must stay below the color
     * fields they read.
     */
    private val expandColorAnimator: ValueAnimator = createSeekColorAnimator()
    /**
     * Animates from baseColor to collapsedColor, writing the secondary progress tint instead of
     * the primary one.
     */
    private val collapseColorAnimator: ValueAnimator = createSeekColorAnimator(false)
    /**
     * Both fades target the thumb drawable present at construction, mutated so the alpha change
     * stays off other users of its shared state; a thumb set later is not faded.
     */
    private val fadeInAnimator: ObjectAnimator = createAlphaAnimator(0, 255)
    private val fadeOutAnimator: ObjectAnimator = createAlphaAnimator(255, 0)

    /**
     * Keeps the first non-null listener given to the public setter; later calls leave it
     * unchanged.
     */
    private var initialSeekListener: OnSeekBarChangeListener? = null
    private var seekBarListener: OnSeekBarChangeListener? = null
    private var timeIndicatorListener: TimeIndicatorListener? = null
    private var adMarkers: List<Pair<Int, Boolean>>? = listOf()
    private var isTrackingTouch = false
    /**
     * True only while a color animator runs, from its start until its end or cancel.
     */
    private var progressLocked = false
    /**
     * Next frame index for the timers, 1 meaning collapsed and 6 fully expanded; only collapse
     * completion resets it to 1, so an interrupted timer's stage carries over to the other.
     */
    private var animationStage = 1
    private var currentProgress = 0

    private val internalSeekListener: OnSeekBarChangeListener

    private val expandTimer: CountDownTimer
    private val collapseTimer: CountDownTimer

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.ExpandableTravelSeekBar
        )

        styledDrawableStart =
            requireNotNull(typedArray.getDrawable(StyleableAttrs.ExpandableTravelSeekBarStyledDrawableStart))

        styledDrawableEnd =
            requireNotNull(typedArray.getDrawable(StyleableAttrs.ExpandableTravelSeekBarStyledDrawableEnd))

        thumbDrawable = styledDrawableEnd

        typedArray.recycle()

        internalSeekListener = object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
                // The expand timer only picks activeDrawable, so during a drag a new frame appears
                // on the next progress change rather than on the tick.
                if (isTrackingTouch) {
                    progressDrawable = activeDrawable
                }
                seekBarListener?.onProgressChanged(seekBar, seekProgress, fromUser)
                currentProgress = seekProgress
                // Re-applies the value through the overridden setProgress, which skips it while
                // progressLocked is set.
                setProgress(seekProgress)
                notifyTimeChanged()
                // Gives accessibility services the progress formatted by formatTimeLabel instead
                // of a raw number.
                ViewCompat.setStateDescription(
                    this@ExpandableTravelSeekBar,
                    this@ExpandableTravelSeekBar.formatTimeLabel(currentProgress)
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Cancelling a running collapse color animation fires its end callback, which
                // clears the tints and releases progressLocked before the new expansion begins.
                cancelAnimations()
                fadeOutAnimator.start()
                animateExpansion(true)
                // Must come before isTrackingTouch is set, because the secondaryProgress setter is
                // ignored while tracking.
                secondaryProgress = 0
                isTrackingTouch = true
                expandColorAnimator.start()
                seekBarListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Cleared first so later progress changes no longer copy activeDrawable, leaving
                // the collapse timer in charge of the bar's drawable.
                isTrackingTouch = false
                fadeInAnimator.start()
                thumbDrawable = baseProgressDrawable
                animateExpansion(false)
                collapseColorAnimator.start()
                seekBarListener?.onStopTrackingTouch(seekBar)
            }
        }
        // The framework only calls this internal listener; the public override below never reaches
        // super.
        super.setOnSeekBarChangeListener(internalSeekListener)

        // Steps forward through the expansion frames, one per tick.
        expandTimer = object : CountDownTimer(75, 15) {
            // Runs when the 75 ms countdown ends whatever stage the ticks reached, so expansion
            // ends on styledDrawableStart.
            override fun onFinish() {
                activeDrawable = styledDrawableStart
                thumbDrawable = frame11Drawable
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick advances one stage, and from stage 6 the else branch repeats the final
                // frames; if a collapse was cancelled at stage 3, the next drag starts at frame3.
                when (animationStage) {
                    1 -> {
                        activeDrawable = frame1Drawable
                        thumbDrawable = frame6Drawable
                        animationStage = 2
                    }
                    2 -> {
                        activeDrawable = frame2Drawable
                        thumbDrawable = frame7Drawable
                        animationStage = 3
                    }
                    3 -> {
                        activeDrawable = frame3Drawable
                        thumbDrawable = frame8Drawable
                        animationStage = 4
                    }
                    4 -> {
                        activeDrawable = frame4Drawable
                        thumbDrawable = frame9Drawable
                        animationStage = 5
                    }
                    5 -> {
                        activeDrawable = frame5Drawable
                        thumbDrawable = frame10Drawable
                        animationStage = 6
                    }
                    else -> {
                        activeDrawable = styledDrawableStart
                        thumbDrawable = frame11Drawable
                    }
                }
            }
        }

        // Steps back through the expansion frames and applies each one to the bar.
        collapseTimer = object : CountDownTimer(75, 15) {
            // Resets to the original drawable and stage 1 whatever stage the ticks reached, so the
            // next drag expands from frame1.
            override fun onFinish() {
                activeDrawable = baseProgressDrawable
                progressDrawable = activeDrawable
                animationStage = 1
            }

            override fun onTick(millisUntilFinished: Long) {
                // Walks down from the current stage: released at stage 4, the ticks show frame3,
                // frame2 and frame1, and then the original drawable.
                when (animationStage) {
                    6 -> {
                        activeDrawable = frame5Drawable
                        progressDrawable = activeDrawable
                        animationStage = 5
                    }
                    5 -> {
                        activeDrawable = frame4Drawable
                        progressDrawable = activeDrawable
                        animationStage = 4
                    }
                    4 -> {
                        activeDrawable = frame3Drawable
                        progressDrawable = activeDrawable
                        animationStage = 3
                    }
                    3 -> {
                        activeDrawable = frame2Drawable
                        progressDrawable = activeDrawable
                        animationStage = 2
                    }
                    2 -> {
                        activeDrawable = frame1Drawable
                        progressDrawable = activeDrawable
                        animationStage = 1
                    }
                    else -> {
                        activeDrawable = baseProgressDrawable
                        progressDrawable = activeDrawable
                    }
                }
            }
        }
    }

    /**
     * Cancels the opposite timer first so only one timer moves animationStage at a time.
     */
    private fun animateExpansion(expand: Boolean) {
        if (expand) {
            collapseTimer.cancel()
            expandTimer.start()
        } else {
            expandTimer.cancel()
            collapseTimer.start()
        }
    }

    private fun createAlphaAnimator(
        alphaStart: Int,
        alphaEnd: Int
    ): ObjectAnimator {
        val seekThumbDrawable = thumb.mutate()
        return ObjectAnimator
            .ofInt(
                seekThumbDrawable,
                "alpha",
                alphaStart,
                alphaEnd
            )
            .setDuration(300)
    }

    /**
     * The expanding animator writes the primary tint and the collapsing one the secondary tint;
     * both start from baseColor and last 300 ms.
     */
    private fun createSeekColorAnimator(expanding: Boolean = true): ValueAnimator = ValueAnimator
        .ofArgb(baseColor, if (expanding) expandedColor else collapsedColor)
        .setDuration(300)
        .apply {
            addUpdateListener {
                (it.animatedValue as? Int)?.let { animatedColor ->
                    if (expanding) {
                        progressTintList = animatedColor.toColorStateList()
                    } else {
                        secondaryProgressTintList = animatedColor.toColorStateList()
                    }
                    progressDrawable.invalidateSelf()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // Also runs after cancel, so cancelAnimations both unlocks progress and removes
                // the tints.
                override fun onAnimationEnd(animation: Animator) {
                    progressLocked = false
                    clearProgressStyle()
                }

                override fun onAnimationStart(animation: Animator) {
                    progressLocked = true
                }
            })
        }

    /**
     * Drops both tints, shows the current activeDrawable and zeroes secondary progress through the
     * internal setter, which skips the guards in the public one.
     */
    private fun clearProgressStyle() {
        progressTintList = null
        secondaryProgressTintList = null
        progressDrawable = activeDrawable
        setSecondaryProgressInternal(0)
    }

    private fun @receiver:ColorInt Int.toColorStateList(): ColorStateList =
        ColorStateList.valueOf(this)

    private fun notifyTimeChanged() {
        timeIndicatorListener?.onTimeChanged(currentProgress)
    }

    /**
     * Cancels any running color and thumb fade animations.
     */
    fun cancelAnimations() {
        // Leaves the expand and collapse timers running; animateExpansion switches those.
        if (expandColorAnimator.isRunning) {
            expandColorAnimator.cancel()
        }
        if (collapseColorAnimator.isRunning) {
            collapseColorAnimator.cancel()
        }
        if (fadeInAnimator.isRunning) {
            fadeInAnimator.cancel()
        }
        if (fadeOutAnimator.isRunning) {
            fadeOutAnimator.cancel()
        }
    }

    /**
     * Replaces the internal listener with one that holds the progress at its value from when
     * tracking started, so user drags do not move it. [useInternalListener] restores the
     * internal listener.
     */
    fun installTouchListener() {
        // This listener forwards nothing to seekBarListener and starts no expansion, fade or color
        // animation.
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            private var trackingProgress = 0

            override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
                // Only user changes are undone. If a user change arrives before any tracking
                // start, trackingProgress is still 0, so the reset targets 0.
                if (fromUser) {
                    // Goes through the overridden setProgress, so the reset is skipped while
                    // progressLocked is set; it reports fromUser false, so it does not re-enter
                    // this branch.
                    this@ExpandableTravelSeekBar.progress = trackingProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                trackingProgress = seekBar.progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    /**
     * Restores our internal OnSeekBarChangeListener.
     */
    fun useInternalListener() {
        super.setOnSeekBarChangeListener(internalSeekListener)
    }

    private fun setProgressInternal(progress: Int) {
        super.setProgress(progress)
    }

    private fun setSecondaryProgressInternal(secondaryProgress: Int) {
        super.setSecondaryProgress(secondaryProgress)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Markers are drawn after the superclass so they sit on top of the bar and thumb.
        super.onDraw(canvas)
        // A new Paint is created on each draw that has markers, and the progress drawable's
        // intrinsic height is handed to drawAdMarkers with markerSize.
        if (!adMarkers.isNullOrEmpty()) {
            drawAdMarkers(
                canvas,
                adMarkers,
                this,
                markerColor,
                Paint(),
                progressDrawable.intrinsicHeight,
                markerSize
            )
        }
    }

    /**
     * Sets the ad markers drawn over the bar.
     */
    fun setAdMarkers(markers: List<Pair<Int, Boolean>>?) {
        // Does not invalidate, so new markers show on the next redraw.
        adMarkers = markers
    }

    /**
     * Only records the listener; the superclass keeps the internal listener, which forwards to
     * this one.
     */
    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        if (initialSeekListener == null) {
            initialSeekListener = l
        }

        seekBarListener = l
    }

    /**
     * While a color animation runs, calls are dropped, not deferred.
     */
    override fun setProgress(progress: Int) {
        if (!progressLocked) {
            setProgressInternal(progress)
        }
    }

    /**
     * Ignored while the user is dragging or a color animation is running.
     */
    override fun setSecondaryProgress(secondaryProgress: Int) {
        if (!isTrackingTouch && !progressLocked) {
            setSecondaryProgressInternal(secondaryProgress)
        }
    }

    /**
     * Sets the secondary progress as a percentage (0 to 100) of max.
     */
    fun setSecondaryProgressPercentage(secondaryProgressPercentage: Int) {
        // Example: 45 percent of a max of 250 is 112.5, which roundToInt makes 113; the result
        // goes through the guarded setter, so it is dropped during a drag or a color animation.
        secondaryProgress = (secondaryProgressPercentage / 100.0 * max).roundToInt()
    }

    /**
     * Sets the listener that is notified with the current progress whenever it changes.
     */
    fun setTimeIndicatorListener(listener: TimeIndicatorListener?) {
        this.timeIndicatorListener = listener
    }
}
