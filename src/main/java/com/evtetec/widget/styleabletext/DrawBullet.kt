/*
 * Function type for bullet drawers: line bounds, direction, baseline, first-line flag, paint and
 * canvas.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

typealias DrawBullet = (
    top: Int,
    bottom: Int,
    x: Int,
    dir: Int,
    baseline: Int,
    firstLine: Boolean,
    paint: Paint,
    canvas: Canvas
) -> Unit
