/*
 * DialogSheetCallback follows the sheet state of a RecirculationDialog. Expanding turns the window
 * dim on. Hiding or collapsing sends HomePressed to the fragment and turns the dim off.
 */
package com.evtetec.recirculation

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import com.evtetec.mvi.relay.HomePressed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogSheetCallback(
    private val dialog: RecirculationDialog,
    private val di: DialogInterface
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    /**
     * di is cast to BottomSheetDialog on each handled state, so it must be one. Dragging, settling
     * and any other state fall through and do nothing.
     */
    override fun onStateChanged(bottomSheet: View, updatedState: Int) {
        when (updatedState) {
            BottomSheetBehavior.STATE_EXPANDED -> (di as BottomSheetDialog).window?.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            BottomSheetBehavior.STATE_HIDDEN,
            BottomSheetBehavior.STATE_COLLAPSED -> {
                dialog.dispatch(HomePressed)
                (di as BottomSheetDialog).window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
}
