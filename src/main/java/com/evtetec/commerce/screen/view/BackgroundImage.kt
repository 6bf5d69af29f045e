/*
 * Holds a background image's URL, its list of crops and two optional aspect ratios, and flattens
 * them into a Parcel so the CREATOR can rebuild them by reading the same fields in the same order.
 * The nested Crop and AspectRatio types write themselves inline, with no class name before them,
 * so each reader must call the matching CREATOR directly. A nullable ratio is preceded by an int
 * flag, where 0 means null and 1 means a ratio follows. An aspect ratio travels as its constant
 * name.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class BackgroundImage(
    private val url: String?,
    private val crops: List<Crop>,
    private val aspectRatio: AspectRatio?,
    private val wideScreenAspectRatio: AspectRatio?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The count comes before the crop records so the reader knows how many to read back, and
        // each crop is written inline, so only Crop.CREATOR can read it.
        dest.writeInt(crops.size)
        crops.forEach { it.writeToParcel(dest, flags) }

        // The presence flag is read before anything else for this field, so a null ratio takes up
        // one int and nothing more.
        if (aspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            aspectRatio.writeToParcel(dest, flags)
        }

        if (wideScreenAspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wideScreenAspectRatio.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundImage> {
        override fun createFromParcel(parcel: Parcel): BackgroundImage {
            return BackgroundImage(
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<Crop>(size).apply {
                        // The list is presized to the count. A count of 0 gives an empty list and
                        // reads nothing further.
                        repeat(size) { add(Crop.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AspectRatio.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() != 0) {
                    AspectRatio.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BackgroundImage?> {
            return arrayOfNulls(size)
        }
    }


    data class Crop(private val url: String?, private val aspectRatio: AspectRatio) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            aspectRatio.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Crop> {
            override fun createFromParcel(parcel: Parcel): Crop {
                // The URL is read before the ratio, in the same order writeToParcel writes them.
                return Crop(parcel.readString(), AspectRatio.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Crop?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defines the allowed aspect ratios for the background image
     * @param value - the width and height for the given aspect ratio
     */
    enum class AspectRatio(val value: String) : Parcelable {
        CROP_16x9("16x9"),
        CROP_4x1("4x1"),
        CROP_4x3("4x3"),
        CROP_3x4("3x4"),
        CROP_2x1("2x1");

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The constant's name is written, not its ordinal, so changing the order of the
            // constants does not change which value is read back, while renaming one does.
            dest.writeString(this.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AspectRatio> {
            override fun createFromParcel(parcel: Parcel): AspectRatio {
                // valueOf throws IllegalArgumentException when the name matches no constant, and
                // the !! throws if the string read is null.
                return AspectRatio.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AspectRatio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
