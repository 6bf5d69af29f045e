/*
 * StringConverter with java.util.UUID as its source type, declaring no members.
 */
package com.evtetec.persistence

import java.util.UUID

internal class UuidConverter : StringConverter<UUID>()
