/*
 * Gives the first paragraph's text, or an empty string when the list is empty.
 */
package com.evtetec.model.core

val List<Paragraph>.firstParagraphText: String
    get() = firstOrNull()?.text ?: ""
