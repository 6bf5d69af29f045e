/*
 * Dialog variants; each one selects a layout and a setup path in ModalDialogFragment.
 */
package com.evtetec.ui.widgets.dialog

enum class DialogType(val value: Int) {
    CONFIRMATION(1),
    DOWNLOAD_SIZE(2),
    STORAGE_FULL(3),
    INFORMATION(4),
    MULTIPLE_CHOICE(5)
}
