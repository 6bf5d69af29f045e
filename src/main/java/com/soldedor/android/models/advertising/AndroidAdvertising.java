/*
 * Holds the Android ad settings as three optional parts (an AndroidGoogleAd, an AndroidLanvaLor
 * and a TaboolaConfig) and carries them across a Parcel in that fixed order. merge folds a newer
 * copy into this one part by part.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.ads.TaboolaConfig;

public class AndroidAdvertising implements Parcelable {

    private AndroidGoogleAd google;

    private AndroidLanvaLor lanvaLor;

    private TaboolaConfig taboola;

    public AndroidLanvaLor getLanvaLor() {
        return lanvaLor;
    }

    public AndroidGoogleAd getGoogle() {
        return google;
    }

    public TaboolaConfig getTaboola() {
        return taboola;
    }

    /**
     * data has to be non-null. Each part is touched only when both this object and data have it; a
     * part missing on either side is left as it was.
     */
    public void merge( AndroidAdvertising data ) {
        AndroidGoogleAd incomingGoogle = data.getGoogle();
        if ( incomingGoogle != null && google != null ) {
            google = incomingGoogle;
        }

        AndroidLanvaLor incomingLanvaLor = data.getLanvaLor();
        if ( incomingLanvaLor != null && lanvaLor != null ) {
            // -1 in an incoming LanvaLor field means not given, so that slot keeps its current
            // value; for example, incoming incontent1 5 and incontent2 -1 set incontent1 to 5 and
            // leave incontent2 unchanged.
            if ( incomingLanvaLor.getIncontent1() != -1 ) {
                lanvaLor.setIncontent1( incomingLanvaLor.getIncontent1() );
            }
            if ( incomingLanvaLor.getIncontent2() != -1 ) {
                lanvaLor.setIncontent2( incomingLanvaLor.getIncontent2() );
            }
            if ( incomingLanvaLor.getFooter() != -1 ) {
                lanvaLor.setFooter( incomingLanvaLor.getFooter() );
            }
        }

        TaboolaConfig incomingTaboola = data.getTaboola();
        if ( incomingTaboola != null && taboola != null ) {
            taboola = incomingTaboola;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The Parcel constructor below has to read these three in the same order they are written
        // here; reordering either side misaligns every part.
        dest.writeParcelable( this.google, flags );
        dest.writeParcelable( this.lanvaLor, flags );
        dest.writeParcelable( this.taboola, flags );
    }

    protected AndroidAdvertising( Parcel in ) {
        // Each part is read with its own class loader so Parcel can rebuild that Parcelable type;
        // a part written as null comes back as null.
        this.google = in.readParcelable( AndroidGoogleAd.class.getClassLoader() );
        this.lanvaLor = in.readParcelable( AndroidLanvaLor.class.getClassLoader() );
        this.taboola = in.readParcelable( TaboolaConfig.class.getClassLoader() );
    }

    public static final Parcelable.Creator<AndroidAdvertising> CREATOR = new Parcelable.Creator<AndroidAdvertising>() {
        @Override
        public AndroidAdvertising createFromParcel( Parcel source ) {
            return new AndroidAdvertising( source );
        }

        @Override
        public AndroidAdvertising[] newArray( int size ) {
            return new AndroidAdvertising[ size ];
        }
    };
}
