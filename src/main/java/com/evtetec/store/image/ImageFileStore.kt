/*
 * Declares an internal ImageFileStore that extends StringConverter with type argument Any.
 */
package com.evtetec.store.image

import com.evtetec.persistence.StringConverter

internal class ImageFileStore : StringConverter<Any>()
