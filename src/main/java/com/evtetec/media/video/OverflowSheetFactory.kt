/*
 * Creates an overflow sheet whose title, tags and items go into its arguments bundle, under the
 * same keys OverflowBottomSheet reads back.
 */
package com.evtetec.media.video

import android.os.Bundle
import com.evtetec.media.video.model.VideoPlayerOverflowComponent

fun newInstance(
    title: String,
    tags: String,
    overflowItems: List<VideoPlayerOverflowComponent>
): OverflowBottomSheet = OverflowBottomSheet().apply {
    arguments = Bundle().apply {
        putString("ARGUMENT_OVERFLOW_TITLE", title)
        putString("ARGUMENT_OVERFLOW_TAGS", tags)
        // The list is copied into an ArrayList because the bundle only stores parcelable
        // ArrayLists.
        putParcelableArrayList("ARGUMENT_OVERFLOW_ITEM_LIST", ArrayList(overflowItems))
    }
}
