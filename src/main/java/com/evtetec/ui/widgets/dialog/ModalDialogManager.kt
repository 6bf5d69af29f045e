/*
 * Shows the download-size and confirmation dialogs through a FragmentManager, returning an
 * already-added fragment found under the same tag instead of showing a second copy. Callers get
 * the fragment back so they can subscribe to its result.
 */
package com.evtetec.ui.widgets.dialog

import androidx.fragment.app.FragmentManager

class ModalDialogManager(private val fragmentManager: FragmentManager) {
    fun showDownloadSize(): ModalDialogFragment {
        // If a fragment with this tag already exists, it is returned as it is, with its original
        // settings.
        val fragment: ModalDialogFragment? =
            fragmentManager.findFragmentByTag("download_permission") as? ModalDialogFragment
        if (fragment != null) return fragment

        return ModalDialogFragment.Builder().apply {
            setType(DialogType.DOWNLOAD_SIZE)
            setCancelable(false)
        }.build().apply {
            show(this@ModalDialogManager.fragmentManager, "download_permission")
        }
    }

    fun showConfirmation(
        title: String?,
        message: String?,
        positiveButtonText: String,
        negativeButtonText: String?
    ): ModalDialogFragment {
        val fragment: ModalDialogFragment? =
            fragmentManager.findFragmentByTag("confirmation_item") as? ModalDialogFragment
        // An existing confirmation is returned unchanged, so the title, message and button texts
        // passed in this call are ignored.
        if (fragment != null) return fragment

        return ModalDialogFragment.Builder().apply {
            setType(DialogType.CONFIRMATION)
            setCancelable(false)
            setPositiveButtonText(positiveButtonText)
            setNegativeButtonText(negativeButtonText)
            setTitle(title)
            setMessage(message)
        }.build().apply {
            show(this@ModalDialogManager.fragmentManager, "confirmation_item")
        }
    }
}
