/*
 * Pairs each filter option description with the user's current choice for it and writes the result
 * into an Android Parcel. The leaf kinds wrap one option from FilterOption2 and add a checked flag
 * or an optional chosen range. The group kind holds a titled list of further items and reports a
 * selection when any child has one. Each kind writes the wrapped option first and its own state
 * after, and its CREATOR reads the same fields back in the same order, so any change to a
 * writeToParcel must be mirrored in the matching createFromParcel.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter item together with its current selection state.
 */
sealed class FilterItem : Parcelable {
    abstract val id: String

    /**
     * True when this item, or for a group any nested item, carries a user choice.
     */
    abstract val hasSelection: Boolean

    data class SelectableItem(
        val data: FilterOption2.SimpleOption,
        val selected: Boolean = false,
    ) : FilterItem() {

        /**
         * The layout is the option's own fields followed by a 1/0 flag, and the creator below
         * reads exactly that sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
            dest.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "CheckBox(data=$data, selected=$selected)"
        }

        class SelectableItemCreator: Parcelable.Creator<SelectableItem> {
            override fun createFromParcel(parcel: Parcel): SelectableItem {
                // The option is read before the flag because the writer put it first, and any
                // nonzero int counts as selected.
                return SelectableItem(
                    FilterOption2.SimpleOption.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SelectableItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectableItem> = SelectableItemCreator()
        }

        override val id: String
            get() = data.id

        override val hasSelection: Boolean
            get() = selected
    }

    data class DateRangeItem(
        val data: FilterOption2.DateRangeOption,
        val selectedRange: FilterDateRange<out PartialDate>? = null,
    ) : FilterItem() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
            // A 1 marker comes before a present range and a lone 0 stands for none, so the reader
            // knows whether range data follows.
            selectedRange?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DateRange(data=$data, selectedRange=$selectedRange)"
        }

        class DateRangeItemCreator: Parcelable.Creator<DateRangeItem> {
            override fun createFromParcel(parcel: Parcel): DateRangeItem {
                return DateRangeItem(
                    FilterOption2.DateRangeOption.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) {
                        FilterDateRange.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<DateRangeItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateRangeItem> = DateRangeItemCreator()
        }

        override val id: String
            get() = data.id

        override val hasSelection: Boolean
            get() = selectedRange != null
    }

    data class YearRangeItem(
        val data: FilterOption2.YearRangeOption,
        val currentRange: YearRange? = null,
    ) : FilterItem() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
            // Uses the same presence marker as the date range item: 1 and then the range, or just
            // 0.
            currentRange?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "YearRange(data=$data, currentRange=$currentRange)"
        }

        class YearRangeItemCreator: Parcelable.Creator<YearRangeItem> {
            override fun createFromParcel(parcel: Parcel): YearRangeItem {
                return YearRangeItem(
                    FilterOption2.YearRangeOption.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) {
                        YearRange.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<YearRangeItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearRangeItem> = YearRangeItemCreator()
        }

        override val id: String
            get() = data.id

        override val hasSelection: Boolean
            get() = currentRange != null
    }

    data class GroupItem(
        val title: String,
        val options: List<FilterItem>,
    ) : FilterItem() {

        /**
         * writeParcelable records each element's class ahead of its data, so mixed kinds, nested
         * groups included, can be rebuilt; a group of two items writes the title, then 2, then two
         * tagged entries.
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

        class GroupItemCreator: Parcelable.Creator<GroupItem> {
            // Elements read back as null are kept in the list.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): GroupItem {
                return GroupItem(
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<FilterItem?>(size).apply {
                            repeat(size) {
                                // GroupItem's class loader resolves each recorded class name back
                                // to that class's CREATOR.
                                add(parcel.readParcelable(GroupItem::class.java.classLoader))
                            }
                        } as List<FilterItem>
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupItem> = GroupItemCreator()
        }

        /**
         * A group has no separate id, so two groups with the same title report the same id.
         */
        override val id: String
            get() = title

        /**
         * Nested groups are checked recursively; an empty group gives false, and a group holding
         * an unchecked box and a date item with a range gives true.
         */
        override val hasSelection: Boolean
            get() = options.any { it.hasSelection }
    }
}
