/*
 * Pairs a value with the adapter that binds it. The in-projection also accepts adapters for any
 * supertype of T.
 */
package com.evtetec.pinwheel.data

import com.evtetec.pinwheel.view.BasePinwheelItem

data class PinwheelDataItem<T>(
  val data: T,
  val itemAdapter: BasePinwheelItem<in T>
)
