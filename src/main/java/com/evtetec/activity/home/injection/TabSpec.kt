/*
 * Describes one tab by name in one of three forms: a badge screen, a drawable icon or a text
 * label. Callers branch on the subtype.
 */
package com.evtetec.activity.home.injection

import com.evtetec.activity.home.model.Badge2
import com.evtetec.activity.home.model.Icon2

sealed class TabSpec {

    abstract val tabName: String

    class PageSpec(
        override val tabName: String,
        val screen: Badge2
    ) : TabSpec()

    class IconSpec(
        override val tabName: String,
        val icon: Icon2
    ) : TabSpec()

    class LabelSpec(
        override val tabName: String,
        val label: String
    ) : TabSpec()
}
