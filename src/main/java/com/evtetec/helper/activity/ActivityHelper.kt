/*
 * Wraps one ComponentActivity and controls its system bars, orientation, picture-in-picture
 * parameters and outgoing intents. The two public system-bar methods, applyLowProfile and
 * applyFitSystemWindows, branch on API 30: from R on they use WindowInsetsControllerCompat, and
 * below it they write legacy systemUiVisibility flags through the private setters. The flag value
 * captured at construction is what applyFitSystemWindows(true) restores on older devices. Each
 * picture-in-picture method builds its params from PipParamsBuilders.createBuilder(), sets only
 * its own fields, and passes them to setPictureInPictureParamsSafely.
 */
package com.evtetec.helper.activity

import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Rational
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtetec.common.DeviceInfo2
import com.evtetec.common.ErrorMessages
import com.evtetec.extensions.PipParamsBuilders
import com.evtetec.extensions.isInPictureInPictureModeCompat
import com.evtetec.extensions.setPictureInPictureParamsSafely
import com.evtetec.extensions.showToast
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.log.LogRegistry

class ActivityHelper(
    private val activity: ComponentActivity
) {
    /**
     * Holds the listener that setOrientationListener enabled.
     */
    private var orientationListener: OrientationEventListener? = null

    val deviceInfo = DeviceInfo2(activity.resources)

    /**
     * Read once at construction, so the helper must be created before any of the flag setters
     * below run, or restoreSystemUiVisibility would write back a changed value.
     */
    private val originalSystemUiVisibility: Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility
        } else {
            // only restored below API 30
            0
        }

    /**
     * Below API 30, lets content draw under the status and navigation bars while both bars stay
     * visible; LAYOUT_STABLE keeps the reported insets fixed.
     */
    @Suppress("DEPRECATION") // callers only use the SYSTEM_UI_FLAG_* path below API 30
    private fun setLayoutFullscreen() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Below API 30, the low-profile mode: it hides the status and navigation bars and dims what
     * remains, and IMMERSIVE_STICKY lets a swipe show the bars only briefly.
     */
    @Suppress("DEPRECATION")
    private fun setImmersiveFullscreen() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Below API 30, the default mode for applyLowProfile: it also lays out fullscreen and sets
     * both immersive flags, so the bars stay hidden until the user swipes.
     */
    @Suppress("DEPRECATION")
    private fun setStickyImmersive() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Writes back the flags captured at construction, undoing any of the setters above.
     */
    @Suppress("DEPRECATION")
    private fun restoreSystemUiVisibility() {
        activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
    }

    /**
     * Turning off decor fitting lets content draw edge to edge. Low profile hides every system bar
     * type, otherwise only the status and navigation bars, and a swipe brings them back for a
     * moment.
     */
    private fun hideSystemBarsCompat(lowProfile: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.hide(
            if (lowProfile) {
                WindowInsetsCompat.Type.systemBars()
            } else {
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
            }
        )
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * With fitSystemWindows true, the decor insets the content again. BEHAVIOR_DEFAULT drops the
     * swipe-to-peek behaviour that hideSystemBarsCompat set.
     */
    private fun showSystemBarsCompat(fitSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, fitSystemWindows)
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    }

    /**
     * The listener starts getting sensor callbacks as soon as it is stored.
     */
    fun setOrientationListener(listener: OrientationEventListener) {
        orientationListener = listener.apply { enable() }
    }

    fun setPictureInPictureAspectRatio(aspectRatio: Rational) {
        activity.setPictureInPictureParamsSafely {
            PipParamsBuilders.createBuilder()
                .setAspectRatio(aspectRatio)
                .build()
        }
    }

    /**
     * rect is passed as the source rect hint. Below API 31 only this hint is set.
     */
    fun setAutoEnterPipParams(rect: Rect, autoEnterEnabled: Boolean) {
        activity.setPictureInPictureParamsSafely {
            PipParamsBuilders.createBuilder().apply {
                // setAutoEnterEnabled requires API 31+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(autoEnterEnabled)
                }
                setSourceRectHint(rect)
            }.build()
        }
    }

    /**
     * Opens the system settings page for this app, using a package: URI built from the activity's
     * own package name.
     */
    fun openAppSettings() {
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
        )
    }

    fun startActivityIfNotFinishing(intent: Intent) {
        if (!activity.isFinishing) {
            activity.startActivity(intent)
        }
    }

    fun setPictureInPictureActions(actions: List<RemoteAction>) {
        activity.setPictureInPictureParamsSafely {
            PipParamsBuilders.createBuilder().apply {
                setActions(actions)
            }.build()
        }
    }

    /**
     * Returns true only if the view intent was started. It returns false when the activity is
     * finishing, or when no app can handle the URL; in that case it also logs the exception and
     * shows a toast.
     */
    fun openUrl(url: String): Boolean {
        return if (!activity.isFinishing) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
                true
            } catch (ex: ActivityNotFoundException) {
                LogRegistry.errorSink.logThrowable(ex)
                activity.showToast(ErrorMessages.activityNotFound)
                false
            }
        } else {
            false
        }
    }

    /**
     * The cast throws if the root content view is not a FrameLayout.
     */
    fun getContentView(): FrameLayout =
        activity.findViewById<View>(android.R.id.content) as FrameLayout


    fun getContext(): Context = activity

    /**
     * After the bars are hidden, the optional container stops fitting system windows and loses its
     * padding, so its content fills the area the bars leave.
     */
    fun applyLowProfile(lowProfile: Boolean = false, container: View? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hideSystemBarsCompat(lowProfile)
        } else {
            if (lowProfile) setImmersiveFullscreen()
            else setStickyImmersive()
        }
        container?.apply {
            fitsSystemWindows = false
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Reverses applyLowProfile. Below API 30, false keeps the bars visible but lays content under
     * them, and true restores the flags captured at construction. The container's
     * fitsSystemWindows follows the argument.
     */
    fun applyFitSystemWindows(fitSystemWindows: Boolean = true, container: View? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showSystemBarsCompat(fitSystemWindows)
        } else {
            if (!fitSystemWindows) {
                setLayoutFullscreen()
            } else {
                restoreSystemUiVisibility()
            }
        }
        container?.fitsSystemWindows = fitSystemWindows
    }

    fun finish() = activity.finish()

    fun getIsChangingConfigurations(): Boolean = activity.isChangingConfigurations

    fun isFinishing(): Boolean = activity.isFinishing

    /**
     * Neither this nor isPortrait is true when the configuration reports another orientation
     * value, such as undefined.
     */
    fun isLandscape(): Boolean = getOrientation() == Configuration.ORIENTATION_LANDSCAPE

    fun isPortrait(): Boolean = getOrientation() == Configuration.ORIENTATION_PORTRAIT

    fun isTablet(): Boolean = activity.isInPictureInPictureModeCompat()

    fun recreateActivity() {
        activity.recreate()
    }

    /**
     * Converts a direction reported by RotationListener into a requested orientation. UNDEFINED
     * falls to SCREEN_ORIENTATION_UNSPECIFIED, which hands the choice back to the system.
     */
    fun setRotation(rotationDirection: RotationListener.RotationDirection) {
        val orientation = when (rotationDirection) {
            RotationListener.RotationDirection.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            RotationListener.RotationDirection.REVERSED_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            RotationListener.RotationDirection.PORTRAIT -> Configuration.ORIENTATION_PORTRAIT
            RotationListener.RotationDirection.REVERSED_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        setOrientation(orientation)
    }

    fun setOrientation(value: Int) {
        activity.requestedOrientation = value
    }

    /**
     * Portrait asks for sensor landscape, which lets the sensor pick either landscape side. Any
     * other current orientation, including undefined, asks for sensor portrait.
     */
    fun toggleOrientation() = if (getOrientation() == Configuration.ORIENTATION_PORTRAIT)
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    else
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)

    fun getOrientation(): Int = activity.resources.configuration.orientation

}
