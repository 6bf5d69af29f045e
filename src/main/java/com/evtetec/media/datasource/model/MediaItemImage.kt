/*
 * Groups the Crop variants of one named image; both fields may be null.
 */
package com.evtetec.media.datasource.model

data class MediaItemImage(val name:String?=null, val crops:List<Crop>?=null){

}
