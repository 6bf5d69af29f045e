/*
 * Enumerates three date kinds: Publication, Modified and Iso.
 */
package com.evtetec.model.core

enum class DateType {
    Publication, Modified, Iso
}
