/*
 * Enumerates the card kinds, each with the string that createCardType compares incoming types
 * against.
 */
package com.evtetec.prism.card

/**
 * Represents a valid card type
 */
enum class CardType(val type: String) {
    VIDEO("video"),
    GALLERY("gallery"),
    PHOTO("photo"),
    ARTICLE("article"),
    ISSUE("issue"),
    INTERACTIVE("interactive"),
    READING_LIST("readingList"),
    SERIES("series"),
    SERIES_GROUP("seriesGroup"),
    CHARACTER("character"),
    CREATOR("creator"),
    CONTRIBUTOR("contributor"),
    SEARCH_RESULT("searchResult"),
    SEARCH_SUGGESTION("searchSuggestion"),
    COLLECTION("collection"),
    INTEREST_TAG("interestTag"),
    BLOG("liveblog"),
    BLOG_ENTRY("liveblog-entry"),
    /**
     * createCardType returns this for null or unmatched input and never compares this entry's
     * string.
     */
    OTHER(""),
    SEARCH_BROWSE("search_browse"),
    PAGE("page"),
    SHOW("show"),
    /**
     * The parser also accepts "podcast-show" for this entry.
     */
    PODCAST_SHOW("podcast_show"),
    BRAND("brand");
}
