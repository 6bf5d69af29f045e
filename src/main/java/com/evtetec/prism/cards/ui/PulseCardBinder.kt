/*
 * Animates a loading placeholder. The card layout's icon, title and footer get a pulse background
 * and percent widths, and a TimeAnimator then drives their alpha through a rise-and-fall cycle.
 * Each placeholder is offset in time by its position, so a list of them pulses in sequence. The
 * animator ticks only while the view is attached. loadDetails returns a stream that never emits or
 * completes, since a placeholder raises no actions.
 */
package com.evtetec.prism.cards.ui

import android.animation.TimeAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.evtetec.extension.castOrNullKClass
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findComponentModel
import com.evtetec.prism.cards.PrismCardsColorIds
import com.evtetec.prism.cards.PrismCardsDimenIds
import com.evtetec.prism.cards.databinding.CardFrameBinding2
import com.evtetec.prism.cards.databinding.CardLayoutBinding
import io.reactivex.Observable

/**
 * [PulseCardBinder]'s single responsibility is to manage the [CardLayoutBinding]'s pulsing alpha animation during
 * content loading.
 */
public class PulseCardBinder(
    private val view: View
) : CardPresenter<Card2.CardVariant.Placeholder2> {

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.Placeholder2>): Observable<ComponentAction> {
        // Only card-level component data carries the model that holds the position; other data
        // gets no styling or animation.
        if (cardData !is ComponentData.CardComponentData) {
            return Observable.never()
        }

        // The frame is bound from the view's root rather than from the view passed in.
        val binding = CardFrameBinding2.bind(view.rootView)
        // A missing model, or one that is not a PlaceholderPosition, leaves the position at 0, so
        // that placeholder's pulse has no delay.
        val associatedModel = cardData.findComponentModel()

        // The pulse of each placeholder is delayed by its position
        val position = associatedModel?.castOrNullKClass(PlaceholderPosition::class)?.position ?: 0

        val frameBinding: CardLayoutBinding = binding.cardBinding

        applyStyle(frameBinding)

        val timeAnimator = TimeAnimator()
        timeAnimator.setTimeListener { animation, totalTime, deltaTime ->
            pulseAlpha(position, frameBinding, animation, totalTime, deltaTime)
        }
        timeAnimator.start()

        val rootView = frameBinding.root
        // Cancelling on detach stops the animator from ticking for a view that has left the
        // window. If the view is not attached yet, the animator waits until it is attached.
        if (!rootView.isAttachedToWindow) {
            timeAnimator.cancel()
        }
        // After the first detach the listener removes itself, so a later re-attach of the same
        // view does not restart this animator.
        rootView.addOnAttachStateChangeListener(AnimatorDetachListener(rootView, timeAnimator))
        return Observable.never()
    }

    private fun applyStyle(binding: CardLayoutBinding) {
        // The three pulsing views share one placeholder background, and the subtitle is removed
        // from the layout.
        val backgroundColor = ContextCompat.getColor(view.context, PrismCardsColorIds.pulseBackgroundColorId)
        binding.iconView.setBackgroundColor(backgroundColor)
        binding.footerText.setBackgroundColor(backgroundColor)
        binding.titleText.setBackgroundColor(backgroundColor)
        binding.subtitleText.visibility = View.GONE

        val set = ConstraintSet()
        set.clone(binding.layout)
        // Clearing the END constraints of footer and title lets the percent widths set below
        // decide their width instead of an end anchor.
        set.clear(binding.footerText.id, ConstraintSet.END)
        set.clear(binding.titleText.id, ConstraintSet.END)

        // Both percentages are read as float resource values, with references resolved, and
        // applied as fractions of the parent width.
        val secondaryWidthPercent = TypedValue()
        view.context.resources.getValue(
            PrismCardsDimenIds.secondaryWidthPercentId,
            secondaryWidthPercent,
            true
        )
        val primaryWidthPercent = TypedValue()
        view.context.resources.getValue(
            PrismCardsDimenIds.primaryWidthPercentId,
            primaryWidthPercent,
            true
        )
        set.constrainPercentWidth(binding.footerText.id, secondaryWidthPercent.float)
        set.constrainPercentWidth(binding.titleText.id, primaryWidthPercent.float)
        set.applyTo(binding.layout)
    }

    private class AnimatorDetachListener(
        private val view: View,
        private val animator: TimeAnimator
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) = animator.start()

        override fun onViewDetachedFromWindow(v: View?) {
            view.removeOnAttachStateChangeListener(this)
            animator.cancel()
        }
    }

    private companion object {
        /**
         * One pulse lasts 1,100 ms: alpha rises from 0 to 1 over the first 600 ms and falls back
         * over the remaining 500 ms.
         */
        private const val AnimationCycleTime: Long = 1_100

        /**
         * Each position step delays its cycle by a further 70 ms.
         */
        private const val AnimationTimePerComponent: Long = 70

        private const val AnimationHalfTime: Long = 600

        private fun pulseAlpha(
            position: Int,
            binding: CardLayoutBinding,
            animation: TimeAnimator,
            totalTime: Long,
            deltaTime: Long
        ) {
            // This reads the shared animation clock, not the animator's own times, so all
            // placeholders stay in step. For example, at 10,000 ms position 2 gives (10,000 - 140)
            // % 1,100 = 1,060, which is past the half point, so alpha = 1 - 460/500 = 0.08.
            val animationPosition =
                (AnimationUtils.currentAnimationTimeMillis() - (position * AnimationTimePerComponent)) % AnimationCycleTime
            // On the rising side, for example, position 0 at 10,200 ms gives 300, so alpha =
            // 300/600 = 0.5.
            val alpha = if (animationPosition <= AnimationHalfTime) {
                animationPosition.toFloat() / AnimationHalfTime
            } else {
                1 - ((animationPosition - AnimationHalfTime) / (AnimationCycleTime - AnimationHalfTime).toFloat())
            }

            binding.iconView.alpha = alpha
            binding.footerText.alpha = alpha
            binding.titleText.alpha = alpha
        }
    }
}
