/*
 * create builds a RecirculationDialog and stores its settings in the fragment arguments. A caller
 * gets back a BottomSheetDialogFragment to show.
 */
package com.evtetec.recirculation

import android.os.Bundle
import com.evtetec.navigation.SectionDisplayMode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun create(
    recirculationStyle: SectionDisplayMode,
    uuid: String,
    peekHeight: Int = 0,
    title: String = "",
    originType: String? = null,
    originId: String? = null
): BottomSheetDialogFragment {

    val dialog = RecirculationDialog()

    // "arg_peek_height" is the key RecirculationDialog reads. With the default peekHeight of 0,
    // the dialog opens fully expanded.
    dialog.arguments = Bundle().apply {
        putString("arg_title", title)
        putInt("arg_peek_height", peekHeight)
        putString("arg_recirculation_uuid", uuid)
        putSerializable("arg_header_style", recirculationStyle)
        putString("arg_recirculation_origin_type", originType)
        putString("arg_recirculation_origin_id", originId)
    }

    return dialog
}
