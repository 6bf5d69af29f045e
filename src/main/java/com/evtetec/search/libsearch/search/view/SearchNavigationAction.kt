/*
 * A closed set of navigation actions the search view emits, whose only case is back navigation.
 */
package com.evtetec.search.libsearch.search.view

sealed class SearchNavigationAction {
    object BackNavigation : SearchNavigationAction()
}
