package com.evtetec.abcnews.extendedplayer.viewmodel

// Applicable Auto-advance actions
enum class AutoAdvanceAction {
    VIDEO_COMPLETED,
    SKIP_NEXT,
}
