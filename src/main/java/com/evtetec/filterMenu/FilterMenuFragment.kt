/*
 * Hosts the filter menu in an MVI dialog fragment. Each time the fragment starts, it wires the
 * dialog: cancelling sends HomePressed and a back key release sends BackPressed. The window is set
 * to fill its parent, then may shrink to a fraction of the screen read from a float resource. The
 * fragment also carries a PublishRelay of FilterDialogAction: sendEvent pushes an action, and
 * firstEvent yields the first action pushed after subscribing.
 */
package com.evtetec.filterMenu

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.cuento.filtermenu.FilterMenuDrawables
import com.evtetec.cuento.filtermenu.FilterMenuDimens
import com.evtetec.cuento.filtermenu.FilterMenuStrings
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.injection.FilterMenuComponent
import com.evtetec.mvi.MviDialogFragment
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.HomePressed
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single

class FilterMenuFragment : MviDialogFragment<FilterMenuComponent>() {

    private val eventRelay: PublishRelay<FilterDialogAction> = PublishRelay.create()

    override fun onStart() {
        super.onStart()

        // The dialog exists by onStart, so its listeners and layout are set there.
        dialog?.let {
            configureDialog(it)
        }
    }

    override val backgroundResId: Int
        get() = FilterMenuDrawables.filterMenuBackground

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setStyle(STYLE_NORMAL, FilterMenuStrings.filterMenuDialogStyle)
    }

    private fun configureDialog(dialog: Dialog) {
        with(dialog) {
            setOnCancelListener {
                sendSystemEvent(HomePressed)
            }
            setOnKeyListener { _, keyCode, event ->
                this@FilterMenuFragment.handleBackKey(keyCode, event)
            }
            // Full size is the default; applyDialogSize may override it below.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            applyDialogSize(ResourcesCompat.getFloat(requireActivity().resources, FilterMenuDimens.dialogSizePercent))
            setCanceledOnTouchOutside(true)
        }
    }

    @Suppress("DEPRECATION")
    private fun applyDialogSize(widthHeightRatio: Float) {
        // A resource value of -1 keeps the full-size layout. toInt truncates, so values such as
        // -1.5 count too.
        if (widthHeightRatio.toInt() == -1) {
            return
        }

        val size: Size =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // API 30 and above subtract navigation bar and cutout insets. Example: 1080x2400
                // bounds, a 126 px bottom inset and ratio 0.9 give 972x2046.
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                val insets =
                    windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                            or WindowInsetsCompat.Type.displayCutout()
                    )
                val screenWidth = windowMetrics.bounds.width() - (insets.left + insets.right)
                val screenHeight = windowMetrics.bounds.height() - (insets.top + insets.bottom)

                Size(
                    (screenWidth * widthHeightRatio).toInt(),
                    (screenHeight * widthHeightRatio).toInt()
                )
            } else {
                // Older versions scale the display size without subtracting any insets.
                val screenSize = Point()
                requireActivity().windowManager?.defaultDisplay?.getSize(screenSize)
                Size(
                    (screenSize.x * widthHeightRatio).toInt(),
                    (screenSize.y * widthHeightRatio).toInt()
                )
            }
        dialog?.window?.setLayout(size.width, size.height)
    }

    fun sendEvent(event: FilterDialogAction) {
        eventRelay.accept(event)
    }

    fun firstEvent(): Single<FilterDialogAction> {
        return eventRelay.firstOrError()
    }

    private fun handleBackKey(keyCode: Int, keyEvent: KeyEvent) : Boolean {
        // Only the key release counts, so one back press sends a single BackPressed; the key press
        // itself is left unconsumed.
        return if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            sendSystemEvent(BackPressed)

            //Return true to consume this KeyEvent
            true
        } else {
            //For other keyCode, return false to let other system handle it
            false
        }
    }
}
