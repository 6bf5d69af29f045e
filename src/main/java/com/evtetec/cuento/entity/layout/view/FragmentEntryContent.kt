/*
 * Shows one layout section as a fragment: Content gives a full-width fragment container the
 * stabilized fragment manager, a builder that asks the section fragment factory for this section's
 * fragment, and the section id.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter.SectionFragmentFactory
import com.evtetec.model.entity.layout.LayoutSection

/**
 * A section content provider for [Fragment] based sections.
 */
internal class FragmentEntryContent(
        private val fragmentManagerStabilizer: Stabilizer<FragmentManager>,
        private val sectionFragmentFactory: SectionFragmentFactory,
        private val layoutSection: LayoutSection
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // The builder lambda is remembered with the factory and section as keys, so recompositions
        // with the same pair pass the same lambda instance instead of a new one.
        FragmentContainer(
                Modifier.fillMaxWidth(),
                fragmentManagerStabilizer,
                remember(sectionFragmentFactory, layoutSection) {
                    { sectionFragmentFactory.buildFragment(layoutSection) }
                },
                layoutSection.id
        )
    }

}
