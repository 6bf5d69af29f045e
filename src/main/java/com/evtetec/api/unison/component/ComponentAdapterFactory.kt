/*
 * Lets Moshi read and write values declared as BaseComponent by passing them through the adapter
 * Moshi supplies for Component. Fields typed with the marker interface then decode exactly like
 * ordinary components.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class ComponentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only an exact match on the type is handled. Any other type returns null, so Moshi moves
        // on to its other factories.
        if (type == BaseComponent::class.java) {
            return BaseComponentAdapter(moshi.adapter(Component::class.java))
        }
        return null
    }

    /**
     * An adapter used to convert the provided base component to the underlying component.
     */
    public class BaseComponentAdapter(private val delegate: JsonAdapter<Component<*>>): JsonAdapter<BaseComponent>() {
        override fun fromJson(reader: JsonReader): BaseComponent? {
            return delegate.fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: BaseComponent?) {
            // A BaseComponent that does not also implement Component is cast to null before it
            // reaches the delegate.
            delegate.toJson(writer, value as? Component<*>)
        }
    }
}
