/*
 * Stores three int slot values, incontent1, incontent2 and footer, which can only be read from
 * outside. It carries them across a Parcel as three ints in that order. It matches
 * AndroidLanvaLor's fields and Parcel layout but has no setters.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

public class LanvaLor implements Parcelable {

    private int incontent1;
    private int incontent2;
    private int footer;

    public int getIncontent1() {
        return incontent1;
    }

    public int getIncontent2() {
        return incontent2;
    }

    public int getFooter() {
        return footer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Written in declaration order and read back in the same order by the Parcel constructor;
        // changing one side alone swaps the slots.
        dest.writeInt( this.incontent1 );
        dest.writeInt( this.incontent2 );
        dest.writeInt( this.footer );
    }

    /**
     * An instance built this way leaves all three slots at 0.
     */
    public LanvaLor() {}

    protected LanvaLor( Parcel in ) {
        this.incontent1 = in.readInt();
        this.incontent2 = in.readInt();
        this.footer = in.readInt();
    }

    public static final Parcelable.Creator<LanvaLor> CREATOR = new Parcelable.Creator<LanvaLor>() {
        @Override
        public LanvaLor createFromParcel( Parcel source ) {
            return new LanvaLor( source );
        }

        @Override
        public LanvaLor[] newArray( int size ) {
            return new LanvaLor[ size ];
        }
    };
}
