/*
 * Shows a RecyclerView list of personalization categories split into a followed section and an
 * unfollowed section, with an optional first heading row and a second heading row between them.
 * Both lists always pass through sortList, which filters by each category's status and orders
 * them, and every change re-sorts or replaces a list and then calls notifyDataSetChanged.
 * getItemCount, getItemViewType and onBindViewHolder share the same position arithmetic, built
 * from the heading modes and the followed count. Row holders call back into setSubscribed or
 * setUnsubscribed when a request finishes, which moves the category between the two lists.
 */
package com.soldedor.android.views.settings.personalization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.personalization.Category;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PersonalizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PersonalizationAdapterListener {

    private static final String TAG = "SUBADAPTER";

    /**
     * Each list holds only categories whose status matches its section, because every assignment
     * goes through sortList.
     */
    private ArrayList<Category> subscribed, unsubscribed;
    private SettingsPersonalizationContract.Presenter presenter;
    /**
     * Held weakly; each new row holder gets whatever get() returns when it is created, which can
     * be null.
     */
    private WeakReference<SettingsPersonalizationFragment.onSettingChangeListener> onChangeListenerRef;

    private WeakReference<Context> contextRef;
    private Authenticator authenticator;
    private AnalyticsHelper analyticsHelper;

    /**
     * Heading modes: TYPE_NONE drops the first heading row, TYPE_DESCRIPTION always shows it, and
     * TYPE_HEADLINE shows it only while the followed list is not empty.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DESCRIPTION = 1;
    public static final int TYPE_HEADLINE = 2;

    /**
     * View types are these layout resource ids themselves, so onCreateViewHolder can inflate the
     * view type directly.
     */
    private static final int LAYOUT_SUBSCRIBED = R.layout.item_personalization_subscribed;
    private static final int LAYOUT_UNSUBSCRIBED = R.layout.item_personalization_unsubscribed;
    private static final int LAYOUT_DESCRIPTION = R.layout.item_personalization_heading;
    private static final int LAYOUT_HEADLINE = R.layout.item_personalization_more_heading;

    private int headingOneType = TYPE_DESCRIPTION;
    /**
     * No shown method changes the second heading, so the row between the sections is always
     * counted.
     */
    private int headingTwoType = TYPE_HEADLINE;

    public PersonalizationAdapter(Context context, ArrayList<Category> subscribedData, ArrayList<Category> unsubscribedData, SettingsPersonalizationContract.Presenter presenter, SettingsPersonalizationFragment.onSettingChangeListener onChangeListener) {
        this.contextRef = new WeakReference<>(context);
        this.subscribed = sortList(subscribedData, true);
        this.unsubscribed = sortList(unsubscribedData, false);
        this.presenter = presenter;
        authenticator = Authenticator.Companion.getInstance(context, AppPreferences.getInstance(context));
        analyticsHelper = AdobeAnalyticsHelper.getInstance(context);
        this.onChangeListenerRef = new WeakReference<>(onChangeListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it is inflated as is; the
        // switch only chooses the holder class.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case LAYOUT_DESCRIPTION:
                viewHolder = new PersonalizationHeadingDescriptionViewHolder(itemView);
                break;

            case LAYOUT_HEADLINE:
                viewHolder = new PersonalizationHeadingHeadlineViewHolder(itemView);
                break;

            // Unsubscribed rows fall to the default and share the setting holder with followed
            // rows; the flag passed to bind tells them apart.
            case LAYOUT_SUBSCRIBED:
            default:
                viewHolder = new PersonalizationSettingtViewHolder(itemView, this, presenter, onChangeListenerRef.get());
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headline holders get both list sizes so they can choose their own text and visibility.
        if (holder instanceof PersonalizationHeadingHeadlineViewHolder) {
            PersonalizationHeadingHeadlineViewHolder pHolder = (PersonalizationHeadingHeadlineViewHolder) holder;
            pHolder.bind(subscribed.size(), unsubscribed.size(), position);
        } else if (holder instanceof PersonalizationSettingtViewHolder) {
            PersonalizationSettingtViewHolder pHolder = (PersonalizationSettingtViewHolder) holder;
            // Positions below getEndOfSubscribedIndex are followed rows; the rest map into the
            // unsubscribed list after both headings are skipped.
            if (position < getEndOfSubscribedIndex()) {
                pHolder.bind(subscribed.get(getSubscribedPosition(position)), true);
            } else {
                pHolder.bind(unsubscribed.get(getUnsubscribedPosition(position)), false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = LAYOUT_SUBSCRIBED;
        // Position 0 is the first heading only when that heading is counted; in headline mode with
        // nothing followed it falls to the else branch, where getEndOfSubscribedIndex is 0 and
        // getEndHeadingTwo is 1, so position 0 becomes the second heading.
        if (position == 0 && (headingOneType == TYPE_DESCRIPTION || (headingOneType == TYPE_HEADLINE && subscribed.size() > 0))) {
            if (headingOneType == TYPE_DESCRIPTION) {
                viewType = LAYOUT_DESCRIPTION;
            } else {
                viewType = LAYOUT_HEADLINE;
            }
        } else {
            // Example with the description heading, 2 followed and 3 unfollowed: position 0 is the
            // description, 1 and 2 are followed rows, 3 is the second heading and 4 to 6 are
            // unfollowed rows.
            if (position < getEndOfSubscribedIndex()) {
                viewType = LAYOUT_SUBSCRIBED;
            } else if (position < getEndHeadingTwo()) {
                viewType = LAYOUT_HEADLINE;
            } else {
                viewType = LAYOUT_UNSUBSCRIBED;
            }
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // The same example gives 2 + 3 + 1 + 1 = 7 rows; these heading conditions must match
        // getItemViewType and the position helpers.
        int count = subscribed.size() + unsubscribed.size();

        // count for the 1st heading
        if ((headingOneType == TYPE_HEADLINE && subscribed.size() > 0) || headingOneType == TYPE_DESCRIPTION) {
            count++;
        }

        if (headingTwoType != TYPE_NONE) {
            count++;
        }

        return count;
    }

    /**
     * Finds the unfollowed entry with the same short text id, marks it followed, removes it and
     * adds the given model to the followed list. The loop stops right after the removal, so the
     * cached count is never used past the change; with no match nothing moves and the lists are
     * only re-sorted.
     */
    public void setSubscribed(Category model) {
        int count = unsubscribed.size();
        for (int i = 0; i < count; i++) {
            Category u = unsubscribed.get(i);
            if (u.getShortTextID().equals(model.getShortTextID())) {
                u.setStatus(true);
                unsubscribed.remove(u);
                subscribed.add(model);
                break;
            }
        }
        // Re-sorting also filters by status, so the added model stays in the followed list only if
        // its own status reads true.
        subscribed = sortList(subscribed, true);
        unsubscribed = sortList(unsubscribed, false);
        notifyDataSetChanged();
    }

    /**
     * Mirror of setSubscribed: the matching followed entry is marked unfollowed and the given
     * model joins the unfollowed list, where it stays only if its status reads false.
     */
    public void setUnsubscribed(Category model) {
        int count = subscribed.size();
        for (int i = 0; i < count; i++) {
            Category s = subscribed.get(i);
            if (s.getShortTextID().equals(model.getShortTextID())) {
                s.setStatus(false);
                subscribed.remove(s);
                unsubscribed.add(model);
                break;
            }
        }
        subscribed = sortList(subscribed, true);
        unsubscribed = sortList(unsubscribed, false);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole followed list with a filtered, sorted copy of items; the unfollowed list
     * is left as it is.
     */
    public void addSubscribedList(ArrayList<Category> items) {
        subscribed = sortList(items, true);
        notifyDataSetChanged();
    }

    public void addUnsubscribedList(ArrayList<Category> items) {
        unsubscribed = sortList(items, false);
        notifyDataSetChanged();
    }

    /**
     * Only these three values change the first heading; any other value is ignored. No notify call
     * is made, so counts and view types read the new mode from the next layout pass on.
     */
    public void setHeadingType(int type) {
        switch (type) {
            case TYPE_DESCRIPTION:
                headingOneType = TYPE_DESCRIPTION;
                break;
            case TYPE_HEADLINE:
                headingOneType = TYPE_HEADLINE;
                break;
            case TYPE_NONE:
                headingOneType = TYPE_NONE;
                break;
        }
    }

    /**
     * Returns the first position after the followed rows: the followed count, plus one when the
     * first heading is shown.
     */
    private int getEndOfSubscribedIndex() {
        int position = subscribed.size();
        if (headingOneType == TYPE_DESCRIPTION || (headingOneType == TYPE_HEADLINE && subscribed.size() > 0)) {
            position++;
        }
        return position;
    }

    private int getEndHeadingTwo() {
        int position = getEndOfSubscribedIndex();
        if (headingTwoType != TYPE_NONE) {
            position++;
        }
        return position;
    }

    private int getSubscribedPosition(int position) {
        if (headingOneType == TYPE_DESCRIPTION || (headingOneType == TYPE_HEADLINE && subscribed.size() > 0)) {
            position--;
        }
        return position;
    }

    /**
     * Turns an adapter position into an unsubscribed index by subtracting the followed rows and
     * each shown heading; in the example above, position 4 gives 4 - 2 - 1 - 1 = 0.
     */
    private int getUnsubscribedPosition(int position) {
        position -= subscribed.size();
        if (headingOneType == TYPE_DESCRIPTION || (headingOneType == TYPE_HEADLINE && subscribed.size() > 0)) {
            position--;
        }
        if (headingTwoType != TYPE_NONE) {
            position--;
        }
        return position;
    }

    private int getPositionFromSubscribed(int position) {
        if (headingOneType == TYPE_DESCRIPTION || (headingOneType == TYPE_HEADLINE && subscribed.size() > 0)) {
            position++;
        }
        return position;
    }

    private int getPositionFromUnsubscribed(int position) {
        if (headingOneType != TYPE_NONE) {
            position++;
        }
        if (headingTwoType != TYPE_NONE) {
            position++;
        }
        position += subscribed.size();
        return position;
    }

    /**
     * Builds a new list of the categories whose status matches isSubscribed, skipping null
     * entries, entries without a type and types other than topic and location, and dropping
     * repeats by equals. Null or empty input gives a new empty list, and the input list is not
     * modified.
     */
    public static ArrayList<Category> sortList(ArrayList<Category> data, boolean isSubscribed) {
        if (data == null || data.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<Category> topics = new ArrayList<>();
        ArrayList<Category> locations = new ArrayList<>();

        int count = data.size();
        for (int i = 0; i < count; i++) {
            Category model = data.get(i);
            if (model != null && model.getType() != null) {
                if ((isSubscribed && model.getStatus())
                        || (!isSubscribed && !model.getStatus())) {
                    if ("topic".equals(model.getType()) && topics.indexOf(model) == -1) {
                        topics.add(model);
                    } else if ("location".equals(model.getType()) && locations.indexOf(model) == -1) {
                        locations.add(model);
                    }
                }
            }
        }

        // Orders by each short text id's rank in Personalization.SORT_MAP when that map is set,
        // otherwise by display name.
        Comparator comparator = new Comparator<Category>() {
            @Override
            public int compare(Category category, Category category2) {
                if (Personalization.SORT_MAP != null) {
                    int c1 = Personalization.SORT_MAP.get(category.getShortTextID()).intValue();
                    int c2 = Personalization.SORT_MAP.get(category2.getShortTextID()).intValue();
                    if (c1 < c2) {
                        return -1;
                    } else if (c1 > c2) {
                        return 1;
                    }
                    return 0;
                } else {
                    return category.getDisplayName().compareTo(category2.getDisplayName());
                }
            }
        };
        Collections.sort(topics, comparator);
        Collections.sort(locations, comparator);

        // Locations come before topics in the returned list.
        ArrayList<Category> items = new ArrayList<>(locations);
        items.addAll(topics);

        return items;
    }
}
