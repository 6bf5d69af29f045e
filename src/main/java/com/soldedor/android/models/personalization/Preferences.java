/*
 * Groups preference entries into topics and locations and turns them into lists of display names
 * of the entries switched on. One reading looks only at top-level entries; the other replaces any
 * entry that has sub-entries by those sub-entries. Both lists may be null, and the getters hide
 * that by handing back a new empty list.
 */
package com.soldedor.android.models.personalization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Preferences implements Parcelable {
    private ArrayList<Category> topics;
    private ArrayList<Category> locations;

    public Preferences() {

    }

    /**
     * The empty list returned for a null field is not stored, so items added to it are lost; use
     * setTopics to keep changes.
     */
    public ArrayList<Category> getTopics() {
        return topics == null ? new ArrayList<>() : topics;
    }

    public ArrayList<Category> getLocations() {
        return locations == null ? new ArrayList<>() : locations;
    }

    /**
     * Walks topics, then locations. An entry with at least one sub-entry contributes the names of
     * its switched-on sub-entries, and its own status is ignored; otherwise it contributes its own
     * name when on. Null entries and sub-entries are skipped. Example: topic A off with subs B on
     * and C off, plus topic D on with no subs, gives [B, D].
     */
    public List<String> getSubscribedCategoryWithSubcategoryDisplayName() {
        List<String> categoryList = new ArrayList<>();
        if (topics != null) {
            for (int i = 0; i < topics.size(); i++) {
                Category category = topics.get(i);
                if (category != null) {
                    List<Category> subCategories = topics.get(i).getSubCategories();
                    if (subCategories != null && subCategories.size() > 0) {
                        for (int j = 0; j < subCategories.size(); j++) {
                            Category subCategory = subCategories.get(j);
                            if (subCategory != null && subCategory.getStatus()) {
                                categoryList.add(subCategory.getDisplayName());
                            }
                        }
                    } else {
                        // Reached for entries whose sub-entry list is null or empty.
                        if (category.getStatus())
                            categoryList.add(category.getDisplayName());
                    }
                }
            }
        }

        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                Category category = locations.get(i);
                if (category != null) {
                    List<Category> subCategories = locations.get(i).getSubCategories();
                    if (subCategories != null && subCategories.size() > 0) {
                        for (int j = 0; j < subCategories.size(); j++) {
                            Category subCategory = subCategories.get(j);
                            if (subCategory != null && subCategory.getStatus()) {
                                categoryList.add(subCategory.getDisplayName());
                            }
                        }
                    } else {
                        if (category.getStatus())
                            categoryList.add(category.getDisplayName());
                    }
                }
            }
        }

        return categoryList;
    }

    /**
     * Looks only at top-level entries, topics first, then locations. Sub-entries are not examined,
     * so the example above gives [D].
     */
    public List<String> getSubscribedCategoryDisplayName() {
        List<String> categoryList = new ArrayList<>();
        if (topics != null) {
            for (int i = 0; i < topics.size(); i++) {
                Category category = topics.get(i);
                if (category != null && category.getStatus()) {
                    categoryList.add(category.getDisplayName());
                }
            }
        }
        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                Category category = locations.get(i);
                if (category != null && category.getStatus()) {
                    categoryList.add(category.getDisplayName());
                }
            }
        }

        return categoryList;
    }

    public void setTopics(ArrayList<Category> topics) {
        this.topics = topics;
    }

    public void setLocations(ArrayList<Category> locations) {
        this.locations = locations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList keeps a null list distinct from an empty one, so the reader can rebuild
        // null fields as null.
        dest.writeTypedList(this.topics);
        dest.writeTypedList(this.locations);
    }

    /**
     * Topics must be read before locations to match the write order.
     */
    protected Preferences(Parcel in) {
        this.topics = in.createTypedArrayList(Category.CREATOR);
        this.locations = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Parcelable.Creator<Preferences> CREATOR = new Parcelable.Creator<Preferences>() {
        @Override
        public Preferences createFromParcel(Parcel source) {
            return new Preferences(source);
        }

        @Override
        public Preferences[] newArray(int size) {
            return new Preferences[size];
        }
    };
}
