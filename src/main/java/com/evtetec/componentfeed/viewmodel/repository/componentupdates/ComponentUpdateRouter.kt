/*
 * Dispatches each FastcastMessage to the handler registered for its exact runtime class, so a
 * single subscriber can serve several message kinds. A subclass of a registered key finds no
 * handler. A message with no handler gets an empty Observable and a silent unsubscribe, and clear
 * fans out to every handler.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.core.FastcastMessage
import io.reactivex.Observable
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class ComponentUpdateRouter(
    registry: Map<KClass<out FastcastMessage>, UpdateHandler<in FastcastMessage>>,
) : ComponentUpdateSubscriber {

    /**
     * toMap takes a copy, so later changes to the passed registry do not alter routing.
     */
    private val handlersByType = registry.toMap()

    override fun subscribe(subscriptionInfo: FastcastMessage): Observable<ComponentUpdate> {
        return handlersByType[subscriptionInfo::class]?.subscribe(subscriptionInfo).orEmpty()
    }

    override fun unsubscribe(subscriptionInfo: FastcastMessage) {
        handlersByType[subscriptionInfo::class]?.unsubscribe(subscriptionInfo)
    }

    override fun clear() {
        handlersByType.values.forEach {
            it.clear()
        }
    }

    interface UpdateHandler<U : FastcastMessage> {
        fun subscribe(subscriptionInfo: U): Observable<ComponentUpdate>
        fun unsubscribe(subscriptionInfo: U)

        fun clear()
    }
}
