package com.evtetec.pinwheel.view

/**
 * A Pinwheel item that implements/provides properties compatible with the default behavior
 */
abstract class DefaultPinwheelItem<T>: BasePinwheelItem<T>()
