/*
 * Declares three alignment constants, LEFT, CENTER and RIGHT, carrying no data or behavior.
 */
package com.evtetec.activity.home.view

enum class Alignment {
    LEFT,
    CENTER,
    RIGHT,
}
