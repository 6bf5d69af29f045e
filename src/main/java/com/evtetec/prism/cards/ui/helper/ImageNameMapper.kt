/*
 * Contract that maps an image name to a resolved name or null, marked stable for Compose.
 */
package com.evtetec.prism.cards.ui.helper

import androidx.compose.runtime.Stable

@Stable
interface ImageNameMapper
{
    fun resolveImageName(imageName:String):String?
}
