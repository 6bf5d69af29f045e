/*
 * Two ad categories, roadblock and generic, visible only in this file.
 */
package com.evtetec.media.video.viewmodel

private enum class AdKind {
    ROADBLOCK,
    GENERIC
}
