/*
 * Renders one topic card: a clickable title, a ViewPager of post pages built by a fresh
 * TopicPagerAdapter on every bind, a TabLayout turned into custom pagination indicators with an
 * arrow for the last page, and follow icons. Tapping a follow icon switches to the loading state
 * and calls Personalization, which reports back through this holder's SubscribeCallback methods to
 * choose the final icon. The row can also get a tooltip inserted at the top of the item view,
 * which fades out, then collapses, then notifies its TooltipInteraction.
 */
package com.soldedor.android.views.topicCards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopicViewHolder extends RecyclerView.ViewHolder
  implements Personalization.SubscribeCallback {

private static final String TAG = TopicViewHolder.class.getSimpleName();

/**
 * Shared with each TopicPagerAdapter created in bind; get() returns null once the activity has
 * been collected.
 */
private WeakReference<Activity> activity;
/**
 * Last topic passed to bind, stored before the null check, so getTopic returns null after binding
 * a null topic.
 */
private Topic topic;

private final ViewPager viewPager;
private final TabLayout tabLayout;
private final TextView topicName;
private final ImageView subscribedIcon;
private final ImageView unsubscribedIcon;
private final ProgressBar loadingIndicator;
private AnalyticsHelper analyticsHelper;

/**
 * Called once the tooltip's collapse animation has finished and its view has been removed.
 */
public interface TooltipInteraction {
  void onDismiss();
}

/**
 * Constructor.
 */
public TopicViewHolder(final View itemView,
                        WeakReference<Activity> activity) {
  super(itemView);
  this.activity = activity;

  // Marks the row as having transient state, which RecyclerView checks before recycling a view.
  itemView.setHasTransientState(true);

  viewPager = itemView.findViewById(R.id.viewpager);
  tabLayout = itemView.findViewById(R.id.tab_layout);
  topicName = itemView.findViewById(R.id.topic);

  subscribedIcon = itemView.findViewById(R.id.topic_subscribed);
  unsubscribedIcon = itemView.findViewById(R.id.topic_unsubscribed);
  loadingIndicator = itemView.findViewById(R.id.topic_loading);
  analyticsHelper = AdobeAnalyticsHelper.getInstance(itemView.getContext());
}

public void showTooltip(TooltipInteraction interaction) {
  // itemView is cast to LinearLayout here and below, so the item layout root must be one; it is
  // passed only to supply layout params, with attachToRoot false, and the tooltip is added at
  // index 0 at the end of this method.
  FrameLayout parent = (FrameLayout) LayoutInflater.from(activity.get()).inflate(
          R.layout.item_tooltip_my_news_personalization,
          (LinearLayout) itemView,
          false);
  itemView.setHasTransientState(true);
  parent.setVisibility(View.VISIBLE);
  TextView text = parent.findViewById(R.id.tooltip_text);
  if (text != null) {
    String toolTipText = activity.get().getString(R.string.label_my_news_tooltip);
    SpannableStringBuilder spannableStringBuilder =
            new SpannableStringBuilder(toolTipText);
    // Applies bold italic to characters 35 up to 42 of the localized string; setSpan throws
    // IndexOutOfBoundsException if the string is shorter than 42 characters.
    spannableStringBuilder.setSpan(
            new StyleSpan(Typeface.BOLD_ITALIC),
            35,
            42,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setText(spannableStringBuilder);
  }
  parent.setOnClickListener(view -> {
    FrameLayout layout = parent.findViewById(R.id.tooltip_bubble);
    // The bubble gets FrameLayout params and the tooltip gets LinearLayout params, each matching
    // the type of its parent.
    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout
            .getLayoutParams();
    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
    // Start values are captured at tap time because the update listener overwrites the very params
    // it scales.
    final int bottomMargin = layoutParams.bottomMargin;
    final int height = parent.getHeight();
    // This collapse runs second and scales from 1 to 0; for example, a 120 px tooltip is 60 px
    // high at value 0.5.
    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
    valueAnimator.setDuration(333);
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.setVisibility(View.GONE);
        LinearLayout tooltipParent = (LinearLayout) parent.getParent();
        if (tooltipParent != null) {
          tooltipParent.removeView(parent);
        }
        // onDismiss runs only after removal, so a callback that rebinds the row finds the tooltip
        // already gone.
        if (interaction != null) {
          interaction.onDismiss();
        }
      }
    });
    valueAnimator.addUpdateListener(valueAnimatorValue -> {
      float value = (float) valueAnimatorValue.getAnimatedValue();
      layoutParams.bottomMargin = Math.round((float) bottomMargin * value);
      layout.setLayoutParams(layoutParams);
      params.height = Math.round((float) height * value);
      parent.setLayoutParams(params);
    });
    // The fade runs first for 333 ms and its end listener starts the collapse, so the two phases
    // take about 666 ms in total.
    final ValueAnimator transparent = ValueAnimator.ofFloat(1f, 0f);
    transparent.setDuration(333);
    transparent.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        valueAnimator.start();
      }
    });
    transparent.addUpdateListener(valueAnimator1 -> parent.setAlpha(
            (float) valueAnimator1.getAnimatedValue()));
    transparent.start();
  });
  ((LinearLayout) itemView).addView(parent, 0);
}

public void bind(Topic topic, int position) {
  this.topic = topic;
  if (topic == null || viewPager == null) {
    return;
  }

  // A new adapter on each bind makes the pages reflect the current topic's posts rather than those
  // of a previously bound topic.
  TopicPagerAdapter adapter = new TopicPagerAdapter(activity, topic);
  viewPager.setAdapter(adapter);
  // TopicPagerAdapter never reports more than PAGE_COUNT pages, so this limit keeps every page of
  // the card instantiated.
  viewPager.setOffscreenPageLimit(TopicPagerAdapter.PAGE_COUNT);
  viewPager.setPageMargin(Utils.getPixelSize(itemView.getContext(), R.dimen.span_15));

  // Holders are reused across topics; clearing first keeps listeners from earlier binds from
  // firing for this topic.
  viewPager.clearOnPageChangeListeners();
  viewPager.addOnPageChangeListener(new PageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      List<Post> posts = topic.getPost();
      // Only post pages are tracked. At most PAGE_COUNT pages exist and the last is See All, so
      // positions 0 to 2 can be posts. With two posts there are three pages, and position 2 fails
      // the size check. The rank sent is one-based.
      if (position >= 0 && position < posts.size() && position < 3) {
        analyticsHelper.trackSwipeAction(topic.getPost().get(position), position + 1);
      }
    }
  });

  // Tabs are created from the adapter's pages here, so showPagination must run after this call.
  tabLayout.setupWithViewPager(viewPager);
  showPagination();

  String displayName = StringUtils.decode(topic.getTitle());
  topicName.setText(displayName);
  topicName.setOnClickListener(view -> {
    Navigator.showCategory(itemView.getContext(), topic);
  });

  final Personalization personalization = Personalization.getInstance(
          itemView.getContext());
  final com.soldedor.android.models.personalization.Category category
          = personalization.getCategoryByShortTextId(topic.getShortTextID());

  // Icons are hidden when the topic has no matching personalization category or the user has no
  // profile; otherwise the category status picks the icon.
  if (category == null || !personalization.hasProfile()) {
    setHidden();
  } else if (category.getStatus() == true) {
    setSubscribed();
  } else {
    setUnsubscribed();
  }

  Context context = subscribedIcon.getContext();
  // The subscribed icon carries the unsubscribe label because tapping it unfollows the topic.
  subscribedIcon.setContentDescription(context.getString(
          R.string.label_unsubscribe_topic, displayName));
  subscribedIcon.setOnClickListener(v -> {
    // The loading state lasts until Personalization answers through onComplete or onError on this
    // holder.
    setLoading();
    if (category != null) {
      String name = category.getDisplayName();
      String shortTextId = category.getShortTextID();
      personalization.unsubscribeNews(name, shortTextId, this, true);
    }
  });

  unsubscribedIcon.setContentDescription(context.getString(
          R.string.label_subscribe_topic, displayName));
  unsubscribedIcon.setOnClickListener(v -> {
    setLoading();
    if (category != null) {

      final AppPreferences instance = AppPreferences.getInstance(
              itemView.getContext());
      // The alerts dialog appears only when notifications are off and the ask flag is still set;
      // the flag is cleared before showing, so the dialog is offered once.
      if (instance.getNotificationsEnabled()
              || !instance.getAskEnableNotifications()) {

      } else {
        instance.setAskEnableNotifications(false);
        AbcDialogs.showEnableAlertsDialog(itemView.getContext(),
                new AbcDialogs.OnDialogButtonClickListener() {

                  @Override
                  public void onPositiveClick(final DialogInterface dialog) {
                    if (instance != null) {
                      instance.setNotificationsEnabled(true);
                    }
                  }

                  @Override
                  public void onNegativeClick(final DialogInterface dialog) {
                  }
                });
      }

      String name = category.getDisplayName();
      String shortTextId = category.getShortTextID();
      // Subscribing starts right away and does not wait for the dialog's answer.
      personalization.subscribeNews(name, shortTextId, this,
              true);
    }
  });
}

private void setSubscribed() {
  loadingIndicator.setVisibility(View.GONE);
  subscribedIcon.setVisibility(View.VISIBLE);
  unsubscribedIcon.setVisibility(View.GONE);
}

private void setUnsubscribed() {
  loadingIndicator.setVisibility(View.GONE);
  subscribedIcon.setVisibility(View.GONE);
  unsubscribedIcon.setVisibility(View.VISIBLE);
}

private void setLoading() {
  subscribedIcon.setVisibility(View.GONE);
  unsubscribedIcon.setVisibility(View.GONE);
  loadingIndicator.setVisibility(View.VISIBLE);
}

/**
 * Leaves the same state as onError: no follow control and no spinner.
 */
private void setHidden() {
  subscribedIcon.setVisibility(View.GONE);
  unsubscribedIcon.setVisibility(View.GONE);
  loadingIndicator.setVisibility(View.GONE);
}

/**
 * Replaces the default tabs with custom pagination indicators.
 */
private void showPagination() {
  LayoutInflater inflater = LayoutInflater.from(itemView.getContext());

  // The last tab, which matches the See All page, gets an arrow view instead of an icon; null tabs
  // are skipped.
  int totalTabs = tabLayout.getTabCount();
  for (int i = 0; i < totalTabs; i++) {
    TabLayout.Tab tab = tabLayout.getTabAt(i);
    if (tab != null) {
      if (i == totalTabs - 1) {
        tab.setCustomView(inflater.inflate(R.layout.tab_page_arrow, tabLayout, false));
      } else {
        // Sets the icon for tab's normal and selected states.
        tab.setIcon(R.drawable.tab_selector);
      }
    }
  }
}

/**
 * The followed flag reported by Personalization, not the icon shown before the tap, decides the
 * final state.
 */
@Override
public void onComplete(Category category, boolean followed) {
  loadingIndicator.setVisibility(View.GONE);
  if (followed) {
    setSubscribed();
  } else {
    setUnsubscribed();
  }
}

/**
 * On failure all three views are hidden, so the card offers no follow toggle until it is bound
 * again.
 */
@Override
public void onError() {
  subscribedIcon.setVisibility(View.GONE);
  unsubscribedIcon.setVisibility(View.GONE);
  loadingIndicator.setVisibility(View.GONE);
}

public ViewPager getViewPager() {
  return viewPager;
}

public Topic getTopic() {
  return topic;
}

/**
 * Supplies empty scroll callbacks so that bind only needs to override onPageSelected.
 */
private static abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Do nothing
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Do nothing
  }
}
}
