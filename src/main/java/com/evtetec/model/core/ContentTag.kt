package com.evtetec.model.core

/**
 * A tag that content is filed under and that a user can follow: an interest, topic, location,
 * election or live activity, named by its slug and shown by its primary text.
 */
sealed class ContentTag : Identifiable {
    abstract val slug: String
    abstract val primaryText: String

    override val id: String
        get() = slug

    val title: String
        get() = primaryText

    data class Interest(override val slug: String, override val primaryText: String) : ContentTag()

    data class Topic(override val slug: String, override val primaryText: String) : ContentTag()

    data class Location(override val slug: String, override val primaryText: String) : ContentTag()

    data class Election(override val slug: String, override val primaryText: String) : ContentTag()

    data class LiveActivity(override val slug: String, override val primaryText: String) : ContentTag()

    /** A tag whose kind and slug are not known. */
    class UnknownTag : ContentTag() {
        override val slug: String = ""
        override val primaryText: String = ""
    }
}
