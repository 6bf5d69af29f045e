package com.evtetec.viewMenu.service

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.SelectableItem
import com.evtetec.model.core.ViewOptionState

/**
 * Recursively sets the check state
 */
private fun List<SelectableItem>.setCheckedState(selectedCheckBox: (SelectableItem.SelectableOption) -> Boolean): List<SelectableItem> {
    return this.map { currentState ->
        when (currentState) {
            is SelectableItem.SelectableOption -> {
                // Every checkbox is re-evaluated, so a checkbox the predicate rejects is
                // unchecked.
                val newState = selectedCheckBox(currentState)
                // Returns the existing instance when the state is unchanged, so only changed
                // checkboxes are copied.
                if (currentState.selected != newState) {
                    currentState.copy(selected = newState)
                } else {
                    currentState
                }
            }
            is SelectableItem.SelectableGroup -> {
                // The unchecked cast holds because the CheckBox branch always yields a CheckBox,
                // and group options are checkboxes.
                currentState.copy(options = currentState.options.setCheckedState(selectedCheckBox) as List<SelectableItem.SelectableOption>)
            }
        }
    }
}

/**
 * Checks the ViewOptions matching the appliedViewOption and unchecks all others.
 * @param appliedViewOption The FilterOption selection
 *
 * For Groups
 *      - Every ViewOption whose raw value matches one of the group's options is checked.
 *
 *  For CheckBoxes
 *      - The ViewOption matching queryName & Value is checked.
 */
fun List<SelectableItem>.applyViewOption(appliedViewOption: FilterOption): List<SelectableItem> {
    return when (appliedViewOption) {
        is FilterOption.Group -> this.applyViewOptions(appliedViewOption.options)
        is FilterOption.CheckBox -> {
            // Matches on query name and label rather than raw value; every other checkbox, grouped
            // or not, is unchecked.
            this.setCheckedState { currentState ->
                appliedViewOption.queryName == currentState.data.queryName && appliedViewOption.value == currentState.label
            }
        }
    }
}

fun List<SelectableItem>.applyViewOptions(appliedViewOptions: List<FilterOption>): List<SelectableItem> {
    // Only CheckBoxOption entries count, matched by raw value alone across all query names;
    // OptionGroup entries never check anything.
    return this.setCheckedState { currentState ->
        appliedViewOptions.any { it is FilterOption.CheckBox && currentState.data.raw == it.raw }
    }
}

/**
 * Each applied state is compared as a pair: first against the query name, second against the raw
 * value.
 */
fun List<SelectableItem>.markAppliedOptions(appliedViewOptions: List<ViewOptionState>) =
    this.setCheckedState { currentState -> appliedViewOptions.any { currentState.data.queryName == it.first && currentState.data.raw == it.second } }

/**
 * Checks whether a selected ViewOption has the raw value of the given CheckBoxOption
 * @param viewOption the CheckBoxOption to check
 * @return true if a selected ViewOption has the same raw value
 */
fun List<SelectableItem>.containsViewOption(viewOption: FilterOption.CheckBox): Boolean =
    this.viewOptionsOf().asSequence()
        .flatMap {
            // Groups are expanded into their options so nested raw values are compared too.
            when (it) {
                is FilterOption.Group -> it.options.asSequence()
                is FilterOption.CheckBox -> it.singleOrEmptySequence()
            }
        }
        .any { it.raw == viewOption.raw }

/**
 * Returns the names of the selected [SelectableItem]s, one per query name
 */
fun List<SelectableItem>.checkedOptionNames(): List<String> =
    this.asSequence()
        .flatMap {
            // Keeps only the first selected checkbox per query name, in list order, so later
            // duplicates are hidden.
            when (it) {
                is SelectableItem.SelectableGroup -> it.options.asSequence()
                is SelectableItem.SelectableOption -> it.singleOrEmptySequence()
            }
        }
        .filter(SelectableItem.SelectableOption::selected)
        .distinctBy { it.data.queryName }
        .map { it.data.text }
        .toList()

// ViewOptions

/**
 * Returns the selected ViewOptions, one per query name
 */
fun List<SelectableItem>.viewOptionsOf(): List<FilterOption> =
        this.asSequence()
            .flatMap {
                // As with checkedOptionNames, the first selected checkbox per query name wins;
                // later ones are dropped.
                when (it) {
                    is SelectableItem.SelectableGroup -> it.options.asSequence()
                    is SelectableItem.SelectableOption -> it.singleOrEmptySequence()
                }
            }
            .filter(SelectableItem.SelectableOption::selected)
            .distinctBy { it.data.queryName }
            .map(SelectableItem.SelectableOption::data)
            .toList()

/**
 * Returns a list of UI safe ViewOptions
 * @param appliedViewOptions a list of applied ViewOptions, used to check the UI boxes.
 */
fun List<FilterOption>.toSelectionStates(appliedViewOptions: List<ViewOptionState>): List<SelectableItem> {
    val options = this.map(FilterOption::toSelectionState)
    // With no applied options the initial states are kept; marking with an empty list would
    // uncheck everything.
    return if(appliedViewOptions.isNotEmpty()) options.markAppliedOptions(appliedViewOptions) else options
}

/**
 * Groups are flattened one level: each group option becomes a plain CheckBox.
 */
private fun FilterOption.toSelectionState(): SelectableItem =
    when (this) {
        is FilterOption.CheckBox -> {
            SelectableItem.SelectableOption(
                    data = this
            )
        }
        is FilterOption.Group -> {
            SelectableItem.SelectableGroup(
                    title = this.title,
                    options = this.options.map {
                        SelectableItem.SelectableOption(
                                data = it
                        )
                    })
        }
    }
