/*
 * Describes the filter choices on offer, apart from any user selection, as Parcelable values. The
 * three choice kinds carry an id, a title and a query name, and the two range kinds add a range
 * value. A group bundles a title with a list of choices. Each kind writes its fields in a fixed
 * order and its CREATOR reads them back in that order. FilterItem's creators read these leaf
 * layouts directly, so the two files must stay in step.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds the raw description of a filter item.
 */
sealed class FilterOption2 : Parcelable {
    data class SimpleOption(
        val id: String,
        override val title: String,
        override val queryName: String,
    ) : ChoiceOption() {

        /**
         * Writes three strings in the order id, title, queryName, and the wrapping SelectableItem
         * writes its flag right after them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "CheckBox(id=$id, title=$title, queryName=$queryName)"
        }

        class SimpleOptionCreator: Parcelable.Creator<SimpleOption> {
            override fun createFromParcel(parcel: Parcel): SimpleOption {
                // Each readString is asserted non-null, so a null in any of the three slots throws
                // here instead of producing an option.
                return SimpleOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SimpleOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimpleOption> = SimpleOptionCreator()
        }
    }

    data class DateRangeOption(
        val id: String,
        override val title: String,
        override val queryName: String,
        val range: FilterDateRange<out PartialDate>,
    ) : ChoiceOption() {

        /**
         * The range follows the strings with no presence marker because the field cannot be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
            range.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DateRange(id=$id, title=$title, queryName=$queryName, range=$range)"
        }

        class DateRangeOptionCreator: Parcelable.Creator<DateRangeOption> {
            override fun createFromParcel(parcel: Parcel): DateRangeOption {
                // Reads the three strings and then the range through FilterDateRange's creator, in
                // the order the writer used.
                return DateRangeOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FilterDateRange.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DateRangeOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateRangeOption> = DateRangeOptionCreator()
        }
    }

    data class YearRangeOption(
        val id: String,
        override val title: String,
        override val queryName: String,
        val range: YearRange,
    ) : ChoiceOption() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
            range.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "YearRange(id=$id, title=$title, queryName=$queryName, range=$range)"
        }

        class YearRangeOptionCreator: Parcelable.Creator<YearRangeOption> {
            override fun createFromParcel(parcel: Parcel): YearRangeOption {
                // Like the date range option, this reads the three strings first and then the
                // range through YearRange's creator.
                return YearRangeOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    YearRange.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<YearRangeOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearRangeOption> = YearRangeOptionCreator()
        }
    }

    /**
     * Common parent of the leaf kinds, so a group can hold any of them; it exposes title and
     * queryName but not id, which each leaf declares itself.
     */
    sealed class ChoiceOption : FilterOption2() {
        abstract val title: String
        abstract val queryName: String
    }

    data class GroupOption(
        val title: String,
        val options: List<ChoiceOption>,
    ) : GroupBase() {

        /**
         * Each choice goes through writeParcelable, so its concrete class is recorded and the
         * matching creator is chosen when the list is read back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(options.size)

            options.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Group(title=$title, options=$options)"
        }

        class GroupOptionCreator: Parcelable.Creator<GroupOption> {
            // Elements read back as null are kept in the list.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): GroupOption {
                return GroupOption(
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<ChoiceOption?>(size).apply {
                            repeat(size) {
                                // Elements resolve through GroupOption's class loader; the
                                // declared element type admits only choice kinds, unlike
                                // FilterItem.GroupItem, whose groups can nest.
                                add(parcel.readParcelable(GroupOption::class.java.classLoader))
                            }
                        } as List<ChoiceOption>
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupOption> = GroupOptionCreator()
        }
    }

    /**
     * A separate sealed branch for grouping kinds keeps them apart from ChoiceOption, so the type
     * of GroupOption.options cannot hold a group.
     */
    sealed class GroupBase : FilterOption2()
}
