/*
 * Models a date known to year, year-and-month or full-day precision as three sealed subtypes. Each
 * subtype orders itself only against values of the same subtype, comparing fields from the largest
 * unit to the smallest. Each parcels its fields as plain ints through its own CREATOR. Writing and
 * reading must keep the same field order, since the parcel carries no field names.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

sealed class PartialDate : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Year(
        val year: Int
    ) : Comparable<Year>, PartialDate() {
        override fun compareTo(other: Year): Int {
            return year.compareTo(other.year)
        }

        override fun describeContents(): Int = 0
        /**
         * Only the year int is written; YearCreator reads it back with one readInt.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(year)
        }

        class YearCreator : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel) = Year(parcel.readInt())

            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = YearCreator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class YearMonth(
        val year: Int,
        val month: Int
    ) : Comparable<YearMonth>, PartialDate() {
        override fun compareTo(other: YearMonth): Int {
            // Month decides only when the years are equal: year 3 month 12 against year 4 month 1
            // returns a negative result from the years alone.
            return if (year != other.year) {
                year.compareTo(other.year)
            } else {
                month.compareTo(other.month)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Year then month; YearMonthCreator's readInt calls depend on this order.
            dest.writeInt(year)
            dest.writeInt(month)
        }

        class YearMonthCreator : Parcelable.Creator<YearMonth> {
            /**
             * Kotlin evaluates arguments left to right, so the first readInt fills year and the
             * second fills month.
             */
            override fun createFromParcel(parcel: Parcel) = YearMonth(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<YearMonth?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = YearMonthCreator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class YearMonthDay(
        val year: Int,
        val month: Int,
        val day: Int
    ) : Comparable<YearMonthDay>, PartialDate() {
        override fun compareTo(other: YearMonthDay): Int {
            // Falls through year, then month, to day: (3, 5, 9) against (3, 5, 2) reaches day and
            // returns a positive result.
            return when {
                year != other.year -> year.compareTo(other.year)
                month != other.month -> month.compareTo(other.month)
                else -> day.compareTo(other.day)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Three ints in year, month, day order, matching the reads in YearMonthDayCreator.
            dest.writeInt(year)
            dest.writeInt(month)
            dest.writeInt(day)
        }

        class YearMonthDayCreator : Parcelable.Creator<YearMonthDay> {
            override fun createFromParcel(parcel: Parcel) = YearMonthDay(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<YearMonthDay?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = YearMonthDayCreator()
        }
    }
}
