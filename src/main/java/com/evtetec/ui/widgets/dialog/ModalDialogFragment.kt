/*
 * Shows a themed Material alert dialog whose layout and bound widgets depend on a DialogType.
 * Builder stores texts and flags in the fragment's arguments bundle; onCreateDialog reads them
 * back, inflates the layout for the type and runs the matching setup method. Button presses push
 * Positive or Negative into a subject exposed as result and then dismiss the dialog, while the
 * checkbox and radio group record their state in behavior subjects.
 */
package com.evtetec.ui.widgets.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.evtetec.common.R
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.widget.styleabletext.CustomBulletSpan
import com.evtetec.widget.styleabletext.NumberedBulletDrawer
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

class ModalDialogFragment : DialogFragment() {

    /**
     * Assigned only when arguments exist, so a fragment created without Builder fails with an
     * uninitialized-property error as soon as getLayoutId reads it.
     */
    private lateinit var type: DialogType
    private var cancelable: Boolean = false
    private var messageAsList: Boolean = false
    private var message: String? = null
    private var title: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    private var firstOption: String? = null
    private var secondOption: String? = null

    /**
     * A PublishSubject does not replay, so a button press that happens before anyone subscribes to
     * result is lost.
     */
    private val results: Subject<DialogResult> = PublishSubject.create()
    private val selectedOption: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Starts at false so that checkedStateValue has a value even if the checkbox is never touched.
     */
    private val checkedState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * requireNotNull does not throw here, because checkedState is created with a default and only
     * ever receives non-null Booleans.
     */
    val checkedStateValue: Boolean
        get() = requireNotNull(checkedState.value)

    /**
     * hide() exposes only the Observable side, so callers can subscribe but cannot push results
     * themselves.
     */
    val result: Observable<DialogResult>
        get() = results.hide()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, every field keeps its default and type stays unassigned.
        arguments?.let { args ->
            type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_DIALOG_TYPE, DialogType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(KEY_DIALOG_TYPE) as? DialogType
            }) as DialogType
            cancelable = args.getBoolean(KEY_DIALOG_CANCELABLE)
            messageAsList = args.getBoolean(KEY_DIALOG_MESSAGE_AS_LIST)
            message = args.getString(KEY_DIALOG_MESSAGE)
            title = args.getString(KEY_DIALOG_TITLE)
            positiveText = args.getString(KEY_DIALOG_POSITIVE_TEXT)
            negativeText = args.getString(KEY_DIALOG_NEGATIVE_TEXT)

            firstOption = args.getString(KEY_DIALOG_FIRST_OPTION)
            secondOption = args.getString(KEY_DIALOG_SECOND_OPTION)
        }

        // The overlay wraps the activity so that inflated views and the builder resolve the modal
        // dialog styling.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.ThemeOverlay_ModalDialog)
        // Cloning the inflater into the themed context makes the inflated layout pick up the
        // overlay's attributes instead of the fragment's own theme.
        val themedInflater = layoutInflater.cloneInContext(contextThemeWrapper)
        // The view is inflated with no parent because the dialog builder attaches it through
        // setView.
        val dialogView = themedInflater.inflate(
            getLayoutId(type),
            null
        )

        val materialDialog = createDialog(contextThemeWrapper, dialogView)

        // The fragment's flag is set as well because DialogFragment applies its own cancelable
        // setting to the dialog it shows, which would otherwise override the builder's value.
        isCancelable = cancelable
        when (type) {
            DialogType.CONFIRMATION -> setupConfirmation(materialDialog, dialogView)
            DialogType.DOWNLOAD_SIZE -> setupDownloadSize(materialDialog, dialogView)
            DialogType.STORAGE_FULL -> setupStorageFull(materialDialog, dialogView)
            DialogType.INFORMATION -> setupInformation(materialDialog, dialogView)
            DialogType.MULTIPLE_CHOICE -> setupMultipleChoice(materialDialog, dialogView)
        }

        return materialDialog
    }

    @LayoutRes
    private fun getLayoutId(type: DialogType): Int = when (type) {
        DialogType.CONFIRMATION -> R.layout.modal_dialog_confirmation
        DialogType.DOWNLOAD_SIZE -> R.layout.modal_dialog_download_permission
        DialogType.STORAGE_FULL -> R.layout.modal_dialog_storage_full
        DialogType.INFORMATION -> R.layout.modal_dialog_info
        DialogType.MULTIPLE_CHOICE -> R.layout.modal_dialog_multiple_choice
    }

    private fun createDialog(contextThemeWrapper: ContextThemeWrapper, dialogView: View): AlertDialog {

        // Zero start and end insets let the background fill the window width that setDialogSize
        // applies.
        val builder = MaterialAlertDialogBuilder(contextThemeWrapper, R.style.ThemeOverlay_ModalDialog)
            .setView(dialogView)
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .setCancelable(cancelable)
        return builder.create().apply {
            setCanceledOnTouchOutside(cancelable)
            // Only the width resource is passed, so the height stays WRAP_CONTENT.
            setDialogSize(R.dimen.dialog_size_large)
        }
    }

    /**
     * The negative button appears only when negative text was supplied.
     */
    private fun setupConfirmation(themedDialog: Dialog, dialogView: View) {
        bindPositiveButton(themedDialog, dialogView)
        bindOptionalNegativeButton(themedDialog, dialogView)
        bindMessage(dialogView)
        bindTitle(dialogView)
    }

    /**
     * Both buttons are always wired here, and any null text leaves the layout's default label in
     * place; the checkbox feeds checkedStateValue.
     */
    private fun setupDownloadSize(themedDialog: Dialog, dialogView: View) {
        bindPositiveButton(themedDialog, dialogView)
        bindNegativeButton(themedDialog, dialogView)
        bindCheckbox(dialogView)
    }

    /**
     * Only the positive button is wired; the rest of the layout shows whatever its XML defines.
     */
    private fun setupStorageFull(themedDialog: Dialog, dialogView: View) {
        bindPositiveButton(themedDialog, dialogView)
    }

    private fun setupInformation(themedDialog: Dialog, dialogView: View) {
        bindTitle(dialogView)
        bindMessage(dialogView)
        bindPositiveButton(themedDialog, dialogView)
    }

    /**
     * messageAsList switches between plain text and a numbered list; after binding, the width set
     * in createDialog is replaced with the medium size.
     */
    private fun setupMultipleChoice(themedDialog: Dialog, dialogView: View) {
        bindTitle(dialogView)
        if (messageAsList) {
            bindMessageList(dialogView)
        } else {
            bindMessage(dialogView)
        }
        bindPositiveButton(themedDialog, dialogView)
        bindNegativeButton(themedDialog, dialogView)
        bindRadioOptions(dialogView)

        (themedDialog as? AlertDialog)?.setDialogSize(R.dimen.dialog_size_medium)
    }

    /**
     * A null positiveText keeps the layout's label. The result is emitted before dismiss(), so
     * subscribers receive it while the dialog is still showing.
     */
    private fun bindPositiveButton(themedDialog: Dialog, dialogView: View) {
        dialogView.findViewById<MaterialButton>(R.id.positive_button).apply {
            positiveText?.let {
                text = it
            }
            setOnClickListener {
                results.onNext(DialogResult.Positive)
                themedDialog.dismiss()
            }
        }
    }

    /**
     * Same flow as the positive button but emits Negative; the button is shown regardless of
     * whether text was supplied.
     */
    private fun bindNegativeButton(themedDialog: Dialog, dialogView: View) {
        dialogView.findViewById<MaterialButton>(R.id.negative_button).apply {
            negativeText?.let {
                text = it
            }
            setOnClickListener {
                results.onNext(DialogResult.Negative)
                themedDialog.dismiss()
            }
        }
    }

    /**
     * With no text, the button is hidden and gets no click listener, so the dialog can then only
     * produce Positive.
     */
    private fun bindOptionalNegativeButton(themedDialog: Dialog, dialogView: View) {
        dialogView.findViewById<MaterialButton>(R.id.negative_button).apply {
            val negativeButtonText = negativeText
            if (negativeButtonText != null) {
                visibility = View.VISIBLE
                text = negativeButtonText
                setOnClickListener {
                    results.onNext(DialogResult.Negative)
                    themedDialog.dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindTitle(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.modal_title).apply {
            setTextAndVisibility(title)
        }
    }

    private fun bindMessage(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.modal_message).apply {
            setTextAndVisibility(message)
        }
    }

    // Renders each line of the message as a numbered list entry.
    private fun bindMessageList(dialogView: View) {
        val builder = SpannableStringBuilder()
        val msg = message

        // A null or blank message hides the message view instead of showing an empty list.
        if (msg.isNullOrBlank()) {
            dialogView.findViewById<TextView>(R.id.modal_message).visibility = View.GONE
        } else {
            val indentMargin = dialogView.resources.getDimensionPixelSize(R.dimen.modal_message_list_indent)
            // lines() splits on \n, \r\n and \r, so each resulting line becomes one numbered
            // entry.
            val lines = msg.lines()

            lines.forEachIndexed { index, line ->
                val start = builder.length
                builder.append(line)
                builder.append('\n')
                builder.setSpan(
                    CustomBulletSpan(gapWidth = indentMargin, drawBullet = NumberedBulletDrawer(index + 1)),
                    start,
                    builder.length,
                    0
                )
            }

            dialogView.findViewById<TextView>(R.id.modal_message).text = builder
        }
    }

    /**
     * Each check change is pushed to checkedState, which callers read through checkedStateValue.
     */
    private fun bindCheckbox(dialogView: View) {
        dialogView.findViewById<CheckBox>(R.id.checkbox_do_not_ask_again).apply {
            setOnCheckedChangeListener { _, isChecked -> checkedState.onNext(isChecked) }
        }
    }

    private fun bindRadioOptions(dialogView: View) {
        dialogView.findViewById<RadioGroup>(R.id.radio_group).apply {
            // The first option's id maps to 0 and any other checked id maps to 1, so a cleared
            // group (id -1) is also recorded as 1.
            setOnCheckedChangeListener { _, id -> selectedOption.onNext(if (id == R.id.radio_first_option) 0 else 1) }
        }
        dialogView.findViewById<TextView>(R.id.radio_first_option).apply {
            setTextAndVisibility(firstOption)
        }
        dialogView.findViewById<TextView>(R.id.radio_second_option).apply {
            setTextAndVisibility(secondOption)
        }
    }

    /**
     * Collects the dialog configuration and writes it into the fragment's arguments, which the
     * system restores when it recreates the fragment.
     */
    class Builder {
        private var type: DialogType? = null
        private var cancelable: Boolean = false
        private var messageAsList: Boolean = false
        private var message: String? = null
        private var title: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null

        private var firstOption: String? = null
        private var secondOption: String? = null

        fun setType(type: DialogType) = apply { this.type = type }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setPositiveButtonText(positiveButtonText: String) = apply { this.positiveText = positiveButtonText }

        fun setNegativeButtonText(negativeButtonText: String?) = apply { this.negativeText = negativeButtonText }

        fun setMessageAsList(messageAsList: Boolean) = apply { this.messageAsList = messageAsList }

        fun setFirstOption(firstOption: String?) = apply { this.firstOption = firstOption }

        fun setSecondOption(secondOption: String?) = apply { this.secondOption = secondOption }

        /**
         * Type is the only required value, because onCreateDialog casts it without a fallback;
         * every other value may stay null or false.
         */
        fun build(): ModalDialogFragment {
            if (type == null) {
                throw IllegalArgumentException("Setting a Type is mandatory to build a ModalDialogFragment")
            }

            val fragment = ModalDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_DIALOG_TYPE, type)
                putBoolean(KEY_DIALOG_CANCELABLE, cancelable)
                putString(KEY_DIALOG_POSITIVE_TEXT, positiveText)
                putString(KEY_DIALOG_NEGATIVE_TEXT, negativeText)
                putString(KEY_DIALOG_MESSAGE, message)
                putBoolean(KEY_DIALOG_MESSAGE_AS_LIST, messageAsList)
                putString(KEY_DIALOG_TITLE, title)
                putString(KEY_DIALOG_FIRST_OPTION, firstOption)
                putString(KEY_DIALOG_SECOND_OPTION, secondOption)
            }
            return fragment
        }
    }

    /**
     * Keys shared by Builder.build and onCreateDialog; renaming a key on only one side silently
     * drops that value.
     */
    companion object {
        private const val KEY_DIALOG_TYPE = "dialog_type"
        private const val KEY_DIALOG_CANCELABLE = "dialog_cancelable"
        private const val KEY_DIALOG_MESSAGE_AS_LIST = "dialog_message_as_list"
        private const val KEY_DIALOG_MESSAGE = "dialog_message"
        private const val KEY_DIALOG_TITLE = "dialog_title"
        private const val KEY_DIALOG_POSITIVE_TEXT = "dialog_positive_text"
        private const val KEY_DIALOG_NEGATIVE_TEXT = "dialog_negative_text"
        private const val KEY_DIALOG_FIRST_OPTION = "dialog_first_option"
        private const val KEY_DIALOG_SECOND_OPTION = "dialog_second_option"
    }
}
