/*
 * Holds two Preferences sets, one for alerts and one for news, and lets callers switch entries on
 * or off by short text ID. Gson maps the hyphenated JSON keys onto the two fields, and the object
 * can travel between components as a Parcelable. The update methods change Category objects in
 * place, so any holder of the same Preferences sees the change.
 */
package com.soldedor.android.models.personalization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Profile implements Parcelable {
    @SerializedName("alert-preferences")
    private Preferences alertPreferences;
    @SerializedName("news-preferences")
    private Preferences newsPreferences;
    /**
     * Only the parcel constructor assigns it in the shown code; otherwise it stays false unless a
     * deserializer fills it.
     */
    private boolean empty;

    public Profile() {
    }

    public Preferences getAlertPreferences() {
        return alertPreferences;
    }

    public Preferences getNewsPreferences() {
        return newsPreferences;
    }

    public void setAlertPreferences(Preferences alertPreferences) {
        this.alertPreferences = alertPreferences;
    }

    public void setNewsPreferences(Preferences newsPreferences) {
        this.newsPreferences = newsPreferences;
    }

    /**
     * Topics match by short text ID ignoring case, and only the matching entry's status changes.
     * For locations, a matching entry and all its non-null sub-entries take the new status. For a
     * non-matching entry, each sub-entry whose ID equals shortTextID exactly, case included, is
     * updated alone. Example: for location X with subs Y and Z, updating Y to true sets only Y,
     * while updating X to false sets X, Y and Z.
     */
    public void updateAlertStatus(String shortTextID, boolean status) {
        if (alertPreferences != null) {
            // getTopics never returns null, so a null topics field becomes a fresh empty list
            // here, and writing it back below stores that list in place of the null.
            List<Category> topics = alertPreferences.getTopics();
            if (topics != null) {
                int size = topics.size();
                for (int i = 0; i < size; i++) {
                    Category category = topics.get(i);
                    if (category.getShortTextID().equalsIgnoreCase(shortTextID)) {
                        category.setStatus(status);
                        continue;
                    }
                }
            }
            // The cast holds because getTopics declares an ArrayList return type.
            alertPreferences.setTopics((ArrayList<Category>) topics);

            List<Category> locations = alertPreferences.getLocations();
            if (locations != null) {
                int size = locations.size();
                for (int i = 0; i < size; i++) {
                    Category category = locations.get(i);
                    // Looked up before the match test because both branches need it.
                    List<Category> subCategories = category.getSubCategories();
                    if (category.getShortTextID().equalsIgnoreCase(shortTextID)) {
                        category.setStatus(status);
                        if (subCategories != null) {
                            int subSize = subCategories.size();
                            for (int j = 0; j < subSize; j++) {
                                if (subCategories.get(j) != null) {
                                    subCategories.get(j).setStatus(status);
                                }
                            }
                        }
                    } else {
                        if (subCategories != null) {
                            for (int j = 0; j < subCategories.size(); j++) {
                                if (subCategories.get(j) != null) {
                                    if (subCategories.get(j).getShortTextID().equals(shortTextID)) {
                                        subCategories.get(j).setStatus(status);
                                    }
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
            alertPreferences.setLocations((ArrayList<Category>) locations);
        }
    }

    /**
     * Unlike updateAlertStatus, sub-entries change only when their parent location matches, and a
     * sub-entry whose own ID matches is left alone. Topics behave the same as in the alert update.
     */
    public void updateNewsStatus(String shortTextID, boolean status) {
        if (newsPreferences != null) {
            List<Category> topics = newsPreferences.getTopics();
            if (topics != null) {
                int size = topics.size();
                for (int i = 0; i < size; i++) {
                    Category category = topics.get(i);
                    if (category.getShortTextID().equalsIgnoreCase(shortTextID)) {
                        category.setStatus(status);
                        continue;
                    }
                }
            }
            newsPreferences.setTopics((ArrayList<Category>) topics);

            List<Category> locations = newsPreferences.getLocations();
            if (locations != null) {
                int size = locations.size();
                for (int i = 0; i < size; i++) {
                    Category category = locations.get(i);
                    if (category.getShortTextID().equalsIgnoreCase(shortTextID)) {
                        category.setStatus(status);
                        List<Category> subCategories = category.getSubCategories();
                        if (subCategories != null) {
                            int subSize = subCategories.size();
                            for (int j = 0; j < subSize; j++) {
                                if (subCategories.get(j) != null) {
                                    subCategories.get(j).setStatus(status);
                                }
                            }
                        }
                    }
                }
            }
            newsPreferences.setLocations((ArrayList<Category>) locations);
        }
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Preferences is written with its class tag, so null fields come back as null. The
        // parcel constructor must read in the same order: alert, news, then the empty flag.
        dest.writeParcelable(this.alertPreferences, flags);
        dest.writeParcelable(this.newsPreferences, flags);
        dest.writeByte(this.empty ? (byte) 1 : (byte) 0);
    }

    protected Profile(Parcel in) {
        this.alertPreferences = in.readParcelable(Preferences.class.getClassLoader());
        this.newsPreferences = in.readParcelable(Preferences.class.getClassLoader());
        this.empty = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
