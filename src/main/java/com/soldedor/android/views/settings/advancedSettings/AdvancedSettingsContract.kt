/*
 * Defines the contract between the advanced-settings screen and its presenter: the view supplies
 * context, strings and toasts, and the presenter handles debug actions and the
 * web-contents-debugging toggle.
 */
package com.soldedor.android.views.settings.advancedSettings

import android.content.Context

import com.soldedor.android.common.BasePresenter
import com.soldedor.android.common.BaseView

interface AdvancedSettingsContract {
    interface View : BaseView<AdvancedSettingsContract.Presenter> {
        fun getContext(): Context?

        fun refreshLayout()

        fun getStringResource(stringId: Int): String

        override fun showToast(msg: String?)

        fun updateEnableWebContentsDebuggingTextView(isEnabled: Boolean)
    }

    interface Presenter : BasePresenter {
        fun feedSwitch()

        fun articleTest()

        fun liveVideoModuleTest()

        fun toggleWebContentsDebugging()

        fun isWebContentsDebuggingEnabled(): Boolean

        /**
         * Lets the view decide whether to show debug-only controls.
         */
        fun showDebugContent(): Boolean
    }
}
