/*
 * Handles advanced-settings actions for the view: debug navigation shortcuts and a persisted
 * web-contents-debugging flag. It reads and writes the flag through AppPreferences, then reports
 * the new state by toast and label.
 */
package com.soldedor.android.views.settings.advancedSettings

import com.soldedor.android.R
import com.soldedor.android.common.AppPreferences
import com.soldedor.android.common.Navigator
import com.soldedor.android.utils.Utils

class AdvancedSettingsPresenter(private val view: AdvancedSettingsContract.View) : AdvancedSettingsContract.Presenter {

    /**
     * Initialized at construction, so the view must already return a context when the presenter is
     * created.
     */
    private val prefs: AppPreferences = AppPreferences.getInstance(view.getContext())

    init {
        // Registers itself with the view as soon as it is constructed.
        view.setPresenter(this)
    }

    override fun start() {
        view.refreshLayout()
    }

    override fun feedSwitch() {
    }

    /**
     * Each build flavour checked here opens a different fixed post; a build that is neither debug
     * nor a non-debug release still gets the second post.
     */
    override fun articleTest() {
        if (Utils.isDebug()) {
            Navigator.showPost(view.getContext(), "2008167", "This is the Story Summary", true)
        } else if (!Utils.isNonDebugRelease()) {
            Navigator.showPost(view.getContext(), "2806874", "Fayetteville man", true)
        }
    }

    override fun liveVideoModuleTest() {
        if (Utils.isDebug()) {
            Navigator.enterEpoch(view.getContext())
        }
    }

    override fun toggleWebContentsDebugging() {
        // Flips the stored value, for example false becomes true, and writes it back.
        val isEnabled = !isWebContentsDebuggingEnabled()
        prefs.setEnableWebContentsDebugging(isEnabled)

        // Re-reads from preferences, so the toast and label show the value actually stored rather
        // than the local variable.
        val isWebContentsDebuggingEnabled = isWebContentsDebuggingEnabled()
        val toastText = if (isWebContentsDebuggingEnabled) {
            view.getStringResource(R.string.advanced_settings_web_contents_debugging_enabled_text)
        } else {
            view.getStringResource(R.string.advanced_settings_web_contents_debugging_disabled_text)
        }
        view.showToast(toastText)

        view.updateEnableWebContentsDebuggingTextView(isWebContentsDebuggingEnabled)
    }

    override fun isWebContentsDebuggingEnabled(): Boolean {
        return prefs.isWebContentsDebuggingEnabled()
    }

    override fun showDebugContent(): Boolean {
        // True for either the debug-release or the debug build check.
        return Utils.isDebugRelease() || Utils.isDebug()
    }

}
