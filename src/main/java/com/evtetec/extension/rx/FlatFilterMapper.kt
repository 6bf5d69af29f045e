package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.MaybeSource

/**
 * Mapper used by `flatFilter` to conditionally flatMap.
 *
 * When [enabled] is `true`, emits the stored [value]; otherwise completes empty.
 */
internal class FlatFilterMapper<T : Any>(private val value: T) : (Boolean) -> MaybeSource<T> {
    /**
     * A false flag completes without emitting, so the stored value is dropped instead of passed
     * on.
     */
    override fun invoke(enabled: Boolean): MaybeSource<T> {
        return if (enabled) Maybe.just(value) else Maybe.empty()
    }
}
