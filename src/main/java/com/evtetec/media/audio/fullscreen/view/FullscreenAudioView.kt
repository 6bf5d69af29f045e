/*
 * Drives the fullscreen audio player screen by mapping each restored view state onto a loading,
 * playback or error presentation. The metadata panel is updated only when the player is not in
 * error. Once the binding is ready, bindViews creates sub-bindings over the same root, and then
 * setUpControls builds the skip, play/pause, buffering and seek-bar controls from them. Control
 * events are merged and relayed to the courier, while back-button and retry clicks become view
 * intents. A media player is attached to the controls only while controlsShown is false, and
 * hideControls disposes them and clears that flag.
 */
package com.evtetec.media.audio.fullscreen.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.R
import com.evtetec.media.audio.fullscreen.databinding.ActivityFullscreenAudioPlayerBinding
import com.evtetec.media.audio.fullscreen.databinding.AnimatedImageBinding
import com.evtetec.media.audio.fullscreen.databinding.ButtonBarBinding
import com.evtetec.media.audio.fullscreen.databinding.ExpandableSeekBarBinding
import com.evtetec.media.audio.fullscreen.databinding.FullscreenControlsBinding
import com.evtetec.media.audio.fullscreen.databinding.ToolbarBinding
import com.evtetec.media.audio.fullscreen.viewmodel.ContentMetadata
import com.evtetec.media.audio.fullscreen.viewmodel.ContentMetadataStatus
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewState
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.controls.ControllerBase
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.shared.BufferingControl
import com.evtetec.media.controls.shared.SkipControl
import com.evtetec.media.controls.shared.audio.PlayPauseControl
import com.evtetec.media.controls.shared.audio.SeekBarControl
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.media.player.MediaPlayer
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.ui.widgets.unison.loadUrl
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

/**
 * FullscreenAudioView is responsible for controlling the initialization and
 * lifecycle of playback controls and for updating the UI based on changes to
 * the state of the playback controls or audio player.
 *
 * @param savedStateRegistry Saves and restores the view state.
 * @param exceptionHandler Hook for handling exceptions.
 * @param skipAmountSeconds The amount in seconds to skip back or forward when the skip button is tapped.
 * @param activityHelper Used to decide whether the play/pause button is hidden on a playback error.
 * @param courier Used to send control events.
 */
internal class FullscreenAudioView(
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val skipAmountSeconds: Int = 30,
    private val activityHelper: ActivityHelper,
    private val courier: Courier
) : BindingMviView<ActivityFullscreenAudioPlayerBinding, PlayerIntent, FullscreenAudioPlayerViewState>(savedStateRegistry, savedStateKey, exceptionHandler) {

    /**
     * Function object that inflates the root activity binding for this view.
     */
    override val bindingInflater = ActivityBindingInflater

    /**
     * Holds every control built in setUpControls: attachMediaPlayer attaches each one and
     * hideControls disposes each one. Because it is lateinit, reading it before onBindingReady has
     * run throws.
     */
    private lateinit var controls: List<ControllerBase>
    /**
     * These four sub-bindings are assigned in bindViews, and setUpControls and the show methods
     * depend on them.
     */
    private lateinit var contentLoadingBinding: AnimatedImageBinding
    private lateinit var contentPlaybackBinding: ExpandableSeekBarBinding
    private lateinit var contentMetadataBinding: FullscreenControlsBinding
    private lateinit var contentToolbarBinding: ToolbarBinding
    /**
     * Stays null until the error layout inflates and onErrorInflated runs. setErrorVisible and
     * showErrorMessage use this null check to tell whether the error views exist yet.
     */
    private var errorBinding: ButtonBarBinding? = null

    private lateinit var fastForwardRewindControl: SkipControl
    private lateinit var playPauseControl: PlayPauseControl
    private lateinit var loadingControl: BufferingControl
    private lateinit var seekBarControl: SeekBarControl
    /**
     * True once the current media player has been attached to every control. Repeated Active
     * states therefore do not attach it again until hideControls resets the flag.
     */
    private var controlsShown = false

    /**
     * The toolbar back button is the only intent source here. It reads contentToolbarBinding,
     * which is set by bindViews.
     */
    override fun createIntentSources(): List<Observable<out PlayerIntent>> =
        listOf(
            contentToolbarBinding.backButton.clicks().map(this::toCloseAction)
        )

    /**
     * The order matters, because setUpControls reads contentPlaybackBinding and
     * contentLoadingBinding, which bindViews assigns.
     */
    override fun onBindingReady() {
        bindViews()
        setUpControls()
    }

    /**
     * Disposes the controls and clears controlsShown, so the next Active state attaches the player
     * again.
     */
    override fun onViewStopped() {
        hideControls()
    }

    /**
     * showing is false only for Error, so the error message replaces the metadata without being
     * overwritten. Idle and Stopped both show loading. Prepared and PlaybackEnded leave the player
     * area unchanged but still refresh the metadata.
     */
    override fun restoreState(viewState: FullscreenAudioPlayerViewState, savedState: Bundle?) {
        val showing = when (val state = viewState.playerStatus) {
            PlayerState.Idle -> {
                showLoading()
                true
            }
            PlayerState.Stopped -> {
                showLoading()
                true
            }
            is PlayerState.Error -> {
                showPlayerError(state.playerErrorType, state.code)
                false
            }
            is PlayerState.Active -> {
                startPlayback(state.mediaPlayer)
                true
            }
            is PlayerState.Prepared -> { true }
            is PlayerState.PlaybackEnded -> { true }
        }
        // For example, Active with metadata Completed starts playback and then fills in the title,
        // subtitle and thumbnail. Error with any metadata status only shows the error.
        if (showing) {
            when (val status = viewState.contentMetadataStatus) {
                ContentMetadataStatus.Loading -> showMetadataLoading()
                is ContentMetadataStatus.Completed -> showContentMetadata(status.contentMetadata)
                ContentMetadataStatus.Error -> clearContentMetadata()
            }
        }
    }

    private fun attachMediaPlayer(mediaPlayer: MediaPlayer?) {
        // A null player, or controls that are already attached, leave everything unchanged.
        // controlsShown is set only after all controls have been attached.
        if (mediaPlayer != null && !controlsShown) {
            for (c in controls) {
                c.attach(mediaPlayer)
            }
            controlsShown = true
        }
    }

    /**
     * Maps each back-button click to Dismiss, ignoring the Unit argument.
     */
    private fun toCloseAction(it: Unit) = PlayerIntent.Dismiss

    /**
     * Attaches the player first, then swaps the buffering indicator for the visible, enabled
     * controls and hides the error layout.
     */
    private fun startPlayback(mediaPlayer: MediaPlayer?) {
        attachMediaPlayer(mediaPlayer)
        loadingControl.hide()
        setControlsVisible(visible = true)
        setErrorVisible(false)
        setPlayPauseEnabled(true)
        setSeekBarEnabled(true)
        contentMetadataBinding.titleText.isSelected = true
    }


    /**
     * A null metadata or null fields give an empty title and subtitle. The lambda passed to
     * loadUrl applies the placeholder background. Both texts are made visible again after
     * showMetadataLoading hid them.
     */
    private fun showContentMetadata(contentMetadata: ContentMetadata?) {
        contentMetadataBinding.apply {
            icon.loadUrl(contentMetadata?.thumbnailUrl) {
                icon.setThumbnailPlaceholder()
            }

            titleText.text = contentMetadata?.title.orEmpty()
            subtitleText.text = contentMetadata?.subtitle.orEmpty()

            titleText.makeVisible()
            subtitleText.makeVisible()
        }
    }

    /**
     * Used when metadata fails: the placeholder replaces the thumbnail and the texts are emptied.
     * Their visibility is left as it was, so texts hidden by showMetadataLoading stay invisible.
     */
    private fun clearContentMetadata() {
        contentMetadataBinding.apply {
            icon.setThumbnailPlaceholder()
            titleText.text = ""
            subtitleText.text = ""
        }
    }

    /**
     * Calls setMetadataVisible(true) first and then hides the two texts again. Only the icon stays
     * shown, filled with the color from clearThumbnail.
     */
    private fun showMetadataLoading() {
        setMetadataVisible(true)
        contentMetadataBinding.icon.clearThumbnail()
        contentMetadataBinding.titleText.makeInvisible()
        contentMetadataBinding.subtitleText.makeInvisible()

    }

    /**
     * Disposes the controls before showing the buffering indicator, so a later Active state
     * re-attaches the player. Play/pause stays hidden through isLoading, while skip and the seek
     * bar are shown but disabled.
     */
    private fun showLoading() {
        hideControls()
        loadingControl.show()
        setErrorVisible(false)
        setControlsVisible(visible = true, isLoading = true)
        setPlayPauseEnabled(false)
        setSeekBarEnabled(false)
    }

    /**
     * Hides buffering, controls and metadata, shows the error text, then disposes the controls.
     * The seek bar is reset to zero with placeholder times. In landscape, on a device without a
     * play/pause button, the play button is also made gone.
     */
    private fun showPlayerError(playerErrorType: PlayerErrorType, code: String) {
        loadingControl.hide()
        setControlsVisible(visible = false)
        setMetadataVisible(false)
        showErrorMessage(playerErrorType, code)
        setSeekBarEnabled(false)
        hidePlayPauseIfUnsupported()
        hideControls()
    }

    /**
     * setErrorVisible runs first so the error layout can be shown. If errorBinding is still null
     * afterwards, the method returns without setting any text.
     */
    private fun showErrorMessage(playerErrorType: PlayerErrorType, code: String) {
        setErrorVisible(true)
        (errorBinding ?: return).apply {
            when (playerErrorType) {
                PlayerErrorType.CONNECTION -> {
                    valueText.setText(R.string.error_value_connection)
                    labelText.setText(R.string.error_label_connection)
                }

                // Unknown and authorization errors share the generic texts. Only the label
                // includes the error code, which is formatted into error_label_generic.
                PlayerErrorType.UNKNOWN, PlayerErrorType.AUTHORIZATION -> {
                    valueText.setText(R.string.error_value_generic)
                    labelText.text = labelText.context.getString(R.string.error_label_generic, code)
                }
            }
        }
    }

    /**
     * Applies one visibility to the title, subtitle and icon together.
     */
    private fun setMetadataVisible(visible: Boolean) {
        contentMetadataBinding.apply {
            titleText.setVisibleOrInvisible(visible)
            subtitleText.setVisibleOrInvisible(visible)
            icon.setVisibleOrInvisible(visible)
        }
    }

    /**
     * For example, visible=true with isLoading=true shows skip and the seek bar but hides
     * play/pause, while visible=false hides all three. The buffering control is not handled here.
     */
    private fun setControlsVisible(visible: Boolean, isLoading: Boolean = false) {
        setControlVisible(playPauseControl, visible && !isLoading)
        setControlVisible(fastForwardRewindControl, visible)
        setControlVisible(seekBarControl, visible)
    }

    /**
     * Hides the play button only when both conditions hold: the activity is in landscape and the
     * device info reports no play/pause button.
     */
    private fun hidePlayPauseIfUnsupported() {
        if (activityHelper.isLandscape() && activityHelper.deviceInfo.hasPlayPauseButton.not()) {
            contentPlaybackBinding.playButton.makeGone()
        }
    }

    /**
     * Enables or disables play/pause together with both skip buttons.
     */
    private fun setPlayPauseEnabled(enabled: Boolean) {
        playPauseControl.setControlEnabled(enabled)
        fastForwardRewindControl.setControlsEnabled(enabled)
    }

    /**
     * Always resets progress to 0 and sets the thumb visibility. Only when disabling are the
     * elapsed and duration texts replaced by the placeholder; remainingText is left untouched.
     */
    private fun setSeekBarEnabled(enabled: Boolean) {
        seekBarControl.setSeekEnabled(enabled)

        contentPlaybackBinding.apply {
            seekBar.setSeekThumbVisible(enabled)
            seekBar.progress = 0
            if (!enabled) {
                val text = root.context.getString(R.string.time_placeholder)
                elapsedText.text = text
                durationText.text = text
            }
        }
    }

    /**
     * Set up bindings for each view in the fullscreen audio experience.
     */
    private fun bindViews() {
        // All four sub-bindings bind to the same root view, so each one looks up its views inside
        // the single activity layout.
        contentLoadingBinding = AnimatedImageBinding.bind(binding.root)
        contentPlaybackBinding = ExpandableSeekBarBinding.bind(binding.root)
        contentMetadataBinding = FullscreenControlsBinding.bind(binding.root)
        contentToolbarBinding = ToolbarBinding.bind(binding.root)

        // errorBinding is set only through this listener, when the error layout inflates.
        binding.errorLayout.setOnInflateListener { _, view ->
            onErrorInflated(view)
        }
    }

    /**
     * Initialize bindings for the views necessary to show a playback error.
     **/
    private fun onErrorInflated(view: View) {
        // Retry clicks are turned into intents through bindIntents. errorBinding is assigned last,
        // after the click stream is wired.
        val binding = ButtonBarBinding.bind(view)

        binding.actionButton.clicks()
            .map { onRetryClicked(it) }
            .bindIntents()

        errorBinding = binding
    }

    private fun onRetryClicked(it: Unit): PlayerIntent {
        // A retry sends a Retry control event and then emits Release as the view intent.
        sendControlEvent(courier, PlayerControlEvent.Retry)
        return PlayerIntent.Release
    }

    /**
     * Creates the playback controls and forwards the events they produce to the courier.
     */
    private fun setUpControls() {
        // The same skipAmountSeconds applies to both the forward and the rewind button.
        fastForwardRewindControl = SkipControl(
            contentPlaybackBinding.forwardButton,
            contentPlaybackBinding.rewindButton,
            skipAmountSeconds
        )
        // The play button is passed for both of the first two parameters.
        playPauseControl = PlayPauseControl(
            contentPlaybackBinding.playButton,
            contentPlaybackBinding.playButton,
            null,
            false,
            false
        )
        loadingControl = BufferingControl(contentLoadingBinding.animatedImage)
        seekBarControl = SeekBarControl(
            contentPlaybackBinding.seekBar,
            contentPlaybackBinding.elapsedText,
            contentPlaybackBinding.durationText,
            contentPlaybackBinding.remainingText,
            false
        )

        // This list order is the order in which controls are attached and disposed. It includes
        // loadingControl, whose events are not merged below.
        controls = listOf(
            fastForwardRewindControl,
            playPauseControl,
            loadingControl,
            seekBarControl
        )

        // Only skip, play/pause and seek-bar events are merged, and each one is relayed through
        // onControlEvent. The subscription is handed to addDisposable.
        val skipEvents = fastForwardRewindControl.events()
        val playPauseEvents = playPauseControl.events()
        val controlEvents = Observable.merge(skipEvents, playPauseEvents, seekBarControl.events())
        val disposable = controlEvents.subscribeBy(onNext = this::onControlEvent)
        disposable.addDisposable()
    }

    /**
     * Relays a control event to the courier.
     */
    private fun onControlEvent(it: PlayerControlEvent) {
        sendControlEvent(courier, it)
    }

    /**
     * Showing always makes the error layout visible. Hiding acts only once errorBinding exists, so
     * an error layout that was never inflated is not touched.
     */
    private fun setErrorVisible(visible: Boolean) {
        if (visible) {
            binding.errorLayout.makeVisible()
        } else {
            if (errorBinding != null) {
                binding.errorLayout.makeInvisible()
            }
        }
    }

    private fun setControlVisible(control: ControllerBase, show: Boolean) {
        if (show) {
            control.show()
        } else {
            control.hide()
        }
    }

    private fun ExpandableTravelSeekBar.setSeekThumbVisible(visible: Boolean) {
        // Alpha uses the 0..255 range, where 255 is a fully opaque thumb and 0 a fully transparent
        // one. A disabled seek bar therefore shows no thumb.
        thumb.alpha = if (visible) 255 else 0
    }

    private fun AppCompatImageView.setThumbnailPlaceholder() {
        setBackgroundResource(R.drawable.fullscreen_placeholder)
    }

    /**
     * Removes the thumbnail and fills the view with the theme's disabled text color.
     */
    private fun AppCompatImageView.clearThumbnail() {
        val value = TypedValue()
        // The resolved color state list's default color becomes the background color below.
        context.theme.resolveAttribute(android.R.attr.textColorPrimaryDisableOnly, value, true)
        // A resourceId of 0 means the attribute resolved to a raw value, so value.data is the
        // color itself. Otherwise the referenced color state list supplies its default color, with
        // value.data as the fallback when that list is null.
        val color = if (value.resourceId != 0) {
            AppCompatResources.getColorStateList(context, value.resourceId)?.defaultColor ?: value.data
        } else {
            value.data
        }
        // Removing the image bitmap leaves the background color to fill the view.
        setImageBitmap(null)
        setBackgroundColor(color)
    }

    /**
     * Disposes every control and clears controlsShown, which lets attachMediaPlayer attach the
     * next player.
     */
    private fun hideControls() {
        controls.forEach { it.dispose() }
        controlsShown = false
    }
}
