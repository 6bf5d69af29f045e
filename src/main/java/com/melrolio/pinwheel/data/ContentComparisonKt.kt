/*
 * Compares with equals, so a null first argument always yields false.
 */
package com.melrolio.pinwheel.data

fun isSameContent(content: ContentItem?, other: ContentItem) = content == other
