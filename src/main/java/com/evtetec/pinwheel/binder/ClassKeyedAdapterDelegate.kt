/*
 * Keys each adapter by its runtime class in list order. A later adapter of the same class replaces
 * the earlier one's value.
 */
package com.evtetec.pinwheel.binder

import com.evtetec.pinwheel.adapter.delegate.AdapterDelegate
import com.evtetec.pinwheel.view.BasePinwheelItem

class ClassKeyedAdapterDelegate(
  supportedAdapters: List<BasePinwheelItem<*>>
) : AdapterDelegate<Class<out BasePinwheelItem<*>>>(
  mutableMapOf(*supportedAdapters.map { it.javaClass to it }.toTypedArray())
)
