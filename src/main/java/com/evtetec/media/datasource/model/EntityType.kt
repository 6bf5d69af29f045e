/*
 * Tags a MediaItem as long-form or short-form; MediaItem's entityType defaults to null.
 */
package com.evtetec.media.datasource.model

enum class EntityType {
    LONG_FORM,
    SHORT_FORM
}
