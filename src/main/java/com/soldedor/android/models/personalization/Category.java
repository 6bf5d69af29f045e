/*
 * Represents one selectable preference entry with a display name, an on/off status, IDs, a type
 * and an optional list of nested sub-entries, and can be passed between Android components as a
 * Parcelable. The type string decides whether the entry counts as a location or a topic, and the
 * parcel write and read code must keep the same field order.
 */
package com.soldedor.android.models.personalization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {

    /**
     * These are the type values compared by isLocation and isTopic; any other type, or null, makes
     * both return false.
     */
    public static final String TYPE_LOCATION = "location";
    public static final String TYPE_TOPIC = "topic";

    private String displayName;
    private boolean status;
    private String shortTextID;
    private String id;
    /**
     * May be null when not populated; nested entries are themselves Category objects and are
     * parcelled recursively.
     */
    private List<Category> subCategories;
    private String type;

    public Category() {

    }

    public Category(String displayName, boolean status) {
        this.displayName = displayName;
        this.status = status;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getShortTextID() {
        return shortTextID;
    }

    public void setShortTextID(String shortTextID) {
        this.shortTextID = shortTextID;
    }

    public String getId() {
        return id;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLocation() {
        // Calling equals on the constant rather than on type avoids a NullPointerException when no
        // type is set.
        return TYPE_LOCATION.equals(type);
    }

    public boolean isTopic() {
        return TYPE_TOPIC.equals(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.shortTextID);
        dest.writeString(this.id);
        dest.writeList(this.subCategories);
        dest.writeString(this.type);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing one side without the
     * other misreads every later field.
     */
    protected Category(Parcel in) {
        this.displayName = in.readString();
        this.status = in.readByte() != 0;
        this.shortTextID = in.readString();
        this.id = in.readString();
        // readList fills an existing list, so one is created first; a null list written earlier
        // therefore comes back empty rather than null.
        this.subCategories = new ArrayList<Category>();
        in.readList(this.subCategories, Category.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
