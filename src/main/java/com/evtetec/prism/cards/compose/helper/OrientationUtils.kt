package com.evtetec.prism.cards.compose.helper

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT

/**
 * Checks if the device's orientation in degrees matches landscape mode.
 *
 * Landscape is defined as an angle from 75 (inclusive) to 106 (exclusive) degrees.
 *
 * @param orientationDegree The angle of the device's orientation in degrees (0-359).
 * @return `true` if the angle falls within the landscape range, otherwise `false`.
 */
fun isLandscapeRotation(orientationDegree: Int): Boolean =
    orientationDegree in 75..105

/**
 * Checks if the device's orientation in degrees matches portrait mode.
 *
 * Portrait is defined as an angle from 345 to 360 degrees (inclusive) or at most 15 degrees.
 *
 * @param orientationDegree The angle of the device's orientation in degrees (0-359).
 * @return `true` if the angle falls within the portrait range, otherwise `false`.
 */
fun isPortraitRotation(orientationDegree: Int): Boolean =
    orientationDegree in 345..360 || orientationDegree <= 15

/**
 * Checks if the specified orientation (portrait or landscape) matches the current device rotation.
 *
 * This method determines whether the current orientation is either portrait or landscape based on
 * the rotation angle provided. It then compares the determined orientation with the specified target
 * orientation to check for a match.
 *
 * @param orientationDegree The current rotation angle in degrees.
 * @param orientation The orientation to compare with, either [ORIENTATION_PORTRAIT] or [ORIENTATION_LANDSCAPE].
 *
 * @return `true` if the current rotation angle corresponds to the specified orientation (portrait or landscape),
 * `false` otherwise.
 */
fun isOrientationMatch(orientationDegree: Int, orientation: Int): Boolean =
    (isPortraitRotation(orientationDegree) && orientation == ORIENTATION_PORTRAIT) ||
        (isLandscapeRotation(orientationDegree) && orientation == ORIENTATION_LANDSCAPE)
