/*
 * Holds an optional title and a required icon string; equals and hashCode both use title and icon,
 * so equal instances hash alike.
 */
package com.evtetec.model.core

class Icon {
    fun getIcon(): String = icon
    private var title: String? = null
    /**
     * Reading icon before it is set, through getIcon, hashCode, toString or equals, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var icon: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Icon) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + icon.hashCode()

    override fun toString(): String = "Icon(title=$title, icon=$icon)"
}

/** The name some callers use for [Icon]. */
typealias Icon2 = Icon
