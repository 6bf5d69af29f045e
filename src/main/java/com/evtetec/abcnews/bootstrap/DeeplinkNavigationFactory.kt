package com.evtetec.abcnews.bootstrap

import android.net.Uri
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.libdeeplink.processing.UriTransformerChain
import com.evtetec.libdeeplink.telemetry.DeepLinkReceivedEvent
import com.evtetec.libdeeplink.telemetry.DeepLinkResolvedEvent
import io.reactivex.Maybe

/**
 * DeeplinkResolver implementation
 *
 * @property courier the accumulator of all analytic events for this app
 * @property deepLinkUriFactory provides transform operations on deeplink URIs
 * @property deepLinkFactory provides a method to resolve a deeplink URI into a method value
 */
class DeeplinkNavigationFactory(
    private val courier: EventChainNode,
    private val deepLinkUriFactory: UriTransformerChain,
    private val deepLinkFactory: DeepLinkRouter,
) : DeeplinkResolver {
    /**
     * Get a transformed URI and return a block that navigates to that URI if it can be resolved
     *
     * @param deeplink uri to resolve
     * @return a maybe of type {() -> Unit)} if the deep link was resolved based on results from
     * the uri gotten after transformation, else an empty maybe
     */
    override fun resolveDeeplink(deeplink: Uri): Maybe<() -> Unit> {
        // Dispatched on every call, before subscription and whatever the outcome. The received
        // count therefore includes links that are later dropped or never resolve.
        courier.dispatch(DeepLinkReceivedEvent(deeplink.toString()))
        // A transform result equal to Uri.EMPTY is filtered out, so the router is never asked to
        // resolve it and the Maybe completes empty.
        return deepLinkUriFactory.transform(deeplink)
            .filter(::isNotEmptyUri)
            .flatMap(::resolveDeepLink)
    }

    /**
     * Is the URI not empty?
     *
     * @param uri deep link uri
     * @return whether the uri differs from [Uri.EMPTY]
     */
    private fun isNotEmptyUri(uri: Uri): Boolean = uri != Uri.EMPTY

    /**
     * Resolve a uri into a navigation block, reporting the uri when it was resolved
     *
     * @param uri deep link uri
     * @return a maybe of type {() -> Unit)} if the deep link was resolved based on results from
     * the uri gotten after transformation, else an empty maybe
     */
    private fun resolveDeepLink(uri: Uri): Maybe<() -> Unit> =
        deepLinkFactory.resolve(uri)
            ?.let {
                // Reported with the transformed uri rather than the original deeplink, and only
                // when the router returns a non-null block.
                courier.dispatch(DeepLinkResolvedEvent(uri.toString()))
                // The block is only wrapped here, and the caller decides when to run it.
                Maybe.just(it)
            }
            ?: Maybe.empty()
}
