/*
 * Hosts a single video player fragment inside a FragmentContainerView that it adds to a parent
 * ViewGroup, and finds that fragment in the FragmentManager by a player id tag. bind must run
 * first, because it records the tag and creates or resizes the container. showVideoPlayerFragment
 * then does one of two things. It commits a new fragment, either at once if the parent is attached
 * to a window or on its first attach, or it moves an existing fragment's view into this container.
 * removeVideoPlayerFragment removes the tagged fragment. The callbacks get true when a fragment
 * was created or its view was moved, and false otherwise.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.evtetec.log.LogRegistry
import com.evtetec.media.video.VideoFragmentFactory
import com.evtetec.media.video.model.CardStyle
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.model.core.AspectRatio

/**
 * @param parentView the view to which the video player container is added
 * @param fragmentManager the fragment manager used to add, show and remove video player fragments
 * @param videoPlayerFragmentContainerId the id of the container to be added to the parent view
 */
internal class VideoPlayerContainer(
    private val parentView: ViewGroup,
    private val fragmentManager: FragmentManager,
    private @IdRes val videoPlayerFragmentContainerId: Int = View.generateViewId(),
) {

    /**
     * Set by bind. Every lookup, commit and log line below uses it as the fragment tag.
     */
    private var playerId: String? = null

    /**
     * Suppresses the lint resource-type check on assigning the generated Int to id.
     */
    @SuppressLint("ResourceType")
    private fun addContainerView(mediaAspectRatio: AspectRatio) {
        parentView.addView(
            FragmentContainerView(parentView.context).apply {
                // These are ConstraintLayout params, so the ratio only takes effect when the
                // parent is a ConstraintLayout.
                applyAspectRatio(mediaAspectRatio)
                // bind later finds the container by this id, and fragment transactions use it as
                // their target.
                id = videoPlayerFragmentContainerId
                // Keeps this container out of view state saving and restoring.
                isSaveEnabled = false
            },
        )
    }

    private fun attachVideoPlayerFragment(
        configuration: VideoPlayerConfig,
        onAttached: (Boolean) -> Unit,
    ) {
        parentView.apply {
            // Fragments are committed only while the parent is attached to a window. Otherwise the
            // same work waits for the attach listener below.
            if (isAttachedToWindow) {
                // Checks the tag again so that an existing fragment is not replaced by a new one.
                val videoPlayerFragment = fragmentManager.findFragmentByTag(playerId)
                log("[attachVideoPlayerFragment.onAttached] videoId[${configuration.videoId}], videoPlayerFragment $videoPlayerFragment")
                val fragmentCreated = videoPlayerFragment == null
                if (fragmentCreated) {
                    log("[attachVideoPlayerFragment.onAttached] create new VideoPlayerFragment")
                    // commitNow runs synchronously, so the fragment exists before onAttached is
                    // called. Allowing state loss lets the commit go through after state has been
                    // saved.
                    fragmentManager.beginTransaction()
                        .replace(
                            videoPlayerFragmentContainerId,
                            createVideoPlayerFragment(configuration),
                            playerId,
                        ).commitNowAllowingStateLoss()
                }

                onAttached.invoke(fragmentCreated)
            } else {
                // Captures the tag now, so a later bind with another id does not change which tag
                // the deferred commit uses.
                val pendingPlayerId = playerId
                addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            // The listener unregisters itself, so the deferred work runs only on
                            // the first attach.
                            removeOnAttachStateChangeListener(this)
                            val videoPlayerFragment = fragmentManager.findFragmentByTag(pendingPlayerId)
                            log("[attachVideoPlayerFragment.onAttached] videoId[${configuration.videoId}], videoPlayerFragment $videoPlayerFragment")
                            val fragmentCreated = videoPlayerFragment == null
                            if (fragmentCreated) {
                                log("[attachVideoPlayerFragment.onAttached] create new VideoPlayerFragment")
                                fragmentManager.beginTransaction()
                                    .replace(
                                        videoPlayerFragmentContainerId,
                                        createVideoPlayerFragment(configuration),
                                        pendingPlayerId,
                                    ).commitNowAllowingStateLoss()
                            }
                            onAttached(fragmentCreated)
                        }

                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    },
                )
            }
        }
    }

    /**
     * A null video id or container id becomes an empty string. Location, card style and type are
     * fixed values.
     */
    private fun createVideoPlayerFragment(configuration: VideoPlayerConfig): Fragment {
        val videoPlayerParams = configuration.videoPlayerParams
        return VideoFragmentFactory.newInstance(
            fragmentId = configuration.playerId,
            videoId = configuration.videoId ?: "",
            containerId = videoPlayerParams.containerId ?: "",
            videoOrigin = PlayerLocation.EMBED,
            mediaPageViewType = CardStyle.CARD,
            type = "VIDEO",
            params = toAnalyticsMap(configuration.videoPlayerParams),
            isMuted = videoPlayerParams.isMuted,
            startType = videoPlayerParams.startType,
            immersiveType = videoPlayerParams.immersiveType,
        )
    }

    private fun log(string: String) {
        // Each message carries the current tag as a prefix and goes to the warning sink.
        LogRegistry.warningSink.log("playerId[$playerId] $string")
    }

    /**
     * Detaches the fragment's view from whatever ViewGroup holds it. It does nothing if the view
     * or its parent is null.
     */
    private fun Fragment.removeViewFromParent() {
        (this.view?.parent as? ViewGroup)?.let {
            log("Fragment.removeViewFromParent")
            it.removeView(this.view)
        }
    }

    /**
     * Records the tag, then resizes the container if one with this id already exists in the
     * parent, or adds a new one. Calling bind again on the same parent therefore never adds a
     * second container.
     */
    fun bind(playerId: String, mediaAspectRatio: AspectRatio) {
        log("[bind] playerId $playerId aspectRatio $mediaAspectRatio")
        this.playerId = playerId

        parentView.findViewById<FragmentContainerView>(videoPlayerFragmentContainerId)?.let {
            it.applyAspectRatio(mediaAspectRatio)
        } ?: addContainerView(mediaAspectRatio)
    }

    /**
     * Synchronously removes the fragment tagged with the current player id. It does nothing when
     * no such fragment is found.
     */
    fun removeVideoPlayerFragment() {
        with(fragmentManager) {
            val fragment = findFragmentByTag(playerId)
            log("[removeVideoPlayerFragment] found fragment $fragment")
            if (fragment != null) {
                log("[removeVideoPlayerFragment] removed")
                beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }

    fun showVideoPlayerFragment(
        videoPlayerConfiguration: VideoPlayerConfig,
        onBecameVisible: (Boolean) -> Unit,
    ) {
        with(fragmentManager) {
            val videoPlayerFragment = findFragmentByTag(playerId)
            log("[showVideoPlayerFragment] videoId[${videoPlayerConfiguration.videoId}], videoPlayerFragment found[${videoPlayerFragment != null}]")
            // No fragment is registered under this tag, so one is created through the attach path
            // and its result is passed straight to the callback.
            if (videoPlayerFragment == null) {
                attachVideoPlayerFragment(
                    configuration = videoPlayerConfiguration,
                    onAttached = { onBecameVisible(it) },
                )
            } else {
                // Relies on bind having already added the container with this id.
                val containerView = parentView.findViewById<FragmentContainerView>(videoPlayerFragmentContainerId)
                // If the fragment exists but its view sits under some other parent, the view is
                // moved here and true is reported. If it is already in this container, false is
                // reported.
                if (videoPlayerFragment.view?.parent != containerView) {
                    // A view can have only one parent, so addView would throw unless the view is
                    // detached first.
                    videoPlayerFragment.removeViewFromParent()
                    containerView.addView(
                        videoPlayerFragment.view,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        ),
                    )
                    onBecameVisible(true)
                } else {
                    onBecameVisible(false)
                }
            }
        }
    }
}
