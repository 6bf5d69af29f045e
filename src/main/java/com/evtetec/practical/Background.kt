package com.evtetec.practical

/**
 * Determines the background drawn behind the container's content.
 */
sealed class Background {
    /**
     * This does not create a background.
     */
    data object NoBackground : Background()

    /**
     * Plain, flat single color plane behind the container's content.
     */
    data class Color(
        val color: ColorSource,
    ) : Background()
}
