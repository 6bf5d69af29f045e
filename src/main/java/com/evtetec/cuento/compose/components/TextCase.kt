package com.evtetec.cuento.compose.components

/**
 * Three case options: NONE, UPPERCASE and LOWERCASE.
 */
enum class TextCase {
    NONE,
    UPPERCASE,
    LOWERCASE
}
