/*
 * Loading, loaded or failed state of the content metadata for the view.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

sealed class ContentMetadataStatus {
	object Loading : ContentMetadataStatus()
	data class Completed(val contentMetadata: ContentMetadata) : ContentMetadataStatus()
	object Error : ContentMetadataStatus()
}
