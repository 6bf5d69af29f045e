/*
 * Assembles a PrismPlayerControls through a chainable mutable builder that starts with a default
 * set of transport, experience, ad, seek bar, thumbnail and error controls. Callers either add to
 * these defaults or call reset and the clear methods first, then set only what they need; each
 * setter and adder returns the builder itself. build reads the current fields and turns the
 * transport pairs and single slots into one ordered list. It also appends an overflow entry to the
 * experience controls when a menu list is set, and merges the two ad fields into one renderer.
 */
package com.evtetec.media.ui.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.ads.AdControls
import com.evtetec.media.ui.feature.ads.AdControlRenderer
import com.evtetec.media.ui.feature.ads.AdMarkerControl
import com.evtetec.media.ui.feature.ads.AdTimerControl
import com.evtetec.media.ui.feature.ads.LearnMoreControl
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOffControl
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOnControl
import com.evtetec.media.ui.feature.controls.experience.muteOffControl
import com.evtetec.media.ui.feature.controls.experience.muteOnControl
import com.evtetec.media.ui.feature.controls.transport.composables.DefaultSeekBarControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.controls.transport.composables.ReplayControl
import com.evtetec.media.ui.feature.controls.transport.composables.ReplayControlRenderer
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControl
import com.evtetec.media.ui.feature.controls.transport.composables.playControl
import com.evtetec.media.ui.feature.controls.transport.composables.seekBackControl
import com.evtetec.media.ui.feature.controls.transport.composables.seekForwardControl
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import com.evtetec.media.ui.feature.error.composables.ErrorControl
import com.evtetec.media.ui.feature.metadata.MetadataRenderer
import com.evtetec.media.ui.feature.overflowmenu.OverflowControl as OverflowMenuControl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class PrismPlayerControlsBuilder {
    private var loadingControl: Control? = LoadingTransportControl()
    private var playbackControl: Control? = playControl
    private var transportControl: Control? = pauseControl
    private var closeControl: Control? = ReplayControl
    private val extraControls: MutableList<Control> = mutableListOf()
    /**
     * Each pair contributes a left control placed before the single transport slots and a right
     * control placed after them; the seek back and forward pair is present by default.
     */
    private val controlPairs: MutableList<Pair<Control, Control>> = mutableListOf(
        seekBackControl to seekForwardControl,
    )

    private val defaultExperienceControls: MutableList<Control> = mutableListOf(
        muteOnControl,
        muteOffControl,
        closedCaptionsOnControl,
        closedCaptionsOffControl
    )
    /**
     * While this is null no overflow entry is added; an empty list still adds one
     * OverflowMenuControl wrapping nothing.
     */
    private var overflowMenuControls: List<OverflowControl>? = null

    private var adsControl: Control? = AdMarkerControl
    private var adControls: AdControlRenderer? = AdTimerControl
    private var learnMoreControl: Control? = LearnMoreControl
    private var controlsGradient: @Composable (PlayerViewState, Modifier) -> Unit = PrismPlayerControlsComposables.adControlsGradient

    private var seekBarControl: ReplayControlRenderer? = DefaultSeekBarControl
    private var thumbnail: Control? = ThumbnailControl()
    private var errorControl: Control? = ErrorControl
    private var navigationControlList: List<Control> = emptyList()
    private var metadataComponent: MetadataRenderer? = null
    private var informationControl: Control? = null

    fun addControlPair(left: Control, right: Control) = apply { controlPairs.add(left to right) }

    /**
     * Appends after the existing defaults without checking for duplicates, so call
     * clearExperienceControls first to replace the defaults rather than extend them.
     */
    fun addExperienceControls(vararg controls: Control) = apply { defaultExperienceControls.addAll(controls) }

    fun build() = PrismPlayerControls(
        buildTransportControls(),
        buildExperienceControls(),
        buildAdControls(),
        learnMoreControl,
        controlsGradient,
        seekBarControl,
        thumbnail,
        errorControl,
        navigationControlList.toImmutableList(),
        metadataComponent,
        informationControl
    )

    /**
     * Empties every list and nulls every nullable slot, including the seek bar through
     * clearTransportControls. The gradient is swapped for noControlsGradient because that field
     * cannot be null. Building right after reset therefore gives empty lists, null ad controls and
     * null optional slots.
     */
    fun reset() = apply {
        clearTransportControls()
        overflowMenuControls = null
        clearExperienceControls()
        adsControl = null
        adControls = null
        learnMoreControl = null
        controlsGradient = PrismPlayerControlsComposables.noControlsGradient
        thumbnail = null
        errorControl = null
        navigationControlList = emptyList()
        metadataComponent = null
        informationControl = null
    }

    fun clearControlPairs() = apply { controlPairs.clear() }

    fun clearTransportControls() = apply {
        loadingControl = null
        playbackControl = null
        transportControl = null
        closeControl = null
        clearControlPairs()
        clearExtraControls()
        seekBarControl = null
    }

    fun clearExtraControls() = apply { extraControls.clear() }

    fun clearExperienceControls() = apply { defaultExperienceControls.clear() }

    fun setControlsGradient(controlsGradient: @Composable (PlayerViewState, Modifier) -> Unit) = apply { this.controlsGradient = controlsGradient }

    fun setErrorControl(errorControl: Control?) = apply { this.errorControl = errorControl }

    fun setInformationControl(informationControl: Control?) = apply { this.informationControl = informationControl }

    fun setLoadingControl(loadingControl: Control?) = apply { this.loadingControl = loadingControl }

    fun setMetadataComponent(metadataComponent: MetadataRenderer?) = apply { this.metadataComponent = metadataComponent }

    /**
     * Replaces the whole navigation list rather than adding to it; calling with no arguments
     * empties it.
     */
    fun setNavigationControls(vararg controls: Control) = apply {  navigationControlList = controls.toList() }

    fun setOverflowMenuControls(overflowMenuControls: List<OverflowControl>?) = apply { this.overflowMenuControls = overflowMenuControls }

    fun setThumbnail(thumbnail: Control?) = apply { this.thumbnail = thumbnail }

    /**
     * Returns null only when both ad fields are null; if just one is set, AdControls still wraps
     * it together with the null one.
     */
    private fun buildAdControls(): AdControlRenderer? {
        val adMarkerControl = adsControl
        val adTimerControl = adControls
        return if (adMarkerControl != null || adTimerControl != null) { AdControls(adMarkerControl, adTimerControl) } else { null }
    }

    /**
     * The + builds a new list, so repeated build calls do not keep adding overflow entries to
     * defaultExperienceControls.
     */
    private fun buildExperienceControls() = (overflowMenuControls?.let { defaultExperienceControls + OverflowMenuControl(it.toImmutableList()) } ?: defaultExperienceControls).toImmutableList()

    /**
     * With pairs (A, B) then (C, D) and no extras, the result is C, A, loadingControl,
     * playbackControl, transportControl, closeControl, B, D, so the first pair sits innermost
     * around the single slots, each of which goes through addNonNull.
     */
    private fun buildTransportControls(): ImmutableList<Control> {
        val controls = mutableListOf<Control>()

        // Left controls go in reverse so that later pairs wrap around earlier ones
        controls.addAll(controlPairs.map { it.first }.reversed())
        controls.addNonNull(loadingControl)
        controls.addNonNull(playbackControl)
        controls.addNonNull(transportControl)
        controls.addNonNull(closeControl)
        controls.addAll(extraControls)
        controls.addAll(controlPairs.map { it.second })

        return controls.toImmutableList()
    }
}
