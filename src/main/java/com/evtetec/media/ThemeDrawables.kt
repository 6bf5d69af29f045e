package com.evtetec.media

import com.evtetec.abcnews.R

/**
 * The progress drawables the expandable seek bar steps through as it expands and collapses.
 */
object ThemeDrawables {
    val frame1: Int = R.drawable.seek_bar_frame_1
    val frame2: Int = R.drawable.seek_bar_frame_2
    val frame3: Int = R.drawable.seek_bar_frame_3
    val frame4: Int = R.drawable.seek_bar_frame_4
    val frame5: Int = R.drawable.seek_bar_frame_5
    val frame6: Int = R.drawable.seek_bar_frame_6
    val frame7: Int = R.drawable.seek_bar_frame_7
    val frame8: Int = R.drawable.seek_bar_frame_8
    val frame9: Int = R.drawable.seek_bar_frame_9
    val frame10: Int = R.drawable.seek_bar_frame_10
    val frame11: Int = R.drawable.seek_bar_frame_11
}
