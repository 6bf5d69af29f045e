package com.evtetec.prism.card

import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.getInstance
import com.evtetec.model.core.toReference
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.share.ShareData
import kotlin.reflect.KClass

/**
 * Find the model reference descriptor or null
 */
fun ComponentData<*>.findComponentModel(): ModelReference<*>? = source?.model

/**
 * Find the card model reference descriptor or null
 */
fun ComponentData<*>.findModelDescriptor(): ModelReference.TypedReference<*>? = findComponentModel()?.toReference()

/**
 * Find the class kind for the model or null
 */
val ComponentData<*>.modelClass: KClass<out Any>?
    get() = findComponentModel()?.modelClass?.kotlin

/**
 * Find the source model, first on the component data and then on its detail
 */
val ComponentData<*>.source: CardModelProvider?
    get() = castOrNullKClass(CardModelProvider::class) ?: detail.castOrNullKClass(CardModelProvider::class)

/**
 * Find the [ModelReference.InstanceReference] value for the source.
 */
val ComponentData<*>.data: Identifiable?
    get() = findComponentModel()?.castOrNullKClass(ModelReference.InstanceReference::class)?.value as? Identifiable

/**
 * True if the component is a playable content otherwise false
 */
fun isPlayable(data: ComponentData<*>): Boolean =
    when (val detail = data.detail) {
        is Card2.CardVariant.RegularCard -> detail.premium
        is Card2.CardVariant.EnhancedCard -> detail.premium
        else -> false
    }

/**
 * Find the metadata linked to the component content, can be null
 */
val ComponentData<*>.metadata: Shareable?
    get() = data?.castOrNullKClass(Shareable::class)

/**
 * Returns true if the component metadata exists otherwise false
 */
val ComponentData<*>.hasMetadata: Boolean
    get() = metadata != null

/**
 * Find the shareInfo linked to the component content, can be null
 */
val ComponentData<*>.shareInfo: ShareData?
    get() = metadata?.share

/**
 * Find the stable reference ID of the model instance.
 *
 * Can be null
 */
val ComponentData<*>.componentId: String?
    get() = findComponentModel()?.getInstance<Identifiable>()?.id

/**
 * Find the content ID from the detail. Cannot be null
 */
val ComponentData<*>.detailId: String
    get() = detail.id

/**
 * Returns a copy of this data with the given personalization state set.
 */
fun <Detail : Card2, Data : ComponentData<out Detail>> Data.withPersonalization(personalization: StateKey<*>, state: StateValue<*>): Data {
    // Only StandardComponentData and CardComponentData are handled; any other subtype throws
    // IllegalStateException from error(). Each branch's copy keeps the concrete type, which is
    // then cast back to Data.
    return when (this) {
        is ComponentData.StandardComponentData<*> -> {
            // The map is copied before the put, so the receiver's personalization map is left
            // unchanged. Putting an existing key replaces its earlier state.
            val newState = this.personalization.toMutableMap()
            newState.put(personalization, state)
            this.copy(personalization = newState)
        }
        is ComponentData.CardComponentData<*> -> {
            val newState = this.personalization.toMutableMap()
            newState.put(personalization, state)
            this.copy(personalization = newState)
        }
        else -> error("Unexpected data $this")
    } as Data
}

/**
 * Returns null when either the section or the key inside it is missing.
 */
fun ComponentData<*>.findSectionValue(sectionKey: String, key: String): String? {
    val value: Map<String, String>? = associatedData[sectionKey]
    return value?.get(key)
}

/**
 * Returns null for any StateValue that is not the StateValue.StateValue subtype, even when a value
 * is stored.
 */
fun <T> StateValue<T>.getPersonalizationValue(): T? = (this as? StateValue.Value<T>)?.data

/**
 * Returns null when no state is stored for the key. Because of type erasure, T is not checked at
 * runtime.
 */
fun <T> ComponentData<*>.findPersonalizationState(key: StateKey<T>): StateValue<T>? =
 personalization[key] as? StateValue<T>
