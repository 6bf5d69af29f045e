/*
 * Lets Retrofit write enum parameters as strings, using the Moshi @Json name on the constant if
 * present, else toString(); returning null for non-enum types leaves them to other factories.
 */
package com.evtetec.net

import com.squareup.moshi.Json
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<Enum<*>, String>? {

        if (type is Class<*> && type.isEnum) {
            return Converter<Enum<*>, String> { enum: Enum<*> -> jsonName(enum) }
        }

        return null
    }

    private fun jsonName(enum: Enum<*>): String {
        // A reflection failure and a missing annotation both end up as null here.
        val jsonName = runCatching {
            enum.javaClass.getField(enum.name).getAnnotation(Json::class.java)?.name
        }.getOrNull()
        return jsonName ?: enum.toString()
    }
}
