/*
 * Stores three int slot values, incontent1, incontent2 and footer. Its setters let
 * AndroidAdvertising.merge overwrite them one by one, and it writes them to a Parcel as three ints
 * in that order.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

public class AndroidLanvaLor implements Parcelable {

    /**
     * AndroidAdvertising.merge treats -1 in these fields as not given, and AppKeys returns -1 when
     * the whole object is missing; a default-constructed instance starts at 0, not -1.
     */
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

    public void setIncontent1( int incontent1 ) {
        this.incontent1 = incontent1;
    }

    public void setIncontent2( int incontent2 ) {
        this.incontent2 = incontent2;
    }

    public void setFooter( int footer ) {
        this.footer = footer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Order has to match the Parcel constructor: incontent1, incontent2, then footer.
        dest.writeInt( this.incontent1 );
        dest.writeInt( this.incontent2 );
        dest.writeInt( this.footer );
    }

    /**
     * Lets instances be built without a Parcel; all three slots then start at 0.
     */
    public AndroidLanvaLor() {}

    protected AndroidLanvaLor( Parcel in ) {
        this.incontent1 = in.readInt();
        this.incontent2 = in.readInt();
        this.footer = in.readInt();
    }

    public static final Parcelable.Creator<AndroidLanvaLor> CREATOR = new Parcelable.Creator<AndroidLanvaLor>() {
        @Override
        public AndroidLanvaLor createFromParcel( Parcel source ) {
            return new AndroidLanvaLor( source );
        }

        @Override
        public AndroidLanvaLor[] newArray( int size ) {
            return new AndroidLanvaLor[ size ];
        }
    };
}
