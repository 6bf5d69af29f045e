/*
 * Names the panel in use, with Hidden meaning no panel.
 */
package com.evtetec.componentfeed.viewmodel

enum class PanelType {
    Filter,
    Sort,
    View,
    DisplayOption,
    Hidden
}
