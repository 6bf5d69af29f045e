package com.evtetec.abcnews.webview

/** Validation and formatting of incoming AbcMessageParam strings */
object UrlParamsParser {
    fun toUrlParams(params: MessageParams?): HashMap<String, String>? = extractParams(params)

    /**
     * Extract the params field from the data item of a message and parse it.
     *
     * @param messageParams the data item of the message
     * @return the parsed params, or null if not present
     */
    private fun extractParams(messageParams: MessageParams?): HashMap<String, String>? {
        // An empty params string is not null, so it yields an empty map.
        messageParams?.params?.let {
            return parseParamString(it)
        }
        return null
    }

    /**
     * Go through &-separated key-pair entries within the param string and add valid ones to
     * hashmap.
     */
    private fun parseParamString(
        params: String
    ): HashMap<String, String> {
        val parsedParams = HashMap<String, String>()
        // Entries that don't match are dropped silently, and a repeated key keeps its last value.
        // For "a=1&b=&c d=2&a=3" the result is {a=3}.
        params.split("&")
                .filter { val keyPair = Regex("^[a-zA-Z0-9_]+=[^&]+\$")
                    keyPair.matches(it) }
                .map { it.split("=", limit = 2) }
                .forEach{ parsedParams[it[0]] = it[1] }

        return parsedParams
    }
}
