package com.evtetec.ui.widgets.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.DimenRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ConfigurableBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Float dimension resource holding the fraction of the window width the dialog takes.
     */
    @DimenRes
    abstract fun getWidthRes(): Int

    /**
     * @return true if the dialog width should be capped at the window height.
     * Default is false.
     */
    open val isExpanded: Boolean
        get() = expanded

    /**
     * Nothing here changes expanded, so isExpanded stays false unless a subclass overrides it.
     */
    private var expanded = false

    /**
     * isExpanded becomes useSmallestWidth, read each time a dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SizedBottomSheetDialog(getWidthRes(), requireContext(), theme, isExpanded)

}
