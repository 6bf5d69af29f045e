/*
 * Shows the sort menu as a Material bottom sheet that opens fully expanded, gets a rounded, tinted
 * background once it is shown, and is sized to a fraction of the window width in onStart. Results
 * leave through eventRelay: acceptSortMenuEvent pushes a SortMenuEvent in, and firstEvent gives
 * callers a Single of the next one, so a caller must subscribe before the event is accepted.
 * Cancelling the dialog does not go through the relay; it posts HomePressed through
 * postSystemEvent instead.
 */
package com.evtetec.sortMenu

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.cuento.sortmenu.SortMenuDimens
import com.evtetec.cuento.sortmenu.SortMenuLayouts
import com.evtetec.cuento.sortmenu.SortMenuStrings
import com.evtetec.extensions.resolveColorAttr
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.injection.SortMenuComponent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single

class SortMenuFragment :
    MviBottomSheetDialogFragment<SortMenuComponent>() {

    /**
     * PublishRelay keeps no history, so an event accepted while nobody is subscribed is lost for
     * good.
     */
    private val eventRelay: PublishRelay<SortMenuEvent> = PublishRelay.create()

    override fun getTheme(): Int = SortMenuStrings.sortMenuSheetStyle

    /**
     * The cast throws ClassCastException if the superclass returns any Dialog other than a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        // Start with the sheet fully expanded
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            skipCollapsed = true
        }
        // The background is applied on show because it needs the sheet view found inside the
        // dialog; if that lookup finds nothing, the background stays unchanged.
        setOnShowListener { onSheetShown(this, it) }
    }

    override fun onStart() {
        super.onStart()
        // This replaces any cancel listener the dialog already had, so cancelling only reaches
        // onSheetCancelled.
        dialog?.setOnCancelListener(::onSheetCancelled)
        // The float read here is used as a fraction of screen width. For example, 0.9 on a 1080 px
        // window gives a 972 px dialog.
        val widthPercent = ResourcesCompat.getFloat(requireActivity().resources, SortMenuDimens.sortMenuHeight)
        applyWidthPercent(widthPercent)
    }

    // Emit a [HomePressed] event when the dialog is cancelled.
    private fun onSheetCancelled(dialogInterface: DialogInterface) {
        postSystemEvent(HomePressed)
    }

    /**
     * SortMenuModule.provideEventHandler passes this method to the router as its (SortMenuEvent)
     * -> Unit callback.
     */
    internal fun acceptSortMenuEvent(event: SortMenuEvent) {
        eventRelay.accept(event)
    }

    /**
     * The Single succeeds with the first event accepted after subscription. Because the relay
     * never terminates, it otherwise just waits.
     */
    fun firstEvent(): Single<SortMenuEvent> {
        return eventRelay.firstOrError()
    }

    // Apply round corners to the sheet once it is shown
    private fun onSheetShown(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        applySheetBackground(dialog)
    }

    private fun applySheetBackground(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            // Create a rounded shape for the background
            val radius = dialog.context.resources.getDimension(SortMenuDimens.sortMenuWidth)
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, radius)
                .setTopRightCorner(0, radius)
                .build()
            val shaped = MaterialShapeDrawable(shapeAppearanceModel)
            shaped.setTint(
                dialog.context.resolveColorAttr(SortMenuLayouts.sortMenuLayout)
            )
            sheet.background = shaped
        }
    }

    private fun applyWidthPercent(widthPercent: Float) {
        // A value whose integer part is -1 (MATCH_PARENT) leaves the window layout untouched. Any
        // other value, such as 0.5 with toInt() of 0, scales the width.
        if (widthPercent.toInt() != ViewGroup.LayoutParams.MATCH_PARENT) {
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics: WindowMetrics = requireActivity().windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                // On API 30 and above, left and right navigation bar and cutout insets are
                // subtracted even when hidden. For example, 2400 px bounds with a 126 px right
                // inset gives 2274.
                windowMetrics.bounds.width() - (insets.left + insets.right)
            } else {
                // Below API 30, the default display size is used with no inset subtraction.
                val size = Point()
                requireActivity().windowManager?.defaultDisplay?.getSize(size)
                size.x
            }
            val width = (screenWidth * widthPercent).toInt()

            // Height is MATCH_PARENT. Nothing is applied if the dialog or its window is null.
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
