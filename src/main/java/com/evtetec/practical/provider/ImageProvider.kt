/*
 * Maps an image name and a dark-theme flag to an Int, or to null.
 */
package com.evtetec.practical.provider

import androidx.compose.runtime.Stable

@Stable
public fun interface ImageProvider {

    public fun getImage(imageName: String, darkTheme: Boolean): Int?
}
