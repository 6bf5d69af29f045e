/*
 * Holds one podcast's id, title, text, behaviors, links, styles and optional tap Uri, and is
 * identified through Identifiable by its id. Equality, hashing and the string form all cover every
 * constructor property, including the private links and styles.
 */
package com.evtetec.model.abcnews.podcast

import android.net.Uri
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Link2
import com.evtetec.prism.card.Card2
import com.evtetec.widget.styleabletext.StylingInfo

class Podcast2(
        override val id: String,
        val title: String,
        val text: String,
        val behaviors: List<Card2.AdCard.BodyComponent2.Behavior>,
        private val links: List<Link2>,
        private val styles: List<StylingInfo>,
        val tapAction: Uri?
) : Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null or non-Podcast2 value stops here. Each later branch returns false at the first
        // property that differs, so two instances are equal only when all seven properties match.
        if (other !is Podcast2) {
            return false
        } else if (id != other.id) {
            return false
        } else if (title != other.title) {
            return false
        } else if (text != other.text) {
            return false
        } else if (behaviors != other.behaviors) {
            return false
        } else if (links != other.links) {
            return false
        } else if (styles != other.styles) {
            return false
        } else if (tapAction != other.tapAction) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven properties that equals compares, multiplying by 31 at each step, so
        // equal instances get equal hashes. A null tapAction adds 0.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + behaviors.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + styles.hashCode()
        result = 31 * result + (tapAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Uses the label Podcast, the alias name, rather than Podcast2, and also prints the
        // private links and styles.
        return "Podcast(id=$id, title=$title, text=$text, behaviors=$behaviors, links=$links, styles=$styles, tapAction=$tapAction)"
    }
}

/** The name some callers use for [Podcast2]. */
typealias Podcast = Podcast2
