/*
 * Component for the sort menu MVI screen; its Builder takes the fragment module and external
 * dependencies before build, as SortMenuModule.buildComponent does.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.sortMenu.view.SortMenuIntent
import com.evtetec.sortMenu.viewmodel.SortMenuViewState

abstract class SortMenuComponent : MviComponentBase<SortMenuIntent, SortMenuViewState>() {

    interface Builder {

        fun setModule(sortMenuFragmentModule: SortMenuFragmentModule): Builder

        fun setDependencies(dependencies: SortMenuDependencies): Builder

        fun build(): SortMenuComponent
    }
}
