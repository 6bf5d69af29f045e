/*
 * Supplies a Set of TelxAdapter that TelemetryModule2.telemetryAttributes builds from an attribute
 * function and a StringHelper. The function type matches what TelxFunctionFactory produces: it
 * maps a TelxContextChain to a Sequence of String pairs. get resolves the function first and the
 * helper second on each call, then forwards both with the module to the static proxy. The proxy
 * throws a NullPointerException via checkNotNullFromProvides if the set is null, and an empty set
 * is returned as is.
 */
package com.evtetec.abcnews.application.injection;

import java.util.Set;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxContextChain;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TelxActionsSetFactory implements Factory<Set<TelxAdapter<?, ?>>> {
    private final TelemetryModule2 telemetryModule2;
    /**
     * The provider yields the function object itself; this class never applies it and only hands
     * it to telemetryAttributes.
     */
    private final Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> telxFunctionProvider;
    private final Provider<StringHelper> helperProvider;

    public TelxActionsSetFactory(TelemetryModule2 telemetryModule2,
                                 Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> telxFunctionProvider, Provider<StringHelper> helperProvider) {
        this.telemetryModule2 = telemetryModule2;
        this.telxFunctionProvider = telxFunctionProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Set<TelxAdapter<?, ?>> get() {
        return proxyProvideTelxActionsSet(telemetryModule2, telxFunctionProvider.get(), helperProvider.get());
    }

    public static TelxActionsSetFactory create(TelemetryModule2 telemetryModule2,
                                               Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> telxFunctionProvider, Provider<StringHelper> helperProvider) {
        return new TelxActionsSetFactory(telemetryModule2, telxFunctionProvider, helperProvider);
    }

    public static Set<TelxAdapter<?, ?>> proxyProvideTelxActionsSet(TelemetryModule2 instance, Function1<TelxContextChain, Sequence<Pair<String, String>>> telxFunctionProvider, StringHelper helperProvider) {
        return Preconditions.checkNotNullFromProvides(instance.telemetryAttributes(telxFunctionProvider, helperProvider));
    }
}
