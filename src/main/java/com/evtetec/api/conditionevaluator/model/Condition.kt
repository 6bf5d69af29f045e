/*
 * Models a boolean condition tree that Moshi can parse and Android can pass through a Parcel.
 * writeToParcel and ConditionCreator must keep the same field order. Each nullable enum or child
 * gets a 1/0 presence int, the list gets a count, and nested conditions recurse through CREATOR.
 */
package com.evtetec.api.conditionevaluator.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Condition(
  val comparator: Comparator? = null,
  val condition: Condition? = null,
  val conditions: List<Condition> = emptyList(),
  val token: String? = null,
  val type: ConditionType,
  val value: String? = null
) : Parcelable {
  class ConditionCreator : Parcelable.Creator<Condition> {

    override fun createFromParcel(parcel: Parcel): Condition {
      // Arguments are read in constructor order, which matches the write order; a presence int of
      // 0 yields null without reading anything more for that field.
      return Condition(if (parcel.readInt() == 0) null else
        Comparator.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else
        CREATOR.createFromParcel(parcel), List<Condition>(parcel.readInt()) {
        CREATOR.createFromParcel(parcel)
      }, parcel.readString(), ConditionType.valueOf(parcel.readString()!!), parcel.readString())
    }

    override fun newArray(size: Int): Array<Condition?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    comparator?.apply {
      dest.writeInt(1)
      dest.writeString(name)
    } ?: dest.writeInt(0)
    condition?.apply {
      dest.writeInt(1)
      // Inside apply this calls the child's own writeToParcel, which appends the child inline.
      writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    dest.writeInt(conditions.size)
    conditions.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeString(token)
    dest.writeString(type.name)
    dest.writeString(value)
  }

  companion object {

    @JvmField
    val CREATOR = ConditionCreator()
  }
}
