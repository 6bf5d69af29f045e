/*
 * Whether the entity layout toolbar is shown; the configuration defaults to SHOW.
 */
package com.evtetec.cuento.entity.layout.view

enum class ToolbarVisibility {
    HIDE,
    SHOW
}
