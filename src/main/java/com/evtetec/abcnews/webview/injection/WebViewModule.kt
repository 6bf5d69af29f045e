/*
 * Assembles WebViewDependencies from a token provider, a fixed FeatureContext, the app
 * subcomponent's courier, a marketing privacy provider and a mailto link handler. Each provider is
 * unscoped, so Dagger runs it on every request for its type.
 */
package com.evtetec.abcnews.webview.injection

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.courier.ConstantContextNode
import com.evtetec.identity.token.TokenProvider
import com.evtetec.model.core.FeatureContext
import com.solrotix.webview.WebLinkHandler
import com.solrotix.webview.WebViewDependencies
import com.evtetec.abcnews.webview.MailtoShareHandler

/**
 * Module to provide the webview's dependencies
 */
@Module
class WebViewModule {

    @Provides
    fun createWebView(
        tokenRepository: TokenProvider,
        featureContext: FeatureContext,
        telemetrySubcomponent: AppSubcomponent,
        webViewPrivacyConfiguration: com.evtetec.abcnews.webview.injection.MarketingPrivacyProvider,
        interceptMailTo: WebLinkHandler
    ): WebViewDependencies {
        // The courier pairs the app subcomponent's courier with the injected FeatureContext in a
        // ConstantContextNode.
        return WebViewDependencies(
            courier = ConstantContextNode(telemetrySubcomponent.courier, featureContext),
            tokenRepository = tokenRepository,
            privacyConfiguration = webViewPrivacyConfiguration,
            interceptMailTo = interceptMailTo
        )
    }

    @Provides
    fun provideTokenRepository(serviceSubcomponent: ServiceSubcomponent): TokenProvider {
        return serviceSubcomponent.tokenProvider()
    }

    @Provides
    fun provideFeatureContext(): FeatureContext {
        // Only the page name is set; all three content fields are empty strings.
        return FeatureContext(
            pageName = "webview",
            contentType = "",
            contentId = "",
            contentName = ""
        )
    }

    @Provides
    fun providePrivacyConfiguration(serviceSubcomponent: ServiceSubcomponent): com.evtetec.abcnews.webview.injection.MarketingPrivacyProvider {
        return com.evtetec.abcnews.webview.injection.MarketingPrivacyProvider(
            serviceSubcomponent.marketingPrivacyService()
        )
    }

    @Provides
    fun createMailToInterceptor(): WebLinkHandler {
        // A new MailtoShareHandler becomes the WebLinkHandler passed as interceptMailTo.
        return MailtoShareHandler()
    }
}
