/*
 * Creates the extended player's LifecycleMviView, typed by PlayerIntent and
 * ExtendedPlayerViewState, by passing sixteen dependencies to ExtendedPlayerViewFactory's
 * createExtendedPlayerView. The inputs include a back-press stream, player command and event
 * relays, title and subtitle strings, a boolean flag, an error callback, a courier, a service
 * subcomponent, the theme and a picture-in-picture subject. Each input is held as a Provider and
 * resolved only when get() runs, so building this factory does not create any of them. The static
 * provideMviView lets generated code pass resolved values directly.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.extendedplayer.injection.compose.ExtendedPlayerComponent;
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.common.relay.PlayerCommandRelay;
import com.evtetec.media.common.relay.PlayerEventRelay;
import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.mvi.view.LifecycleMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendedPlayerViewProvider implements Factory<LifecycleMviView<PlayerIntent, ExtendedPlayerViewState>> {
    private final Provider<Observable<BackPressed>> relaySingleProvider;
    private final Provider<PlayerCommandRelay> commonRelayProvider;
    private final Provider<PlayerEventRelay> commonRelayOutputProvider;
    /**
     * titleProvider and subtitleProvider have the same Provider<String> type, so the compiler
     * cannot catch them being swapped in the constructor, in create or in get(). Only their
     * positions decide which string becomes the title.
     */
    private final Provider<String> titleProvider;
    private final Provider<String> subtitleProvider;
    /**
     * Unboxed in get() with booleanValue(), so if this provider yields null, get() throws
     * NullPointerException.
     */
    private final Provider<Boolean> flagProvider;
    /**
     * Error callback taking a message String and a Throwable. It returns kotlin.Unit, Kotlin's
     * counterpart of void, so a Java implementation must return Unit.INSTANCE.
     */
    private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final Provider<EventChainNode> courierProvider;
    private final Provider<ServiceSubcomponent> dependenciesProvider;
    private final Provider<FragmentManager> fragmentManager;
    private final Provider<CustomThemeConfiguration> themeProvider;
    /**
     * As a BehaviorSubject, it replays its latest picture-in-picture change to each new
     * subscriber, so a view that subscribes late still receives the most recent mode if one has
     * been emitted.
     */
    private final Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider;
    private final Provider<ExtendedPlayerViewState> viewModelProvider;
    private final Provider<ExtendedPlayerComponent> composeProvider;
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    /**
     * The view factory whose createExtendedPlayerView builds the view. RelaySingleProvider also
     * uses this type to derive the back-press stream.
     */
    private final ExtendedPlayerViewFactory module;

    /**
     * The constructor's parameter order differs from the field declaration order. create and every
     * caller must pass arguments in this constructor order, starting with activityHelperProvider
     * after the factory.
     */
    public ExtendedPlayerViewProvider(ExtendedPlayerViewFactory extendedPlayerViewFactory, Provider<ActivityHelper> activityHelperProvider, Provider<ExtendedPlayerViewState> viewModelProvider, Provider<ExtendedPlayerComponent> composeProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<FragmentManager> fragmentManager, Provider<Observable<BackPressed>> relaySingleProvider, Provider<PlayerCommandRelay> commonRelayProvider, Provider<PlayerEventRelay> commonRelayOutputProvider, Provider<String> titleProvider, Provider<String> subtitleProvider, Provider<Boolean> flagProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> dependenciesProvider, Provider<CustomThemeConfiguration> themeProvider, Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider) {
        this.module = extendedPlayerViewFactory;
        this.activityHelperProvider = activityHelperProvider;
        this.viewModelProvider = viewModelProvider;
        this.composeProvider = composeProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.fragmentManager = fragmentManager;
        this.relaySingleProvider = relaySingleProvider;
        this.commonRelayProvider = commonRelayProvider;
        this.commonRelayOutputProvider = commonRelayOutputProvider;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.flagProvider = flagProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.courierProvider = courierProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.themeProvider = themeProvider;
        this.subjectProvider = subjectProvider;
    }

    public static ExtendedPlayerViewProvider create(ExtendedPlayerViewFactory extendedPlayerViewFactory, Provider<ActivityHelper> activityHelperProvider, Provider<ExtendedPlayerViewState> viewModelProvider, Provider<ExtendedPlayerComponent> composeProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<FragmentManager> fragmentManager, Provider<Observable<BackPressed>> relaySingleProvider, Provider<PlayerCommandRelay> commonRelayProvider, Provider<PlayerEventRelay> commonRelayOutputProvider, Provider<String> titleProvider, Provider<String> subtitleProvider, Provider<Boolean> flagProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> dependenciesProvider, Provider<CustomThemeConfiguration> themeProvider, Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider) {
        return new ExtendedPlayerViewProvider(extendedPlayerViewFactory, activityHelperProvider, viewModelProvider, composeProvider, savedStateRegistryProvider, fragmentManager, relaySingleProvider, commonRelayProvider, commonRelayOutputProvider, titleProvider, subtitleProvider, flagProvider, errorHandlerProvider, courierProvider, dependenciesProvider, themeProvider, subjectProvider);
    }

    /**
     * Takes the flag as a primitive boolean, so the caller must unbox it. This static path skips
     * the Provider layer and checks only the result for null, not the inputs.
     */
    public static LifecycleMviView<PlayerIntent, ExtendedPlayerViewState> provideMviView(ExtendedPlayerViewFactory extendedPlayerViewFactory, ActivityHelper activityHelper, ExtendedPlayerViewState extendedPlayerViewState, ExtendedPlayerComponent extendedPlayerComponent, SavedStateRegistry savedStateRegistry, FragmentManager fragmentManager, Observable<BackPressed> backPressedEvents, PlayerCommandRelay playerCommandRelay, PlayerEventRelay playerEventRelay, String title, String subtitle, boolean flag, Function2<String, Throwable, Unit> errorHandler, EventChainNode eventChainNode, ServiceSubcomponent serviceSubcomponent, CustomThemeConfiguration customThemeConfiguration, BehaviorSubject<PictureInPictureModeChanged> subject) {
        // If createExtendedPlayerView returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(extendedPlayerViewFactory.createExtendedPlayerView(activityHelper, extendedPlayerViewState, extendedPlayerComponent, savedStateRegistry, fragmentManager, backPressedEvents, playerCommandRelay, playerEventRelay, title, subtitle, flag, errorHandler, eventChainNode, serviceSubcomponent, customThemeConfiguration, subject));
    }

    @Override // javax.inject.Provider
    public LifecycleMviView<PlayerIntent, ExtendedPlayerViewState> get() {
        // Providers are resolved left to right in exactly createExtendedPlayerView's parameter
        // order. Nothing is cached, so each get() re-resolves all sixteen dependencies and calls
        // createExtendedPlayerView again; whether the resolved dependencies are shared depends on
        // how those providers are scoped.
        return provideMviView(this.module, this.activityHelperProvider.get(), this.viewModelProvider.get(), this.composeProvider.get(), this.savedStateRegistryProvider.get(), this.fragmentManager.get(), this.relaySingleProvider.get(), this.commonRelayProvider.get(), this.commonRelayOutputProvider.get(), this.titleProvider.get(), this.subtitleProvider.get(), this.flagProvider.get().booleanValue(), this.errorHandlerProvider.get(), this.courierProvider.get(), this.dependenciesProvider.get(), this.themeProvider.get(), this.subjectProvider.get());
    }
}
