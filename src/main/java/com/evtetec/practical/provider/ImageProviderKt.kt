package com.evtetec.practical.provider

/**
 * Looks the image up for the light theme.
 */
public fun ImageProvider.getImage(imageName: String): Int? = getImage(imageName, darkTheme = false)
