/*
 * Provides a compose ComponentCatalog.Builder by gathering fifteen dependencies and passing them,
 * with the stored ComposeModule, to createComponentCatalog. get() resolves every provider in one
 * expression and hands the values to the static proxyProvide. proxyProvide makes the module call
 * and throws NullPointerException on a null builder. The builder type matches the second input
 * ComposeCardFactory takes.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.webview.WebViewChromeClient;
import com.evtetec.helper.app.NotificationPermissions;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.core.Contributor2;
import com.evtetec.practical.provider.TextStyleProvider;
import com.evtetec.prism.card.Card2;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;
import com.evtetec.prism.cards.databinding.ScrollableWebBinding;
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeViewHolderFactory implements Factory<ComponentCatalog.Builder> {
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    /**
     * helperProvider yields the compose UriProvider, which is the fourteenth argument to
     * createComponentCatalog.
     */
    private final Provider<com.evtetec.prism.cards.compose.helper.UriProvider> helperProvider;
    /**
     * Maps a Contributor2 to a String. proxyProvide calls it contributorDestination, and
     * ItemTitleFunctionFactory provides a function of this exact type.
     */
    private final Provider<Function1<Contributor2, String>> functionProvider;
    /**
     * A two-argument Kotlin function that takes an ad web view card and its ScrollableWebBinding
     * and returns Unit. proxyProvide calls it webViewBinder; it is forwarded here and never
     * invoked.
     */
    private final Provider<Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit>> pageProvider;
    /**
     * appProvider yields NotificationPermissions, passed as the thirteenth argument.
     */
    private final Provider<NotificationPermissions> appProvider;
    /**
     * composeProvider supplies the CardActionDispatcher, the same type ComposeRendererFactory
     * provides, passed sixth.
     */
    private final Provider<CardActionDispatcher> composeProvider;
    private final ComposeModule composeModule;
    private final Provider<PreferencesSubcomponent> preferencesProvider;
    /**
     * listProvider yields a ShelfFactory, not a ListFactory, and it goes in second.
     */
    private final Provider<ShelfFactory> listProvider;
    private final Provider<PrivacyConfiguration> privacyProvider;
    /**
     * webViewProvider yields the WebViewChromeClient, passed fourth. webViewProvider2 below yields
     * the prism WebViewMessageHandler, passed eighth.
     */
    private final Provider<WebViewChromeClient> webViewProvider;
    /**
     * windowProvider yields the StringHelper, passed fifth.
     */
    private final Provider<StringHelper> windowProvider;
    private final Provider<NavigationSubcomponent2> navigationProvider;
    /**
     * providerProvider yields the TextStyleProvider from com.evtetec.practical.provider, passed
     * tenth.
     */
    private final Provider<TextStyleProvider> providerProvider;
    /**
     * Supplies an RxJava PublishSubject of WebViewAction, forwarded as webViewActions; this class
     * neither emits into it nor subscribes to it.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<com.evtetec.prism.cards.ui.webview.WebViewAction>> subjectProvider;
    private final Provider<com.evtetec.prism.cards.ui.webview.WebViewMessageHandler> webViewProvider2;

    /**
     * Fifteen of the sixteen parameters are Providers. create, proxyProvide and get() all use this
     * parameter order, not the field order above.
     */
    public ComposeViewHolderFactory(ComposeModule composeModule, Provider<PreferencesSubcomponent> preferencesProvider, Provider<ShelfFactory> listProvider, Provider<PrivacyConfiguration> privacyProvider, Provider<WebViewChromeClient> webViewProvider, Provider<StringHelper> windowProvider, Provider<CardActionDispatcher> composeProvider, Provider<NavigationSubcomponent2> navigationProvider, Provider<com.evtetec.prism.cards.ui.webview.WebViewMessageHandler> webViewProvider2, Provider<AppSubcomponent> appSubcomponentProvider, Provider<TextStyleProvider> providerProvider, Provider<io.reactivex.subjects.PublishSubject<com.evtetec.prism.cards.ui.webview.WebViewAction>> subjectProvider, Provider<Function1<Contributor2, String>> functionProvider, Provider<NotificationPermissions> appProvider, Provider<com.evtetec.prism.cards.compose.helper.UriProvider> helperProvider, Provider<Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit>> pageProvider) {
        this.composeModule = composeModule;
        this.preferencesProvider = preferencesProvider;
        this.listProvider = listProvider;
        this.privacyProvider = privacyProvider;
        this.webViewProvider = webViewProvider;
        this.windowProvider = windowProvider;
        this.composeProvider = composeProvider;
        this.navigationProvider = navigationProvider;
        this.webViewProvider2 = webViewProvider2;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.providerProvider = providerProvider;
        this.subjectProvider = subjectProvider;
        this.functionProvider = functionProvider;
        this.appProvider = appProvider;
        this.helperProvider = helperProvider;
        this.pageProvider = pageProvider;
    }

    public static ComposeViewHolderFactory create(ComposeModule composeModule, Provider<PreferencesSubcomponent> preferencesProvider, Provider<ShelfFactory> listProvider, Provider<PrivacyConfiguration> privacyProvider, Provider<WebViewChromeClient> webViewProvider, Provider<StringHelper> windowProvider, Provider<CardActionDispatcher> composeProvider, Provider<NavigationSubcomponent2> navigationProvider, Provider<com.evtetec.prism.cards.ui.webview.WebViewMessageHandler> webViewProvider2, Provider<AppSubcomponent> appSubcomponentProvider, Provider<TextStyleProvider> providerProvider, Provider<io.reactivex.subjects.PublishSubject<com.evtetec.prism.cards.ui.webview.WebViewAction>> subjectProvider, Provider<Function1<Contributor2, String>> functionProvider, Provider<NotificationPermissions> appProvider, Provider<com.evtetec.prism.cards.compose.helper.UriProvider> helperProvider, Provider<Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit>> pageProvider) {
        return new ComposeViewHolderFactory(composeModule, preferencesProvider, listProvider, privacyProvider, webViewProvider, windowProvider, composeProvider, navigationProvider, webViewProvider2, appSubcomponentProvider, providerProvider, subjectProvider, functionProvider, appProvider, helperProvider, pageProvider);
    }

    public static ComponentCatalog.Builder proxyProvide(ComposeModule composeModule, PreferencesSubcomponent preferencesSubcomponent, ShelfFactory shelfFactory, PrivacyConfiguration privacyConfiguration, WebViewChromeClient webViewChromeClient, StringHelper stringHelper, CardActionDispatcher cardActionDispatcher, NavigationSubcomponent2 navigationSubcomponent2, com.evtetec.prism.cards.ui.webview.WebViewMessageHandler webViewMessageHandler, AppSubcomponent appSubcomponent, TextStyleProvider textStyleProvider, io.reactivex.subjects.PublishSubject<com.evtetec.prism.cards.ui.webview.WebViewAction> webViewActions, Function1<Contributor2, String> contributorDestination, NotificationPermissions notificationPermissions, com.evtetec.prism.cards.compose.helper.UriProvider uriProvider, Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit> webViewBinder) {
        // checkNotNullFromProvides guards only the returned builder. A null argument reaches
        // createComponentCatalog without any check by this class.
        return Preconditions.checkNotNullFromProvides(composeModule.createComponentCatalog(preferencesSubcomponent, shelfFactory, privacyConfiguration, webViewChromeClient, stringHelper, cardActionDispatcher, navigationSubcomponent2, webViewMessageHandler, appSubcomponent, textStyleProvider, webViewActions, contributorDestination, notificationPermissions, uriProvider, webViewBinder));
    }

    @Override
    public ComponentCatalog.Builder get() {
        // All fifteen providers are called left to right in one expression before the module runs,
        // so each get() pays for resolving every dependency. If any provider throws, the later
        // ones are not asked and no builder is built.
        return proxyProvide(this.composeModule, this.preferencesProvider.get(), this.listProvider.get(), this.privacyProvider.get(), this.webViewProvider.get(), this.windowProvider.get(), this.composeProvider.get(), this.navigationProvider.get(), this.webViewProvider2.get(), this.appSubcomponentProvider.get(), this.providerProvider.get(), this.subjectProvider.get(), this.functionProvider.get(), this.appProvider.get(), this.helperProvider.get(), this.pageProvider.get());
    }
}
