/*
 * Two-valued flag for whether processing is under way.
 */
package com.evtetec.gallery.viewmodel

enum class ProcessingState {
    PROCESSING,
    NOT_PROCESSING
}
