/*
 * Enumerates the four edges of a box: start, top, end, bottom.
 */
package com.evtetec.cuento.compose.components

enum class Edge {
    START,
    TOP,
    END,
    BOTTOM
}
