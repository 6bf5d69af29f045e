package com.evtetec.abcnews.webview

import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper
import com.evtetec.prism.cards.ui.webview.WebViewUpdate
import com.squareup.moshi.Moshi

/** Parse webview messages. Handles `URLParams` messages for replacing internal url params */
class AbcMessageParser(private val moshi: Moshi): WebViewMessageMapper {

    /**
     * Turns a webview message into a URL update. Only JSON whose commandName is URLParams yields
     * AppendUrl. Null JSON, any other command, or any exception, such as malformed JSON or a
     * missing commandName, yields null.
     */
    override fun mapMessage(
        message: String
    ): WebViewUpdate? {
        return try {
            val data = moshi.adapter(AbcMessageData::class.java)
                    .fromJson(message)
            if (data == null || data.commandName != Commands.URL_PARAMS) return null
            // A missing params object passes null through to AppendUrl.
            val params = UrlParamsParser.toUrlParams(data.params)
            return WebViewUpdate.AppendUrl(params)
        } catch (e: Exception) {
            null
        }
    }

    private object Commands {
        internal const val URL_PARAMS = "URLParams"
    }
}
