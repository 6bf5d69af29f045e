/*
 * Maps a raw type string to a CardType by exact, case-sensitive equality against the entry
 * strings, and returns OTHER when nothing matches, null included.
 */
package com.evtetec.prism.card

/**
 * Both "podcast-show" and "podcast_show" yield PODCAST_SHOW.
 */
fun createCardType(type: String?): CardType {
    // Each test is plain equality and the tested strings all differ, so the order of the branches
    // doesn't change the result. For example, "liveblog-entry" fails the BLOG test, which needs
    // exactly "liveblog", and gives BLOG_ENTRY, while "Video" matches nothing and gives OTHER.
    return when {
        (type == CardType.VIDEO.type) -> CardType.VIDEO
        (type == CardType.GALLERY.type) -> CardType.GALLERY
        (type == CardType.PHOTO.type) -> CardType.PHOTO
        (type == CardType.ARTICLE.type) -> CardType.ARTICLE
        (type == CardType.ISSUE.type) -> CardType.ISSUE
        (type == CardType.INTERACTIVE.type) -> CardType.INTERACTIVE
        (type == CardType.READING_LIST.type) -> CardType.READING_LIST
        (type == CardType.SERIES.type) -> CardType.SERIES
        (type == CardType.SERIES_GROUP.type) -> CardType.SERIES_GROUP
        (type == CardType.CHARACTER.type) -> CardType.CHARACTER
        (type == CardType.CREATOR.type) -> CardType.CREATOR
        (type == CardType.CONTRIBUTOR.type) -> CardType.CONTRIBUTOR
        (type == CardType.SEARCH_RESULT.type) -> CardType.SEARCH_RESULT
        (type == CardType.SEARCH_SUGGESTION.type) -> CardType.SEARCH_SUGGESTION
        (type == CardType.COLLECTION.type) -> CardType.COLLECTION
        (type == CardType.INTEREST_TAG.type) -> CardType.INTEREST_TAG
        (type == CardType.BLOG.type) -> CardType.BLOG
        (type == CardType.BLOG_ENTRY.type) -> CardType.BLOG_ENTRY
        (type == CardType.PAGE.type) -> CardType.PAGE
        (type == CardType.SHOW.type) -> CardType.SHOW
        (type == "podcast-show" || type == CardType.PODCAST_SHOW.type) -> CardType.PODCAST_SHOW
        else -> CardType.OTHER
    }
}
