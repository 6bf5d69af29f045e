/*
 * Declares a Dagger subcomponent whose graph comes from NavigationModule and which hands out nine
 * fragment factories, one per accessor. It binds no instances, so its builder needs nothing but
 * build(). AppModule lists it as a subcomponent and builds a new one on each injection, because
 * that provider has no scope.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent

import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.navigation.EntityLayoutDetailFactory
import com.evtetec.navigation.EntityLayoutHostFactory
import com.evtetec.navigation.EntityLayoutPageFactory
import com.evtetec.navigation.EntityLayoutSectionFactory
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.NoArgsFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory

@Subcomponent(
    modules = [
        NavigationModule::class
    ]
)
interface ActivitySubcomponent {
    fun entityLayoutHostFactory(): EntityLayoutHostFactory
    fun entityLayoutDetailFactory(): EntityLayoutDetailFactory
    fun entityLayoutSectionFactory(): EntityLayoutSectionFactory
    fun entityLayoutPageFactory(): EntityLayoutPageFactory
    fun componentFeedFragmentFactory(): ComponentFeedFragmentFactory
    fun filterMenuFragmentFactory(): FilterMenuFragmentFactory
    fun viewMenuFragmentFactory(): ViewMenuFragmentFactory
    fun sortMenuFragmentFactory(): SortMenuFragmentFactory
    fun noArgsFragmentFactory(): NoArgsFragmentFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ActivitySubcomponent
    }
}
