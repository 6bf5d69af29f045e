/*
 * Feeds a RecyclerView of topic cards, each bound by a TopicViewHolder that receives the topic and
 * a weak reference to the hosting activity. Lists passed through setItems, setUserProfile or
 * reorderList are reordered so topics the profile follows come first. Each of the two groups is
 * sorted by Personalization.SORT_MAP, or by title when that map is null. The list given to the
 * constructor is kept in its given order. The first row may also show a one-time tooltip, gated by
 * a flag in AppPreferences and by the profile following no news.
 */
package com.soldedor.android.views.topicCards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Preferences;
import com.soldedor.android.models.personalization.Profile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {

  private ArrayList<Topic> topics;
  /**
   * Held weakly and handed to every view holder, which reads it through get() when it inflates or
   * navigates.
   */
  private WeakReference<Activity> activity;
  private AppPreferences prefs;
  /**
   * Used both for ordering and for the tooltip check; a null profile makes ordering keep the
   * incoming order.
   */
  private Profile profile;

  public TopicAdapter(Activity activity, ArrayList<Topic> topics, Profile profile) {
    this.activity = new WeakReference<>(activity);
    this.topics = topics;
    this.profile = profile;
    prefs = AppPreferences.getInstance(activity);
  }

  @NonNull
  @Override
  public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_card_topic, parent, false);
    return new TopicViewHolder(view, activity);
  }

  @Override
  public void onBindViewHolder(@NonNull TopicViewHolder holder,
                               int position) {
    Topic topic = topics != null ? topics.get(position) : null;
    holder.bind(topic, position);
    if (shouldShowTooltip(position)) {
      // The dismiss callback records the tooltip as seen and rebinds row 0, so the next
      // shouldShowTooltip call for that row returns false.
      holder.showTooltip(() -> {
        // User has tapped on the tooltip to dismiss it. Do not show it again.
        prefs.setHasSeenTooltipFavoriteMyNews();
        notifyItemChanged(0);
      });
    }
  }

  @Override
  public int getItemCount() {
    return topics != null ? topics.size() : 0;
  }

  /**
   * A null list is ignored, leaving the current items and display unchanged.
   */
  public void setItems(ArrayList<Topic> items) {
    if (items != null) {
      this.topics = orderList(items, profile);
      notifyDataSetChanged();
    }
  }

  /**
   * Reorders the current list against the new profile, unlike updateProfileInPlace, which keeps
   * the order and only refreshes rows so the tooltip check sees the new profile.
   */
  public void setUserProfile(Profile profile) {
    this.profile = profile;
    this.topics = orderList(topics, profile);
    notifyDataSetChanged();
  }

  public void reorderList() {
    topics = orderList(topics, profile);
    notifyDataSetChanged();
  }

  public void updateProfileInPlace(Profile profile) {
    this.profile = profile;
    notifyDataSetChanged();
  }

  /**
   * Returns true only for position 0, when the seen flag is unset and the profile's followed news
   * list is null or empty; any other position returns false without reading prefs.
   */
  private boolean shouldShowTooltip(int position) {
    boolean show = false;
    if (position == 0) {
      boolean hasMyNews = false;
      ArrayList<Category> followedCategories = Personalization.getFollowedNews(profile);
      if (followedCategories != null && followedCategories.size() > 0) {
        hasMyNews = true;
      }
      boolean seen = prefs.getHasSeenTooltipFavoriteMyNews();
      if (!seen && !hasMyNews) {
        show = true;
      }
    }
    return show;
  }

  /**
   * Builds a new list with followed topics first. Null or empty input yields a new empty list, and
   * a null profile returns the same list instance unordered. Example: topics A, B, C with only C
   * followed gives C, then A and B in comparator order.
   */
  private ArrayList<Topic> orderList(ArrayList<Topic> topics, Profile profile) {
    if (topics == null || topics.size() <= 0) {
      return new ArrayList<>();
    }

    // Contains followed topics ids
    ArrayList<String> followedIds = new ArrayList<>();
    ArrayList<Topic> followedTopics = new ArrayList<>();
    ArrayList<Topic> otherTopics = new ArrayList<>();

    // No profile, return the original order.
    if (profile == null) {
      return topics;
    }

    Preferences preferences = profile.getNewsPreferences();
    if (preferences != null) {
      ArrayList<Category> followedCategories = preferences.getTopics();
      ArrayList<Category> followedLocations = preferences.getLocations();

      // Get followed topics ids
      followedIds.clear();
      // Ids come from followed locations and followed topics alike, counting only categories whose
      // status is true.
      if (followedLocations != null) {
        for (int i = 0, size = followedLocations.size(); i < size; i++) {
          Category category = followedLocations.get(i);
          if (category.getStatus() == true) {
            followedIds.add(category.getShortTextID());
          }
        }
      }
      if (followedCategories != null) {
        for (int i = 0, size = followedCategories.size(); i < size; i++) {
          Category category = followedCategories.get(i);
          if (category.getStatus() == true) {
            followedIds.add(category.getShortTextID());
          }
        }
      }
    }

    // Split topics into 2 lists (followed and unfollowed topics).
    for (int i = 0, size = topics.size(); i < size; i++) {
      Topic topic = topics.get(i);
      // Membership is a linear indexOf over the collected ids, so an id collected twice still
      // places the topic once.
      int index = followedIds.indexOf(topic.getShortTextID());
      if (index != -1) {
        followedTopics.add(topic);
      } else {
        otherTopics.add(topic);
      }
    }

    // Follow the defined sort order
    Comparator<Topic> sortedOrder = new Comparator() {
      @Override
      public int compare(Object object1, Object object2) {
        // With a SORT_MAP present, topics are ordered by their mapped integers; otherwise titles
        // are compared with String.compareTo, which is case-sensitive.
        if (Personalization.SORT_MAP != null) {
          Topic topic1 = (Topic) object1;
          Topic topic2 = (Topic) object2;
          int i1 = Personalization.SORT_MAP.get(topic1.getShortTextID());
          int i2 = Personalization.SORT_MAP.get(topic2.getShortTextID());
          return i1 < i2 ? -1 : (i1 > i2 ? 1 : 0);
        } else {
          String title1 = ((Topic) object1).getTitle();
          String title2 = ((Topic) object2).getTitle();
          return title1.compareTo(title2);
        }
      }
    };
    Collections.sort(followedTopics, sortedOrder);
    Collections.sort(otherTopics, sortedOrder);

    // Repopulate topics with followed topics at the top.
    ArrayList<Topic> orderedTopics = new ArrayList<>();
    orderedTopics.addAll(followedTopics);
    orderedTopics.addAll(otherTopics);

    // Only the temporary lists are cleared; orderedTopics holds its own references to the same
    // topics.
    followedTopics.clear();
    otherTopics.clear();

    return orderedTopics;
  }
}
