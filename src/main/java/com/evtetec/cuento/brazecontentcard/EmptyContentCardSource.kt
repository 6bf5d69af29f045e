package com.evtetec.cuento.brazecontentcard

import io.reactivex.s

/**
 * Always completes without emitting a value.
 */
class EmptyContentCardSource : ContentCardSource {
    override fun fetchCards(): s<Int> = s.empty()
}
