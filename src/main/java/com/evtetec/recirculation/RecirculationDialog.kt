/*
 * RecirculationDialog shows its content in a styled bottom sheet and reports a dismissal as a
 * HomePressed event. onCreate sets the style. onCreateDialog builds the sheet from the peek height
 * in its arguments. A show listener then colors the sheet, makes it full width and attaches
 * DialogSheetCallback, which can also send HomePressed through dispatch.
 */
package com.evtetec.recirculation

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.HomePressed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R
import com.evtetec.dependencyinjection.MviComponentBase

class RecirculationDialog : MviBottomSheetDialogFragment<MviComponentBase<*, *>>() {

    /**
     * super runs first, and then a cancel, such as back or an outside tap, is reported as
     * HomePressed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dispatch(HomePressed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, RecirculationStringIds.dialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return createBottomSheetDialog(savedInstanceState)
    }

    // Gives DialogSheetCallback access to postSystemEvent.
    @Suppress("SameParameterValue")
    internal fun dispatch(marker: MviMarker): Unit = postSystemEvent(marker)

    private fun createBottomSheetDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // A missing arguments bundle or a missing key both give 0, which means "open fully
            // expanded".
            val peekHeight = arguments?.getInt("arg_peek_height") ?: 0

            behavior.setPeekHeight(peekHeight, true)

            // With peek 0 the sheet starts expanded. A nonzero peek, for example 300, leaves it
            // peeking with no dim, and DialogSheetCallback adds the dim only once the sheet is
            // expanded.
            if (peekHeight == 0) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            window?.attributes?.windowAnimations = RecirculationStringIds.windowAnimationStyle

            // The bottom-sheet view exists only once the dialog is shown, so it is set up here and
            // not during creation.
            setOnShowListener { di -> configureSheet(di) }
        }

    private fun configureSheet(di: DialogInterface) {
        val bottomSheet = (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val color = ContextCompat.getColor(it.context, RecirculationColorIds.accentColor)
            bottomSheet.setBackgroundColor(color)

            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.addBottomSheetCallback(
                    DialogSheetCallback(this, di)
            )

            // The width is set to MATCH_PARENT so the sheet fills the window horizontally.
            val params = bottomSheet.layoutParams
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = params
        }
    }
}
