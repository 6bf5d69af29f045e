/*
 * Turns each layout section into a component feed fragment by building a ComponentFeed destination
 * and passing it to the injected fragment factory. The destination carries either the section
 * itself or a typed reference by id, and either the section's own content configuration or a
 * default vertical linear one. The same focused component id goes to every section.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.navigation.Destination
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter

/**
 * Implementation of SectionFragmentFactory that creates a component feed fragment for each section.
 */
public class SectionFragmentFactory(
	private val componentFeedFragmentFactory: ComponentFeedFragmentFactory,
	private val focusedComponentId: String?,
	private val defaultColumnCount: Int,
	private val passSectionDataAsArguments: Boolean
) : SectionPagerAdapter.SectionFragmentFactory {

	/**
	 * For example, a default column count of 2 gives an item width of 2.0 in COLUMNS units.
	 */
	private fun buildDefaultPrismConfig() = PrismContentConfiguration(
		GroupStyle.Linear(GroupStyle.GroupOrientation.VERTICAL),
		ItemWidth2(defaultColumnCount.toFloat(), ItemWidth.ItemWidthUnit.COLUMNS)
	)

	private fun buildFragmentArgs(section: LayoutSection): Destination.ComponentFeed {
		// When true, the whole section object travels in the arguments; otherwise only its class
		// and id are passed.
		val contentReference = if (passSectionDataAsArguments) {
			ModelReference.InstanceReference(section)
		} else {
			ModelReference.TypedReference(LayoutSection::class.java, section.id)
		}

		return Destination.ComponentFeed(
			contentReference,
			section.prismContentConfiguration ?: buildDefaultPrismConfig(),
			focusedComponentId,
		)
	}

	override fun buildFragment(section: LayoutSection): Fragment {
		return componentFeedFragmentFactory.createFragment(buildFragmentArgs(section))
	}
}
