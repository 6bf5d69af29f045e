/*
 * Requires implementers to expose a string id; nothing here constrains its format.
 */
package com.evtetec.identity.core

interface Identifiable {
    val id: String
}
