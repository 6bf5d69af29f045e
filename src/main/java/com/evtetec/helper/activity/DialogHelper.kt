package com.evtetec.helper.activity

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.evtetec.common.CommonStringIds
import com.evtetec.common.ErrorMessages
import com.evtetec.helper.app.StringHelper

/**
 * Shows AlertDialogs for one activity. Every show path checks activityHelper.isFinishing() first,
 * so no dialog is built while the activity is finishing.
 */
class DialogHelper(
    private val activity: Activity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper
) {
    @StyleRes
    private val defaultStyle: Int = CommonStringIds.defaultDialogStyle

    /**
     * A function that will dismiss the given [DialogInterface].
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * A function that will dismiss the given [DialogInterface] and then finish the
     * activity, unless it is already finishing.
     */
    private fun dismissAndCloseActivity(dialog: DialogInterface, which: Int) {
        // If the activity is already finishing, this path neither dismisses the dialog nor calls
        // finish() again.
        when (activityHelper.isFinishing()) {
            true -> return
            false -> {
                dialog.dismiss()
                activityHelper.finish()
            }
        }
    }

    /**
     * The default button for closing the dialog (just performs a dismiss action).
     */
    private fun createOkButton(): DialogButton = DialogButton(
        label = stringHelper.getString(android.R.string.ok),
        action = ::dismissDialog
    )

    /**
     * A convenience method to create a closing button, which will dismiss the dialog
     * AND close the activity.
     */
    fun createFinishButton(): DialogButton = DialogButton(
        label = stringHelper.getString(android.R.string.ok),
        action = ::dismissAndCloseActivity
    )

    /**
     * A method to set up the negative button on the dialog, if one exists.
     */
    private fun applyNegativeButton(builder: AlertDialog.Builder, negativeButton: DialogButton?) = negativeButton?.let {
        // Both branches return the builder, so the chain continues whether or not a negative
        // button was given.
        builder.setNegativeButton(it.label, it.action)
    } ?: builder

    /**
     * Factory function for creating an [AlertDialog].
     */
    fun showMessageResourceDialog(
        @StringRes message: Int,
        title: String? = null,
        isCancelable: Boolean = true,
        @StyleRes style: Int = defaultStyle,
        positiveButton: DialogButton = createOkButton(),
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        showDialog(
            /* message = */ stringHelper.getString(message),
            /* title = */ title,
            /* isCancelable = */ isCancelable,
            /* style = */ style,
            /* positiveButton = */ positiveButton,
            /* negativeButton = */ negativeButton,
            /* cancelAction = */ cancelAction
        )
    }

    /**
     * Factory function for creating a dialog, mostly for internal use but allows
     * access to a few raw parameters that might not be otherwise populated when
     * using the higher level [showMessageResourceDialog] function.
     */
    fun showDialog(
        message: String? = null,
        title: String? = null,
        isCancelable: Boolean = true,
        @StyleRes style: Int = defaultStyle,
        positiveButton: DialogButton = createOkButton(),
        negativeButton: DialogButton? = null,
        cancelAction: DialogInterface.OnCancelListener? = null
    ) {
        // This check runs before the finishing test. A call whose message and title are both null
        // or blank throws IllegalArgumentException even while the activity is finishing.
        require(!message.isNullOrBlank() || !title.isNullOrBlank()) { "A message or a title must be set" }
        // While finishing, the call returns silently, and none of the given buttons or cancel
        // action will ever run.
        when (activityHelper.isFinishing()) {
            true -> return
            false -> {
                val builder = AlertDialog.Builder(activity, style)
                    .setMessage(message)
                    .setTitle(title)
                    .setCancelable(isCancelable)
                    .setPositiveButton(positiveButton.label, positiveButton.action)

                // The cancel listener runs on back press, outside touch or an explicit cancel().
                // With isCancelable false, only cancel() triggers it. A button click dismisses
                // rather than cancels.
                applyNegativeButton(builder, negativeButton)
                    .setOnCancelListener(cancelAction)
                    .show()
            }
        }
    }

    /**
     * A convenience function to show a dialog with generic message data.
     */
    fun showDefaultDialog() = showMessageResourceDialog(
        message = ErrorMessages.defaultDialogMessage,
        isCancelable = false,
        positiveButton = createFinishButton()
    )
}
