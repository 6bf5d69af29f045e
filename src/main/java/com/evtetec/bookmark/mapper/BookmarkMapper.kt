package com.evtetec.bookmark.mapper

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.core.Converter
import com.evtetec.core.TypeTranslator
import com.evtetec.model.core.ModelReference

/** Maps bookmarks between Unison models and local app models. */
interface BookmarkMapper {

    /** Translates between Unison preferences and local bookmark models. */
    fun getPreferenceMapper():
        TypeTranslator<Preference, ModelReference.TypedReference<*>>

    /** Converts an identifier pair to a local bookmark model. */
    fun getIdentifierMapper():
        Converter<Pair<String, String>, ModelReference.TypedReference<*>>
}
