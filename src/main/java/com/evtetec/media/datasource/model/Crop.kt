/*
 * Holds one image variant: an optional name, its URL and its ImageSize.
 */
package com.evtetec.media.datasource.model

data class Crop(val name:String?,
                 val url:String,
                 val size: ImageSize){
}
