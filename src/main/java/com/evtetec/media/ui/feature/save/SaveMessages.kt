package com.evtetec.media.ui.feature.save

import com.evtetec.abcnews.R

/** Toast messages of the save control, as string resources. */
val SavedMessage: Int = R.string.save_toast_saved
val SaveFailedMessage: Int = R.string.save_toast_save_failed
val UnsavedMessage: Int = R.string.save_toast_unsaved
val UnsaveFailedMessage: Int = R.string.save_toast_unsave_failed
