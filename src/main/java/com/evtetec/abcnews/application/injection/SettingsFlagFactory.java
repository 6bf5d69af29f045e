/*
 * Exposes the result of CastModule.isCastEnabledSetting, applied to a CastSettings from the
 * provider, as a Boolean binding.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.settings.data.CastSettings;
import dagger.internal.Factory;

public final class SettingsFlagFactory implements Factory<Boolean> {
    private final CastModule module;
    private final javax.inject.Provider<CastSettings> provider;

    public SettingsFlagFactory(CastModule module, javax.inject.Provider<CastSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsFlagFactory create(CastModule module, javax.inject.Provider<CastSettings> provider) {
        return new SettingsFlagFactory(module, provider);
    }

    public static boolean provideSettingsFlag(CastModule module, CastSettings castSettings) {
        // The module returns a primitive boolean, so no null check is made; the value is computed
        // anew from freshly provided settings on each call.
        return module.isCastEnabledSetting(castSettings);
    }

    @Override
    public Boolean get() {
        return provideSettingsFlag(module, provider.get());
    }
}
