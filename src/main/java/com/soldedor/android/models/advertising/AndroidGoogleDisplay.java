/*
 * Carries a single enabled flag across a Parcel as one byte, 1 for true and 0 for false.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

public class AndroidGoogleDisplay implements Parcelable {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeByte( this.enabled ? (byte) 1 : (byte) 0 );
    }

    protected AndroidGoogleDisplay( Parcel in ) {
        // Any nonzero byte reads back as true; writeToParcel only ever writes 0 or 1.
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AndroidGoogleDisplay> CREATOR = new Parcelable.Creator<AndroidGoogleDisplay>() {
        @Override
        public AndroidGoogleDisplay createFromParcel( Parcel source ) {
            return new AndroidGoogleDisplay( source );
        }

        @Override
        public AndroidGoogleDisplay[] newArray( int size ) {
            return new AndroidGoogleDisplay[ size ];
        }
    };
}
