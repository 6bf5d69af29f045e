/*
 * Derives FilterMenuDependencies from the entity dependencies, passing on only the parent courier
 * and the tracker.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.filterMenu.injection.FilterMenuDependencies

class FilterMenuModule {
    fun createFilterMenuComponent(
        entityDependencies: EntityDependencies
    ) = FilterMenuDependencies(
        entityDependencies.courier,
        entityDependencies.breadCrumber
    )
}
