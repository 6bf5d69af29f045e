/*
 * Finds the toolbar inside the fragment's own view, returning null when the fragment currently has
 * no view.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviMenuFragment

class FragmentToolbarHelper(
    private val fragment: MviMenuFragment<*>,
    activity: AppCompatActivity
) : ToolbarHelper(activity) {

    override fun findToolbar(): androidx.appcompat.widget.Toolbar? {
        return fragment.view?.findViewById(fragment.toolbarId)
    }
}
