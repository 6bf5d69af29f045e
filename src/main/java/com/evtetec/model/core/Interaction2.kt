/*
 * Models user interactions as a closed set of three kinds: generated, direct (carrying a Uri
 * action) and menus. Menu2 holds a list of Interaction2, so a menu can contain any kind, including
 * further menus, and its equality and hash reach through that whole tree. Each enum pairs its
 * constants with a lowercase string value. Every subclass implements equality over all of its
 * constructor fields and builds its hash by multiplying by 31 in field order.
 */
package com.evtetec.model.core

import android.net.Uri

sealed class Interaction2 {

    enum class InteractionType(val value: String) {
        GENERATED("generated"),
        DIRECT("direct"),
        MENU("menu")
    }

    enum class Level(val value: String) {
        DESTRUCTIVE("destructive"),
        /**
         * Value strings drop underscores, so NON_DESTRUCTIVE maps to nondestructive; ANTI_READING
         * and NOT_APPLICABLE follow the same rule.
         */
        NON_DESTRUCTIVE("nondestructive")
    }

    /**
     * Shares READING, ANTI_READING, LEFT and RIGHT with SwipeDirection, but it is a separate type,
     * so values of the two cannot be mixed.
     */
    enum class Gravity(val value: String) {
        READING("reading"),
        ANTI_READING("antireading"),
        LEFT("left"),
        RIGHT("right"),
        CENTER("center")
    }

    enum class Invocation(val value: String) {
        TAP("tap"),
        INLINE("inline"),
        SWIPE("swipe"),
        SELECT("select")
    }

    enum class SwipeDirection(val value: String) {
        READING("reading"),
        ANTI_READING("antireading"),
        LEFT("left"),
        RIGHT("right"),
        NOT_APPLICABLE("notapplicable")
    }

    enum class Placement(val value: String) {
        SUBMENU("submenu"),
        INLINE("inline")
    }

    /**
     * Only invocation is public; the other fields are visible only through equals, hashCode and
     * toString.
     */
    class Generated(
        private val id: String,
        private val level: Level,
        private val gravity: Gravity,
        val invocation: Invocation,
        private val direction: SwipeDirection
    ) : Interaction2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Generated) return false

            if (id != other.id) return false
            if (level != other.level) return false
            if (gravity != other.gravity) return false
            if (invocation != other.invocation) return false
            if (direction != other.direction) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is ((((h(id)*31 + h(level))*31 + h(gravity))*31 + h(invocation))*31 +
            // h(direction)), with Int overflow wrapping. Enum hashes are identity hashes, so the
            // result can differ between runs.
            var result = id.hashCode()
            result = 31 * result + level.hashCode()
            result = 31 * result + gravity.hashCode()
            result = 31 * result + invocation.hashCode()
            result = 31 * result + direction.hashCode()
            return result
        }

        override fun toString(): String {
            return "Generated(id=$id, level=$level, gravity=$gravity, invocation=$invocation, direction=$direction)"
        }
    }

    /**
     * action is the only public field. title and icon may be null and then add 0 to the hash.
     */
    class Direct(
        private val id: String,
        private val level: Level,
        private val gravity: Gravity,
        val action: Uri,
        private val title: String?,
        private val icon: String?
    ) : Interaction2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Direct) return false

            if (id != other.id) return false
            if (level != other.level) return false
            if (gravity != other.gravity) return false
            if (action != other.action) return false
            if (title != other.title) return false
            if (icon != other.icon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + level.hashCode()
            result = 31 * result + gravity.hashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Direct(id=$id, level=$level, gravity=$gravity, action=$action, title=$title, icon=$icon)"
        }


    }

    /**
     * Nested interactions are compared by list equality, element by element in order, so the same
     * items in another order make the menus unequal.
     */
    class Menu2(
        private val id: String,
        private val level: Level,
        private val gravity: Gravity,
        private val title: String?,
        private val icon: String?,
        private val placement: Placement,
        private val interactions: List<Interaction2>
    ) : Interaction2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Menu2) return false

            if (id != other.id) return false
            if (level != other.level) return false
            if (gravity != other.gravity) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (placement != other.placement) return false
            if (interactions != other.interactions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + level.hashCode()
            result = 31 * result + gravity.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + placement.hashCode()
            result = 31 * result + interactions.hashCode()
            return result
        }

        override fun toString(): String {
            // The printed name is Menu, not Menu2.
            return "Menu(id=$id, level=$level, gravity=$gravity, title=$title, icon=$icon, placement=$placement, interactions=$interactions)"
        }


    }
}
