/*
 * Holds a group title whose equality and hash code depend only on that title; the nested builder,
 * constructible only within its module, falls back to an empty title.
 */
package com.evtetec.prism.ui.telemetry

class GroupContext(
    private val groupTitle: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupContext) return false
        return groupTitle == other.groupTitle
    }

    override fun hashCode(): Int = groupTitle.hashCode()

    override fun toString(): String = "AbcGroupContext(groupTitle=$groupTitle)"

    class GroupContextBuilder internal constructor() {
        private var title: String? = null

        fun withTitle(title: String): GroupContextBuilder = also {
            this.title = title
        }

        /**
         * Without a withTitle call every built context compares equal to every other untitled one.
         */
        fun build(): GroupContext = GroupContext(
            groupTitle = title ?: ""
        )
    }
}
