/*
 * Exposes the app name and the shared error, dialog and permission rationale texts as Int string
 * resource ids on one object; each id still has to be resolved through Android resources to become
 * text.
 */
package com.evtetec.common

import androidx.annotation.StringRes

/**
 * String resource ids of the shared error, dialog and permission-rationale texts.
 */
object ErrorMessages {
    @StringRes val appName: Int = R.string.app_name
    @StringRes val activityNotFound: Int = R.string.error_activity_not_found
    @StringRes val defaultDialogMessage: Int = R.string.error_default_dialog_message
    @StringRes val locationRationaleTitle: Int = R.string.permission_location_rationale_title
    @StringRes val locationRationaleMessage: Int = R.string.permission_location_rationale_message
    @StringRes val notificationRationaleTitle: Int = R.string.permission_notification_rationale_title
    @StringRes val notificationRationaleMessage: Int = R.string.permission_notification_rationale_message
    /**
     * There is one confirm and one cancel label, with no separate location or notification
     * variant.
     */
    @StringRes val rationaleConfirmButton: Int = R.string.permission_rationale_confirm
    @StringRes val rationaleCancelButton: Int = R.string.permission_rationale_cancel
}
