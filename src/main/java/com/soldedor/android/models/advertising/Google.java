/*
 * Holds Google ad settings: key values, a network ID, a server, display and video fallback IDs, an
 * ID and an enabled flag. Int fields start at AppKeys.INVALID_ID so merge can tell an unset value
 * from a real one. The whole object travels through a Parcel in a fixed field order.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

public class Google implements Parcelable {

    private String keyValues;

    private int network = AppKeys.INVALID_ID;

    private String server;

    // serves as both the general and the display fallback
    private int fallback = AppKeys.INVALID_ID;

    private int videoFallBack = AppKeys.INVALID_ID;

    private String id;

    private boolean enabled = true;

    public String getKeyValues() {
        return keyValues;
    }

    public int getNetwork() {
        return network;
    }

    public String getServer() {
        return server;
    }

    public int getFallback() {
        return fallback;
    }

    public int getVideoFallbackID() {
        return videoFallBack;
    }

    public int getDisplayFallbackID() {
        return fallback;
    }

    public String getId() {
        return id;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * google must be non-null. A null string or -1 (also an int its config leaves out) keeps the
     * current value.
     */
    public void merge( Google google ) {
        if ( google.getId() != null ) {
            id = google.getId();
        }
        if ( google.getKeyValues() != null ) {
            keyValues = google.getKeyValues();
        }
        if ( google.getServer() != null ) {
            server = google.getServer();
        }
        // The fallback check and the display fallback check both read and write the same field, so
        // the second write repeats the first; for example, current network 7 with incoming 42 ends
        // at 42.
        if ( google.getFallback() != AppKeys.INVALID_ID ) {
            fallback = google.getFallback();
        }
        if ( google.getNetwork() != AppKeys.INVALID_ID ) {
            network = google.getNetwork();
        }
        if ( google.getVideoFallbackID() != AppKeys.INVALID_ID ) {
            videoFallBack = google.getVideoFallbackID();
        }
        if ( google.getDisplayFallbackID() != AppKeys.INVALID_ID ) {
            fallback = google.getDisplayFallbackID();
        }
        if ( google.getEnabled() ) {
            enabled = google.getEnabled();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Has to match the Parcel constructor field for field: keyValues, network, server,
        // fallback, videoFallBack, fallback again, id, then enabled as one byte.
        dest.writeString( this.keyValues );
        dest.writeInt( this.network );
        dest.writeString( this.server );
        dest.writeInt( this.fallback );
        dest.writeInt( this.videoFallBack );
        dest.writeInt( this.fallback );
        dest.writeString( this.id );
        dest.writeByte( this.enabled ? (byte) 1 : (byte) 0 );
    }

    /**
     * Lets configs be built without a Parcel, with the field defaults above.
     */
    public Google() {}

    protected Google( Parcel in ) {
        this.keyValues = in.readString();
        this.network = in.readInt();
        this.server = in.readString();
        this.fallback = in.readInt();
        this.videoFallBack = in.readInt();
        // Reads the second copy of fallback written above; dropping either that write or this read
        // shifts id and enabled by one int.
        this.fallback = in.readInt();
        this.id = in.readString();
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Google> CREATOR = new Parcelable.Creator<Google>() {
        @Override
        public Google createFromParcel( Parcel source ) {
            return new Google( source );
        }

        @Override
        public Google[] newArray( int size ) {
            return new Google[ size ];
        }
    };
}
