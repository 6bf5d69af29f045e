package com.evtetec.dtci.cuento.telx.article

/**
 * Plain value holder; equality compares all four fields.
 */
data class ArticleViewerContext(
    /** The article id. */
    val editorialId: String,
    /** The article title. */
    val editorialTitle: String,
    /** The placement of the article's content. */
    val contentPlacement: Int,
    /** Where the article was started from. */
    val startSource: String
)
