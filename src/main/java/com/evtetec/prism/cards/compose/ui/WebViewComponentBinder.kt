/*
 * Hosts a view-based web card in Compose: AndroidView inflates the layout once and wraps it in a
 * WebViewCard. Each update loads the component data and subscribes to the action stream that
 * loadDetails returns, forwarding each action to the handler. The card and its current
 * subscription live in remembered Refs shared by the factory, update, reset, release and dispose
 * callbacks. Update disposes the previous subscription before making a new one, and reset and
 * release dispose it too. While composed, the item pins itself in any surrounding pinnable
 * container, and on leaving composition it releases the card, disposes the subscription and saves
 * the card state.
 */
package com.evtetec.prism.cards.compose.ui

import android.view.LayoutInflater
import android.webkit.WebChromeClient
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.databinding.ScrollableWebBinding
import com.evtetec.prism.cards.ui.WebViewCard
import com.evtetec.prism.cards.ui.privacy.EmptyPrivacyConfiguration
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewAction
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.evtetec.prism.compose.cards.ComposeCardLayoutIds
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Only actionHandler is required; the other collaborators are handed unchanged to each WebViewCard
 * the factory creates.
 */
@Stable
class WebViewComponentBinder(
    private val privacyConfiguration: PrivacyConfiguration = EmptyPrivacyConfiguration,
    private val webViewFullScreenChromeClient: WebChromeClient? = null,
    private val actionHandler: (ComponentAction) -> Unit,
    private val linkLanguageCallbackHandler: WebViewMessageHandler? = null,
    private val webViewInteractionSubject: PublishSubject<WebViewAction>? = null,
    private val applyStyle: ((Card2.AdCard.WebView2, ScrollableWebBinding) -> Unit)? = null
) : CardRenderer.StandardCardRenderer<Card2.AdCard.WebView2> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.WebView2>) {
        // Refs survive recomposition, and writing to them triggers no recomposition, so every
        // callback sees the same card and subscription.
        val webView = remember { Ref<WebViewCard>() }
        val actionHandlerSubscription = remember { Ref<Disposable>() }
        // The layout is inflated without a parent, and AndroidView attaches it itself.
        AndroidView(
            factory = { context ->
                val card = LayoutInflater.from(context).inflate(ComposeCardLayoutIds.webCardLayout, null, false)
                webView.value =
                    WebViewCard(
                        card,
                        privacyConfiguration,
                        webViewFullScreenChromeClient,
                        linkLanguageCallbackHandler,
                        applyStyle,
                        webViewInteractionSubject
                    )
                return@AndroidView card
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .wrapContentHeight()
                .testTag("webViewComposeContainer"),
            onReset = { _ ->
                // Disposes actionHandlerSubscription and releases the web view card when view is re-used in a lazy list
                disposeSubscriptions(
                    actionHandlerSubscription,
                    webView
                )
            },
            onRelease = { _ ->
                // Disposes actionHandlerSubscription and releases the web view card when view is removed from lazy list
                disposeSubscriptions(
                    actionHandlerSubscription,
                    webView
                )
            },
            update = { view ->
                // Load the details of the component when the view is updated
                actionHandlerSubscription.value?.dispose()
                actionHandlerSubscription.value =
                    webView.value?.loadDetails(componentData)?.subscribe {
                        // Each action emitted for the loaded component goes to the handler
                        // unchanged.
                        actionHandler.invoke(it)
                    }
            }
        )

        // This is null when no container provides one, and then nothing is pinned.
        val composeContainer = LocalPinnableContainer.current

        // Keying on the container means a new container releases the old pin and takes a new one.
        DisposableEffect(composeContainer) {
            // Pinning keeps this item composed while it is scrolled out of view, so the web view
            // and its state are not torn down.
            val pinnedHandle = composeContainer?.pin()
            onDispose { pinnedHandle?.release() }
        }

        // Keyed on Unit, so this effect is set up once and its cleanup runs only when Render
        // leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                webView.value?.release()
                actionHandlerSubscription.value?.dispose()
                webView.value?.saveState()
            }
        }
    }

    /**
     * onReset and onRelease share this helper; it leaves both Refs holding their values, and a
     * later update disposes the old subscription again before subscribing.
     */
    private fun disposeSubscriptions(
        actionHandlerSubscription: Ref<Disposable>,
        ref: Ref<WebViewCard>
    ) {
        actionHandlerSubscription.value?.dispose()
        ref.value?.release()
    }
}
