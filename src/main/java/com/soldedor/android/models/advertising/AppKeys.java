/*
 * Gathers app-wide keys: the Android ad settings, a Google config, a newsletter path and optional
 * settings URLs. Its null-tolerant lookups return fixed fallbacks ("-1", "0", "", -1, false or
 * StringUtils.EMPTY) when a part is missing. merge folds a newer AppKeys into this one, using the
 * nested merges where both sides have a part. Only the Android settings, the Google config and the
 * newsletter path travel through a Parcel, written and read in that order.
 */
package com.soldedor.android.models.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.ads.TaboolaConfig;
import com.soldedor.android.utils.StringUtils;

public class AppKeys implements Parcelable {
    public static final String SECTION_TOP_NEWS = "TOP_NEWS";
    public static final String SECTION_MY_NEWS = "MY_NEWS";
    public static final String SECTION_WEATHER = "WEATHER";

    /**
     * Shared marker for an absent numeric ID; Google uses it as the default for its int fields,
     * and its merge skips incoming values equal to it.
     */
    public static final int INVALID_ID = -1;

    private SettingsConfiguration settingsConfiguration;

    private AndroidAdvertising android;

    private Google google;

    private String newsletterSignupPath;

    private String section = "none";

    public AppKeys() {}

    /**
     * Reads the same three values in the same order as writeToParcel; settingsConfiguration stays
     * null and section stays "none" in a copy built this way.
     */
    protected AppKeys( Parcel in ) {
        this.android = in.readParcelable( AndroidAdvertising.class.getClassLoader() );
        this.google = in.readParcelable( Google.class.getClassLoader() );
        this.newsletterSignupPath = in.readString();
    }

    public Google getGoogle() {
        return google;
    }

    public AndroidAdvertising getAndroid() {
        return android;
    }

    public String getNewsletterSignupPath() {
        return newsletterSignupPath;
    }

    public TaboolaConfig getTaboolaConfig() {
        return android.getTaboola();
    }

    public boolean isTaboolaEnabled() {
        // Each step is null-checked so a missing Android block or TaboolaConfig yields false
        // instead of throwing.
        return android != null && android.getTaboola() != null && android.getTaboola().getEnabled();
    }

    public String getDoNotSellMyInfoUrl() {
        // A null settingsConfiguration, or a null or empty URL, yields StringUtils.EMPTY instead
        // of the raw value.
        return settingsConfiguration != null && ! StringUtils.isNullOrEmpty( settingsConfiguration.getDoNotSellMyInfoURL() ) ?
                settingsConfiguration.getDoNotSellMyInfoURL() : StringUtils.EMPTY;
    }

    public String getYourCaliforniaPrivacyRightsUrl() {
        return settingsConfiguration != null && ! StringUtils.isNullOrEmpty( settingsConfiguration.getYourCaliforniaPrivacyRightsURL() ) ?
                settingsConfiguration.getYourCaliforniaPrivacyRightsURL() : StringUtils.EMPTY;
    }

    public boolean isGoogleEnabled() {
        return android != null && android.getGoogle() != null && android.getGoogle().isEnabledForDisplay();
    }

    public String getGoogleObjectId() {
        // objid is concatenated with "" to get its string form; a missing Android or Google block
        // gives "-1".
        String id = "-1";
        if ( android != null && android.getGoogle() != null ) {
            id = android.getGoogle().getObjid() + "";
        }
        return id;
    }

    public String getGoogleNoad() {
        // Encodes the noad flag as "1" or "0", and also gives "0" when the Android or Google block
        // is missing.
        String value = "0";
        if ( android != null && android.getGoogle() != null && android.getGoogle().getNoad() ) {
            value = "1";
        }
        return value;
    }

    public String getGoogleTags() {
        String tag = "";
        if ( android != null && android.getGoogle() != null ) {
            // Because of the concatenation, a null tag becomes the string "null", while a missing
            // Android or Google block gives "".
            tag = android.getGoogle().getTag() + "";
        }
        return tag;
    }

    public String getGooglePageSection( String section ) {
        // The mapping runs only when getMyNews is non-null; otherwise, or with no Google block,
        // the given section is returned unchanged. Unknown keys fall back to getTopNews; for
        // example, "video" maps to the top-news section.
        if ( android != null && android.getGoogle() != null && android.getGoogle().getMyNews() != null ) {
            switch ( section ) {
                case "topNews":
                    section = android.getGoogle().getTopNews();
                    break;

                case "myNews":
                    section = android.getGoogle().getMyNews();
                    break;

                case "weather":
                    section = android.getGoogle().getWeather();
                    break;

                case "story":
                    section = android.getGoogle().getStory();
                    break;

                default:
                    section = android.getGoogle().getTopNews();
            }
        }
        return section;
    }

    public int getLanvaLorInContent1() {
        // -1 stands for no value, the same marker AndroidAdvertising.merge skips; the incontent2
        // and footer getters below follow the same pattern.
        int id = -1;
        if ( android != null ) {
            AndroidLanvaLor lanvaLor = android.getLanvaLor();
            if ( lanvaLor != null ) {
                id = lanvaLor.getIncontent1();
            }
        }
        return id;
    }

    public int getLanvaLorInContent2() {
        int id = -1;
        if ( android != null ) {
            AndroidLanvaLor lanvaLor = android.getLanvaLor();
            if ( lanvaLor != null ) {
                id = lanvaLor.getIncontent2();
            }
        }
        return id;
    }

    public int getLanvaLorInFooter() {
        int id = -1;
        if ( android != null ) {
            AndroidLanvaLor lanvaLor = android.getLanvaLor();
            if ( lanvaLor != null ) {
                id = lanvaLor.getFooter();
            }
        }
        return id;
    }

    public boolean isGoogleAdsEnabled( Boolean isLiveVideo ) {
        // The checks before the last call only guard the Android and Google blocks; isLiveVideo is
        // passed through as the same Boolean object.
        return android != null &&
                android.getGoogle() != null &&
                android.getGoogle().isEnabledForVideoType( isLiveVideo );
    }

    public void configure( String section ) {
        this.section = section;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Order has to match the Parcel constructor: android, google, then newsletterSignupPath.
        dest.writeParcelable( this.android, flags );
        dest.writeParcelable( this.google, flags );
        dest.writeString( this.newsletterSignupPath );
    }

    /**
     * Null input is ignored. For each part present in appKeys, an existing part merges it in;
     * otherwise the incoming object itself is adopted, so both AppKeys then share it.
     * newsletterSignupPath and settingsConfiguration are left as they are.
     */
    public void merge( AppKeys appKeys ) {
        if ( appKeys != null ) {
            AndroidAdvertising android = appKeys.getAndroid();
            if ( android != null ) {
                if ( this.android != null ) {
                    this.android.merge( android );
                } else {
                    this.android = android;
                }
            }
            Google google = appKeys.getGoogle();
            if ( google != null ) {
                if ( this.google != null ) {
                    this.google.merge( google );
                } else {
                    this.google = google;
                }

            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppKeys> CREATOR = new Parcelable.Creator<AppKeys>() {
        @Override
        public AppKeys createFromParcel( Parcel source ) {
            return new AppKeys( source );
        }

        @Override
        public AppKeys[] newArray( int size ) {
            return new AppKeys[ size ];
        }
    };

    @Override
    public String toString() {
        // Lists only the three LanvaLor slots, each -1 when absent.
        String value = "ym:incontent1: " + getLanvaLorInContent1() + "\n";
        value += "ym:incontent2: " + getLanvaLorInContent2() + "\n";
        value += "ym:footer: " + getLanvaLorInFooter() + "\n";
        return value;
    }

}
