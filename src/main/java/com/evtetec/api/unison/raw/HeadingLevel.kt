package com.evtetec.api.unison.raw

/**
 * Indicates the level of a heading. Valid values: [TITLE1], [TITLE2], [TITLE3], [SUBHEADLINE], [HEADLINE]
 */
enum class HeadingLevel(val value: String) {

    /**
     * API values are lowercase while the constants are uppercase, so compare against value.
     */
    TITLE1("title1"),

    TITLE2("title2"),

    TITLE3("title3"),

    SUBHEADLINE("subheadline"),

    HEADLINE("headline")

}
