/*
 * Defines the results that the action processor emits and that the reducer and side-effect factory
 * branch on. Results that carry data compare by that data alone, so two LoadPageResults with the
 * same page id are equal. The two results without data are singletons.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.MviResult
import com.evtetec.settings.model.SettingsResponse

sealed class HostActivityResult : MviResult {

    class LoadPageResult(
        val pageId: String
    ) : HostActivityResult() {

        /**
         * Equality ignores identity and depends only on pageId, which matches hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadPageResult) return false

            if (pageId != other.pageId) return false

            return true
        }

        override fun hashCode(): Int {
            return pageId.hashCode()
        }

        override fun toString(): String {
            return "LoadPage(pageId=$pageId)"
        }
    }

    class InitializeResult(
        val settingsResponse: SettingsResponse
    ) : HostActivityResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitializeResult) return false

            if (settingsResponse != other.settingsResponse) return false

            return true
        }

        override fun hashCode(): Int {
            return settingsResponse.hashCode()
        }

        override fun toString(): String {
            return "Initialize(settingsResponse=$settingsResponse)"
        }
    }

    /**
     * Because it is an object, the side-effect factory can match it with a plain equality check.
     */
    object PopPageResult : HostActivityResult()

    object TokenReadyResult : HostActivityResult()
}
