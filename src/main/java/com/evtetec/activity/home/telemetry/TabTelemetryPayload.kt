/*
 * Builds the name and context values reported for home-tab telemetry from a view state and a
 * media-placement string. TelemetryViewModel holds both values and lets callers replace them
 * through chained setters. Its build method passes the current values into a new payload. The
 * payload works out its name and context on every read, so an out-of-range selected index gives an
 * empty label instead of throwing.
 */
package com.evtetec.activity.home.telemetry

import androidx.lifecycle.ViewModel
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.model.core.Label
import com.evtetec.model.core.NamedContent
import com.evtetec.model.core.Nameable
import com.evtetec.model.core.TemporalValue

/**
 * The telemetry payload for the home tabs.
 *
 * For constructing this payload, see the inner TelemetryViewModel class.
 * @param viewState The view state of the home page.
 * @param mediaPlacement The current media placement.
 */
class TabTelemetryPayload(
    private val viewState: HomeViewState, private val mediaPlacement: String
) : TemporalValue, Nameable {

    override val name: NamedContent
        get() = NamedContent.NamedContentItem(mediaPlacement)

    override val context: Label
        get() {
            val index = viewState.selectedTabIndex
            // Example: with 3 tabs, index 2 gives the third tab's name, while -1 (the view model's
            // default) or 3 gives EmptyLabel.
            return if (0 <= index && index < viewState.tabs.size) {
                Label.NamedLabel(
                    viewState.tabs[viewState.selectedTabIndex].name
                )
            } else {
                Label.EmptyLabel
            }
        }

    class TelemetryViewModel : ViewModel() {

        /**
         * The -1 keeps the context empty until setViewState supplies a real selection.
         */
        private var viewState: HomeViewState = HomeViewState(selectedTabIndex = -1)

        private var mediaPlacement: String = "not applicable"

        fun build(): TabTelemetryPayload {
            return TabTelemetryPayload(viewState, mediaPlacement)
        }

        fun setMediaPlacement(mediaPlacement: String): TelemetryViewModel {
            this.mediaPlacement = mediaPlacement
            return this
        }

        fun setViewState(viewState: HomeViewState): TelemetryViewModel {
            this.viewState = viewState
            return this
        }
    }
}
