/*
 * Wires the feed's component-update subscriptions through a ComponentUpdateRouter keyed by
 * FastcastMessage subclass. FastcastTopic messages go to SimpleComponentUpdates with the blog push
 * handler. ComponentFastcastUpdate messages go to RefreshingComponentUpdates, which also receives
 * a loader for snapshot components. Both handlers share the one injected FastCastClient. The hints
 * deserializer they rely on is built at the bottom from a Moshi adapter and a Retrofit
 * ComponentApi service.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer
import com.evtetec.abcnews.blog.layout.BlogPushUpdateHandler
import com.evtetec.abcnews.blog.layout.BlogLayoutRepository2
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateRouter
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.RefreshingComponentUpdates
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.SimpleComponentUpdates
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.fastcast.FastCastClient
import com.evtetec.model.core.FastcastMessage
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides
import kotlin.reflect.KClass

@Module
class ComponentUpdatesInjectionModule {

    /**
     * The return type is inferred as BlogPushUpdateHandler, which is the type Dagger binds and the
     * type the router provider below requests.
     */
    @Provides
    fun createBlogComponentUpdatesDeserializer(
        blogLayoutRepository: BlogLayoutRepository2
    ) =  BlogPushUpdateHandler(blogLayoutRepository)

    @Suppress("UNCHECKED_CAST") // the router hands each handler only messages of its own key's class
    @Provides
    fun createComponentUpdatesRepository(
        delegate: FastCastClient,
        blogComponentUpdatesDeserializer: BlogPushUpdateHandler,
        fastcastHintsComponentUpdateDeserializer: FastcastHintsComponentUpdateDeserializer
    ): ComponentUpdateSubscriber {
        // The map literal infers a separate handler type for each entry, so the cast widens it to
        // the map type the router declares. The same hints deserializer instance parses updates
        // and, through the trailing lambda, loads snapshot components for the given subscription
        // info.
        return ComponentUpdateRouter(
            mapOf(
                FastcastMessage.FastcastTopic::class to SimpleComponentUpdates(delegate, blogComponentUpdatesDeserializer),
                FastcastMessage.ComponentFastcastUpdate::class to RefreshingComponentUpdates(
                    delegate,
                    fastcastHintsComponentUpdateDeserializer
                ) { subscriptionInfo ->
                    fastcastHintsComponentUpdateDeserializer.loadSnapshotComponents(subscriptionInfo)
                }
            ) as Map<KClass<out FastcastMessage>, ComponentUpdateRouter.UpdateHandler<in FastcastMessage>>
        )
    }

    /**
     * Builds the deserializer from a Moshi adapter for its Payload type and a Retrofit-created
     * ComponentApi. Both come from the injected networking objects.
     */
    @Provides
    fun createFastcastHintsDeserializer(
        networkComponent: NetworkComponent,
        retrofitClient: RetrofitClient
    ): FastcastHintsComponentUpdateDeserializer {
        return FastcastHintsComponentUpdateDeserializer(
            networkComponent.provideMoshi()
                .adapter(FastcastHintsComponentUpdateDeserializer.Payload::class.java),
            retrofitClient.create(ComponentApi::class.java)
        )
    }

}
