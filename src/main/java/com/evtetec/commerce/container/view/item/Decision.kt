package com.evtetec.commerce.container.view.item

import android.os.Parcelable

/**
 * A decision attached to a [CommerceContainer] of type [T]; it travels in the container's parcel.
 */
interface Decision<T> : Parcelable
