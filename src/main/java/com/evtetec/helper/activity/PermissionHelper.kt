package com.evtetec.helper.activity

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evtetec.common.ErrorMessages
import com.evtetec.helper.app.StringHelper

/**
 * Wraps runtime permission checks and requests for one activity. It can show a rationale dialog
 * before the system prompt.
 */
class PermissionHelper(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val dialogHelper: DialogHelper
) {
    /**
     * A function to check if a given [Permission] has been [granted][PackageManager.PERMISSION_GRANTED] or not.
     */
    private fun hasPermission(androidPermission: Permission): Boolean {
        return ContextCompat.checkSelfPermission(activity, androidPermission.permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A function to request permission from a user for a specific permission.
     */
    private fun requestAndroidPermission(androidPermission: Permission) {
        // Every permission here is requested with the same PERMISSION_REQUEST_CODE. The result
        // code alone does not tell which permission was asked.
        activity.getSharedPreferences(PERMISSION_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(androidPermission.permission, true).apply()
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(androidPermission.permission),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Whether the given [permission][androidPermission] has been requested through the system prompt before.
     */
    private fun wasRequested(androidPermission: Permission): Boolean =
        activity.getSharedPreferences(PERMISSION_PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(androidPermission.permission, false)

    /**
     * A function to request permission that has not been granted yet.
     *
     * This function can be configured to differentiate between when a rationale dialog (allows the user to see
     * why the application needs this permission before this application goes to the actual user prompt for the
     * permission) can be shown and when it should not be shown.
     *
     * The [rationale] message and dialog [title] can be customized, and a simple [showRationale] boolean flag
     * can be set in order to configure when a rationale dialog is allowed to be shown.
     */
    private fun requestWithRationale(
        androidPermission: Permission,
        @StyleRes style: Int,
        showRationale: Boolean,
        rationale: String?,
        title: String?,
        onCancelListener: (() -> Unit)?
    ) {
        when {
            // The system prompt is shown directly when showRationale is false, when the rationale
            // is null or blank (whatever the title), or when the activity is finishing. In that
            // last case showDialog would show nothing.
            showRationale.not() || rationale.isNullOrBlank() || activity.isFinishing -> requestAndroidPermission(androidPermission)
            else -> showRationaleDialog(rationale, title, style, androidPermission, onCancelListener)
        }
    }

    /**
     * A function to show a [title]d [rationale] dialog with a custom [style], and a [permission][androidPermission]
     * on which the rationale will be asked before the requesting the permission prompt.
     */
    private fun showRationaleDialog(
        rationale: String,
        title: String?,
        style: Int,
        androidPermission: Permission,
        onCancelListener: (() -> Unit)?,
    ) {
        // The dialog is cancelable, so back press or an outside touch runs cancelAction and,
        // through it, the caller's onCancelListener.
        dialogHelper.showDialog(
            message = rationale,
            title = title,
            isCancelable = true,
            style = style,
            positiveButton = DialogButton(
                label = stringHelper.getString(ErrorMessages.rationaleConfirmButton),
                action = { dialog, _ -> onRationaleConfirmed(androidPermission, dialog) }
            ),
            negativeButton = DialogButton(
                label = stringHelper.getString(ErrorMessages.rationaleCancelButton),
                action = { dialog, _ -> onRationaleCancelled(dialog) }
            ),
            cancelAction = { dialog -> invokeCancelCallback(onCancelListener, dialog) }
        )
    }

    /**
     * A callback for when the user confirms a rationale for the [permission][androidPermission] and [dialog].
     *
     * If a rationale may still be shown, the permission is requested again; otherwise the app settings
     * are opened and the dialog is cancelled.
     */
    private fun onRationaleConfirmed(androidPermission: Permission, dialog: DialogInterface) {
        // True (or a permission never requested before) goes to the system prompt. False opens
        // app settings instead of prompting.
        when (val shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermission.permission) || !wasRequested(androidPermission)) {
            true -> requestAndroidPermission(androidPermission)
            false -> {
                activityHelper.openAppSettings()
                // Using cancel() rather than dismiss() fires the cancel listener, so the caller's
                // onCancelListener also runs on the settings path.
                dialog.cancel()
            }
        }
    }

    /**
     * A callback for when the user cancels a rationale dialog.
     *
     * This function simply cancels the dialog without doing anything more.
     */
    private fun onRationaleCancelled(dialog: DialogInterface) {
        // Using cancel() makes the negative button reach the caller's onCancelListener as well.
        dialog.cancel()
    }

    /**
     * A convenience function to invoke the given [onCancelListener] if it is not *null*. This
     * is chiefly being used to create a relatively friendly API within the [AlertDialog] builder API.
     */
    private fun invokeCancelCallback(onCancelListener: (() -> Unit)?, dialog: DialogInterface) {
        // With a null listener, cancelling only closes the dialog.
        onCancelListener?.invoke()
    }

    /**
     * Checks if the [Permission.AccessCoarseLocation] permission has been granted.
     */
    fun hasAudioPermission(): Boolean = hasPermission(
        androidPermission = Permission.AccessCoarseLocation
    )

    /**
     * A function to check if a given [Permission.PostNotifications] has been [granted][PackageManager.PERMISSION_GRANTED] or not.
     *
     * *Note*: if the [Build.VERSION.SDK_INT] is less than [33][Build.VERSION_CODES.TIRAMISU], then this function will always
     * return *true*.
     */
    fun hasNotificationPermission(): Boolean {
        // Below API 33 there is no runtime notification permission, so it counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission(Permission.PostNotifications)
        } else {
            true
        }
    }

    /**
     * Requests the [Permission.AccessCoarseLocation] permission.
     */
    fun requestAudioPermission(
        @StyleRes style: Int,
        showRationale: Boolean = false,
        onCancelListener: (() -> Unit)? = null
    ) = requestWithRationale(
        androidPermission = Permission.AccessCoarseLocation,
        style = style,
        showRationale = showRationale,
        rationale = stringHelper.getString(ErrorMessages.locationRationaleMessage),
        title = stringHelper.getString(ErrorMessages.locationRationaleTitle, stringHelper.getString(ErrorMessages.appName)),
        onCancelListener = onCancelListener
    )

    /**
     * A function to request permission for [Permission.PostNotifications].
     *
     * *Note*: if the [Build.VERSION.SDK_INT] is less than [33][Build.VERSION_CODES.TIRAMISU], then this function does nothing.
     */
    fun requestNotificationPermission(
        @StyleRes style: Int,
        showRationale: Boolean = false,
        onCancelListener: (() -> Unit)? = null
    ) {
        // Below SDK level 33 there is no runtime notification permission to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale title is formatted with the app name, as in the location request.
            requestWithRationale(
                androidPermission = Permission.PostNotifications,
                style = style,
                showRationale = showRationale,
                rationale = stringHelper.getString(ErrorMessages.notificationRationaleMessage),
                title = stringHelper.getString(ErrorMessages.notificationRationaleTitle, stringHelper.getString(ErrorMessages.appName)),
                onCancelListener = onCancelListener
            )
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE: Int = 569
        private const val PERMISSION_PREFS_NAME: String = "permission_helper_requests"
    }
}
