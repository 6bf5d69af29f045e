package com.evtetec.media.ui.feature.pictureinpicture

import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlReceiver

/**
 * Holder for a MediaControlReceiver.
 *
 * @property receiver The MediaControlReceiver to be held, if any.
 */
internal data class PictureInPictureActionsReceiverHolder(val receiver: MediaControlReceiver?)
