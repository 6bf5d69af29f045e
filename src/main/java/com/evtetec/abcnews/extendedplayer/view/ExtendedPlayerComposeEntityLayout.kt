/*
 * Hosts a layout fragment for the current video inside an AndroidViewBinding container. It
 * replaces the fragment when the video or airing changes and otherwise only updates visibility.
 * The two remembered ids record what the container currently shows, and the update block compares
 * them on each pass.
 */
package com.evtetec.abcnews.extendedplayer.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.evtetec.abcnews.core.databinding.ExtendedPlayerComposeEntityLayoutBinding
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragment
import com.evtetec.media.ui.buildingblocks.utils.findFragmentManager

/**
 * The up-next entity layout shown below the extended player (ExtendedPlayerComposeView places it
 * under the video's metadata).
 */
@Composable
fun ComposePlayerEntityLayout(
    videoId: String,
    airingId: String,
    playlistId: String?,
    isVisible: Boolean
) {
    var loadedVideoId by remember { mutableStateOf("") }
    var loadedAiringId by remember { mutableStateOf("") }
    AndroidViewBinding(ExtendedPlayerComposeEntityLayoutBinding::inflate) {
        // Only swap the entity layout fragment when the video or airing changes.
        if (videoId != loadedVideoId || airingId != loadedAiringId) {
            // A change of playlistId alone does not bring a new fragment, and airingId never
            // reaches the fragment, though changing it forces a reload. A playlist p1 becomes the
            // query map playlist to p1, while a null playlist sends no query parameters.
            val parameters = playlistId?.let { mapOf("playlist" to it) }
            val fragment = createLayoutFragment(LayoutIdentifier.IdLayoutIdentifier(videoId, queryParams = parameters))
            val transaction = root.context.findFragmentManager().beginTransaction()
            // The binding's root FrameLayout is the fragment container, so replace swaps out
            // whatever fragment it held before.
            transaction.replace(root.id, fragment)
            // commit schedules the transaction rather than running it at once. The ids are updated
            // straight after, so a later pass with the same ids starts no second transaction.
            transaction.commit()
            loadedVideoId = videoId
            loadedAiringId = airingId
        }
        // Visibility is set on every pass, even without a swap, and GONE hides the container
        // without removing its fragment.
        root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
