/*
 * Opens the location tracking screen through its navigator and checks its permission behaviour
 * using Robolectric's record of the last permission request. If the permission is not held, the
 * screen asks for coarse location and stays open until a result is delivered by hand. If the
 * permission is granted first, nothing is requested and the screen is already finishing after
 * setup. The main looper is idled after setup and after the result, so posted work runs before
 * isFinishing is read.
 */
package com.evtetec.abcnews.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.navigation.LocationNavigation
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enableLocationTracking deep link's navigator opens the location tracking screen (injected
 * through the real Application's graph): it asks for the location permission unless it is held,
 * and closes once tracking is decided.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class LocationTrackingActivityTest {

    @Test
    fun theScreenAsksForTheLocationPermissionAndClosesOnTheAnswer() {
        val screen = openScreen()

        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        assertFalse(screen.isFinishing)

        // Robolectric does not answer the request itself, so the grant is delivered with the
        // recorded code and permissions.
        screen.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aHeldPermissionClosesTheScreenWithoutAsking() {
        // Granted before openScreen, because the screen decides whether to ask during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = openScreen()

        assertNull(shadowOf(screen).lastRequestedPermission)
        assertTrue(screen.isFinishing)
    }

    private fun openScreen(): LocationTrackingActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LocationNavigation(host).navigate(Arguments.EpisodeArguments)
        // The intent the navigator started from the host becomes the screen's launch intent.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(LocationTrackingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }
}
