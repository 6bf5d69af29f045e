package com.evtetec.prism.cards.ui

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.evtetec.model.core.toInstance
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardFrameBinding2
import com.melrolio.prism.abcnews.R
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A placeholder card as a list binds it: the view is bound first and attached to the window after,
 * and then it pulses.
 */
@RunWith(RobolectricTestRunner::class)
class PulseCardBinderTest {

    @Test
    fun aPlaceholderBoundBeforeItIsAttachedPulses() {
        // Frames come only as the clock is advanced, so the endless pulse runs a bounded number.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.card_frame_layout, null)
        val placeholder = ComponentData.CardComponentData(
            Card2.CardVariant.Placeholder2("0"), CardLayout.STACKED, PlaceholderPosition("0", 0).toInstance()
        )
        PulseCardBinder(view).loadDetails(placeholder).subscribe()
        val icon = CardFrameBinding2.bind(view).cardBinding.iconView

        activity.setContentView(view)
        val attached = icon.alpha
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertNotEquals(attached, icon.alpha)
    }
}
