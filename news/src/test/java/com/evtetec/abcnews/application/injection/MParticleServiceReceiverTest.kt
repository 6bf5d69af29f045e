package com.evtetec.abcnews.application.injection

import android.content.Intent
import androidx.preference.PreferenceManager
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.mparticle.MParticle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mParticle consent receiver: once the app's start has sent its first event to mParticle, the
 * mParticle module registers the receiver for the service provider broadcast, and the broadcast
 * copies the CCPA choice of the privacy settings onto the mParticle user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class MParticleServiceReceiverTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theServiceProviderBroadcastCopiesTheCcpaChoiceToTheMParticleUser() {
        val app = RuntimeEnvironment.getApplication()
        val action = "MPARTICLE_SERVICE_PROVIDER_ACTIVE_157"
        // A returning user: mParticle identified this device in an earlier run (its stored user id).
        app.getSharedPreferences("mp_preferences", 0).edit().putLong("mp::mpid::identity", 42L).commit()
        // The privacy settings hold an opted-out US privacy string, whose CCPA choice is "0".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABUSPrivacy_String", "1YYY").commit()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup()
        assertTrue(waitUntil { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(action) } })
        // mParticle's start sets the choice it was started with; the broadcast comes after it.
        waitUntil { ccpaChoice() != null }

        app.sendBroadcast(Intent(action).setPackage(app.packageName))

        assertTrue(waitUntil { ccpaChoice() == "0" })
    }

    private fun ccpaChoice() = MParticle.getInstance()?.Identity()?.currentUser?.userAttributes?.get("ccpa_choice")
}
