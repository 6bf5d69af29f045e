/*
 * Holds the telemetry context of an entity layout screen and supplies its page-name label. The
 * label is chosen once, at construction. If there is an override, its context is used. Otherwise a
 * missing reference gives an empty label, and a present reference gives a label that computes the
 * name by applying the given function to that reference. The nested Builder, a ViewModel, collects
 * the fields through chained setters, and build copies them into a new context, so later setter
 * calls do not change contexts already built.
 */
package com.evtetec.cuento.entity.layout.telemetry

import androidx.lifecycle.ViewModel
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.Label
import com.evtetec.model.core.ModelReference.TypedReference

/**
 * Equality includes the identifier and the private override, since all constructor properties count.
 */
data class EntityLayoutContext(
    val reference: TypedReference<*>?,
    val viewState: EntityLayoutViewState?,
    val tabSelected: String?,
    val layoutIdentifier: LayoutIdentifier?,
    private val pageNameProviderOverride: ContextProvider?
) : ContextProvider {
    /**
     * Evaluated once in the constructor, so a later change in the override's context is not picked
     * up.
     */
    private val pageNameProvider: Label = when {
        pageNameProviderOverride != null -> pageNameProviderOverride.context
        reference == null -> Label.EmptyLabel
        else -> Label.NameFunctionLabel { it(reference) }
    }

    override val context: Label
        get() = pageNameProvider

    /**
     * Builder class used to create an EntityLayoutContext. The page name comes from [pageNameProvider]
     * if set, otherwise it is computed from [reference].
     */
    class Builder : ViewModel() {

        private var reference: TypedReference<*>? = null
        private var viewState: EntityLayoutViewState? = null
        private var tabSelected: String? = null
        private var layoutIdentifier: LayoutIdentifier? = null
        private var pageNameProvider: ContextProvider? = null

        fun build(): EntityLayoutContext {
            return EntityLayoutContext(
                reference = reference,
                viewState = viewState,
                tabSelected = tabSelected,
                layoutIdentifier = layoutIdentifier,
                pageNameProviderOverride = pageNameProvider
            )
        }

        fun setLayoutIdentifier(layoutIdentifier: LayoutIdentifier): Builder =
            apply { this.layoutIdentifier = layoutIdentifier }

        /**
         * Passing null removes any override, so build falls back to the reference.
         */
        fun setPageNameProvider(pageNameProvider: ContextProvider?): Builder =
            apply { this.pageNameProvider = pageNameProvider }

        fun setReference(reference: TypedReference<*>?): Builder = apply { this.reference = reference }

        fun setTabSelected(tabSelected: String?): Builder = apply { this.tabSelected = tabSelected }

        fun setViewState(viewState: EntityLayoutViewState): Builder = apply { this.viewState = viewState }
    }
}
