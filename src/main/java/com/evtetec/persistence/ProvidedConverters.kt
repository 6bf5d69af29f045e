/*
 * Room does not construct this converter; an instance must be supplied to the database builder.
 */
package com.evtetec.persistence

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class ProvidedConverters
