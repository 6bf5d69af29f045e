/*
 * Carries one wind reading (chill, speed, degrees, direction and gust) and parcels it.
 * writeToParcel and the protected Parcel constructor must keep the same field order.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class WindItem implements Parcelable {

    public static final Parcelable.Creator<WindItem> CREATOR = new Parcelable.Creator<WindItem>() {
        @Override
        public WindItem createFromParcel(Parcel source) {
            return new WindItem(source);
        }

        @Override
        public WindItem[] newArray(int size) {
            return new WindItem[size];
        }
    };

    /**
     * The int fields default to 0 when never set, so an unset reading looks the same as a real
     * zero.
     */
    private int chill;
    private int speed;
    private int degrees;
    private String direction;
    private int gust;

    public WindItem() {
    }

    public int getChill() {
        return this.chill;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getDegrees() {
        return this.degrees;
    }

    public String getDirection() {
        return this.direction;
    }

    public int getGust() {
        return this.gust;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes chill, speed, degrees, direction and gust in that sequence. The constructor reads
        // them back in the same sequence, so a new field must go in at the same position in both.
        dest.writeInt(this.chill);
        dest.writeInt(this.speed);
        dest.writeInt(this.degrees);
        dest.writeString(this.direction);
        dest.writeInt(this.gust);
    }

    protected WindItem(Parcel in) {
        this.chill = in.readInt();
        this.speed = in.readInt();
        this.degrees = in.readInt();
        this.direction = in.readString();
        this.gust = in.readInt();
    }
}
