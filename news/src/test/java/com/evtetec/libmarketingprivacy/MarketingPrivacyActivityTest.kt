package com.evtetec.libmarketingprivacy

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The privacy preference centre as the privacy settings open it (createIntent): the screen starts
 * the consent SDK (its stand-in keeps consent on the device), shows the SDK's centre and drops its
 * loader; confirming a choice closes the screen, and the centre opened again shows the choice kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class MarketingPrivacyActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCentreShowsAndAConfirmedChoiceSticks() {
        val first = Robolectric.buildActivity(MarketingPrivacyActivity::class.java, createIntent(app)).setup().get()
        val centre = waitForCentre(first)
        assertEquals(View.GONE, first.findViewById<View>(R.id.loader).visibility)

        // tick the second purpose (nothing is consented yet) and confirm
        assertFalse(centre.listView.isItemChecked(1))
        centre.listView.performItemClick(null, 1, 1L)
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil(first) { first.isFinishing })

        val again = Robolectric.buildActivity(MarketingPrivacyActivity::class.java, createIntent(app)).setup().get()
        val reopened = waitForCentre(again, not = centre)
        assertEquals(listOf(false, true, false), (0..2).map { reopened.listView.isItemChecked(it) })
    }

    /** Waits until the activity's loader is gone and a centre other than [not] shows. */
    private fun waitForCentre(activity: MarketingPrivacyActivity, not: AlertDialog? = null): AlertDialog {
        val centre = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== not && it.isShowing } }
        assertTrue(waitUntil(activity, 10_000) { centre() != null && activity.findViewById<View>(R.id.loader).visibility == View.GONE })
        return centre()!!
    }
}
