/*
 * Holds a date string with its DateType and PathType, which Room stores in the date_type and
 * date_semantic columns.
 */
package com.evtetec.model.core

import androidx.room.ColumnInfo

data class DateInfo(
  val date: String,
  @ColumnInfo(name = "date_type")
  val value: DateType,
  @ColumnInfo(name = "date_semantic")
  val semantics: PathType
) {
  override fun toString(): String {
    return "Date(date=$date, value=$value, semantics=$semantics)"
  }
}
