/*
 * Dagger module that supplies the settings configuration with two brand-specific item adapters.
 * One adapter handles the button card layout and the other the contact card layout, and each is
 * built from its binder's createBinder reference and binder lambda.
 */
package com.evtetec.abcnews.settings.injection

import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.settings.adapter.GenericItemAdapter
import com.evtetec.settings.adapter.GenericTypedItemAdapter
import com.evtetec.settings.injection.SettingsConfiguration
import dagger.Module
import dagger.Provides

@Module
class SettingsAdapterFactory {

    @Provides
    fun createAdapter(): SettingsConfiguration {
        val contactCardBinder = ContactCardBinder()
        val buttonCardBinder = ButtonCardBinder()

        // The binder property is read only once here, so each adapter keeps the single lambda
        // instance produced at this point.
        val buttonAdapter = GenericItemAdapter(
            LayoutIds.settingsButtonCard,
            buttonCardBinder::createBinder,
            buttonCardBinder.binder
        )

        val contactAdapter = GenericTypedItemAdapter(
            LayoutIds.settingsContactCard,
            contactCardBinder::createBinder,
            contactCardBinder.binder
        )

        val adapters = listOf(buttonAdapter, contactAdapter)

        return SettingsConfiguration(
            false,
            false,
            brandSpecificItemAdapters = adapters
        )
    }
}
