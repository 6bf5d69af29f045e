/*
 * Creates a bottom sheet dialog that opens fully expanded and whose window width is a fraction of
 * the usable window width. On creation it reads that fraction from a float dimension resource. On
 * newer platforms it subtracts navigation bar and cutout insets from the window bounds; on older
 * ones it uses the default display size. When useSmallestWidth is set, the width is capped at the
 * usable height.
 */
package com.evtetec.ui.widgets.bottomsheet

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal open class SizedBottomSheetDialog(
    @DimenRes private val widthRes: Int,
    context: Context,
    @StyleRes theme: Int,
    private val useSmallestWidth: Boolean
) : BottomSheetDialog(context, theme) {
    init {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging the sheet down hides it instead of stopping at a
        // collapsed height.
        behavior.skipCollapsed = true
    }

    /**
     * Example: width 1000, percent 0.9, height 800 gives 900, which is capped to 800 when
     * useSmallestWidth is true.
     */
    private fun computeWidth(currentWindowWidth: Int, percent: Float, currentWindowHeight: Int) =
        (currentWindowWidth * percent).let {
            if (useSmallestWidth) it.coerceAtMost(currentWindowHeight.toFloat()) else it
        }


    /**
     * Sets the dialog width to [percent] of the window width, capped at the window height
     * when the smallest width is requested.
     *
     * @param percent fraction of the window width; on older versions -1 matches the parent.
     */
    @Suppress("DEPRECATION")
    private fun applyWidth(percent: Float) {
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.run {
                val currentWindowMetrics = windowManager.currentWindowMetrics
                val insets = currentWindowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())

                val currentWindowWidth = currentWindowMetrics.bounds.width() - (insets.left + insets.right)
                val currentWindowHeight = currentWindowMetrics.bounds.height() - (insets.top + insets.bottom)

                // This branch applies the fraction without checking for -1.
                computeWidth(currentWindowWidth, percent, currentWindowHeight)
            } ?: -1
        } else {
            val point = Point()
            window?.run {
                windowManager?.defaultDisplay?.getSize(point)
            }
            if (percent.toInt() != -1) {
                computeWidth(point.x, percent, point.y)
            } else {
                // -1 passes through unchanged and becomes MATCH_PARENT in setLayout.
                percent
            }
        }

        // toInt truncates, so 0.9 of 1001 becomes 900. The height always matches the parent.
        window?.setLayout(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so this width is applied after the base dialog's own window
        // setup.
        applyWidth(ResourcesCompat.getFloat(context.resources, widthRes))
    }
}
