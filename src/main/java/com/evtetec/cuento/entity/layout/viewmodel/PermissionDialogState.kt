/*
 * Steps of the Android permission dialog, stored on a loaded layout by the reducer.
 */
package com.evtetec.cuento.entity.layout.viewmodel

enum class PermissionDialogState {
    REQUESTED,
    ON_SCREEN,
    DISMISSED,
}
