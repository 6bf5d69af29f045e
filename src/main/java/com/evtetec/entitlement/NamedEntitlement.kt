/*
 * Base entitlement with a name that Room is told to ignore when persisting.
 */
package com.evtetec.entitlement

import androidx.room.Ignore

open class NamedEntitlement(@Ignore val name: String)
