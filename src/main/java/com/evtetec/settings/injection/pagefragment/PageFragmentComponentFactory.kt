/*
 * Builds a PageFragmentComponent for a SettingsFragment. It wraps the fragment in
 * SettingsPageFragmentModule and supplies the dependencies, which are the two builder calls
 * required before build.
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.settings.SettingsFragment
import com.evtetec.settings.injection.SettingsDependencies
import dagger.Module
import dagger.Provides

@Module(subcomponents = [PageFragmentComponent::class])
class PageFragmentComponentFactory {
    @Provides
    fun createComponent(
            builder: PageFragmentComponent.Builder,
            fragment: SettingsFragment,
            dependencies: SettingsDependencies
    ): PageFragmentComponent {
        return builder.setModule(
                SettingsPageFragmentModule(fragment)
        ).setDependencies(dependencies).build()
    }
}
