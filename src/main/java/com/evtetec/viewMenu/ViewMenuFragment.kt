/*
 * A Material bottom sheet that opens fully expanded, has rounded top corners and is sized to a
 * fraction of the usable screen width. Callers can wait on awaitFirstEvent for the first
 * ViewMenuEvent pushed through sendEvent, which goes through a PublishRelay. Cancelling the dialog
 * reports HomePressed through the base class's postSystemEvent.
 */
package com.evtetec.viewMenu

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.cuento.viewmenu.ViewMenuDimens
import com.evtetec.cuento.viewmenu.ViewMenuLayouts
import com.evtetec.cuento.viewmenu.ViewMenuStrings
import com.evtetec.extensions.resolveColorAttr
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.injection.ViewMenuComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.Single

/**
 * Bottom sheet displaying options for the users view.
 */
class ViewMenuFragment : MviBottomSheetDialogFragment<ViewMenuComponent>() {

  /**
   * A PublishRelay does not replay, so events sent before awaitFirstEvent is subscribed are not
   * seen by that subscriber.
   */
  private val eventRelay: com.jakewharton.rxrelay2.PublishRelay<ViewMenuEvent> = com.jakewharton.rxrelay2.PublishRelay.create()

  override fun getTheme(): Int = ViewMenuStrings.viewMenuSheetStyle

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
      .apply {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it rather than leaving it in a
        // collapsed peek state.
        behavior.skipCollapsed = true
        // The background is applied when the dialog is shown, looking up the sheet view at that
        // point.
        setOnShowListener { applyRoundedBackground(this) }
      }

  override fun onStart() {
    super.onStart()

    // Dialogs cancel on a back press or a touch outside, and both cases are reported as
    // HomePressed.
    dialog?.setOnCancelListener { postSystemEvent(HomePressed) }
    // The float read from viewMenuHeightPercent is used as the width fraction.
    applyWidthPercent(ResourcesCompat.getFloat(requireActivity().resources, ViewMenuDimens.viewMenuHeightPercent))
  }

  private fun applyWidthPercent(percent: Float) {
    // The float is truncated toward zero before comparing with MATCH_PARENT (-1), so values such
    // as -1.0 or -1.5 leave the window layout as it is.
    if (percent.toInt() == WindowManager.LayoutParams.MATCH_PARENT) {
      return
    }

    // Screen width minus navigation bar located side by side with the device display.
    val screenWidth = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
        val metrics = requireActivity().windowManager.currentWindowMetrics
        val insets = metrics.windowInsets
          .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
        // Subtracts the left and right navigation-bar and cutout insets, whether or not they are
        // currently visible, so only the horizontal space next to side-mounted bars is removed.
        metrics.bounds.width() - (insets.left + insets.right)
      }

      else -> {
        val point = Point()

        @Suppress("DEPRECATION")
        requireActivity().windowManager?.defaultDisplay?.getSize(point)

        point.x
      }
    }

    // For example, a usable width of 1080 px with a percent of 0.9 gives 972 px. The height always
    // stays MATCH_PARENT.
    val width = screenWidth * percent

    dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.MATCH_PARENT)
  }

  private fun applyRoundedBackground(dialog: BottomSheetDialog) {
    val sheet: View? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
    // If the sheet view is not found, the default background is kept.
    if (sheet != null) {
      val radius = dialog.context.resources.getDimension(ViewMenuDimens.viewMenuCornerRadius)
      val model = ShapeAppearanceModel.builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, radius)
        .setTopRightCorner(CornerFamily.ROUNDED, radius)
        .build()
      // The tint comes from the color that the ViewMenuLayouts.viewMenuLayout attribute resolves
      // to in the dialog's theme.
      sheet.background = MaterialShapeDrawable(model).apply { setTint(dialog.context.resolveColorAttr(ViewMenuLayouts.viewMenuLayout)) }
    }
  }

  /**
   * The Single completes with the first event that arrives after subscription and then
   * unsubscribes from the relay.
   */
  fun awaitFirstEvent(): Single<ViewMenuEvent> = eventRelay.firstOrError()

  fun sendEvent(event: ViewMenuEvent) {
    eventRelay.accept(event)
  }
}
