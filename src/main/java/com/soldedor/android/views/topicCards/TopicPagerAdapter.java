package com.soldedor.android.views.topicCards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AbcDataCache;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This adapter class is responsible for displaying each topic's pages.
 */
public class TopicPagerAdapter extends PagerAdapter {

  /**
   * Upper bound on pages per topic, counting the See All page.
   */
  public static final int PAGE_COUNT = 4;
  /**
   * Fraction of the pager width that a page takes. The See All page is narrower than a post page.
   */
  public static final float PAGE_WIDTH_NORMAL = 0.9f;
  public static final float PAGE_WIDTH_SEE_ALL = 0.64f;
  public static final int VIEW_TYPE_TRAFFIC = 0;
  private final static int VIEW_TYPE_SEE_ALL = 1;
  private final static int VIEW_TYPE_POST = 2;
  private final static String TOPIC_TRAFFIC = "Traffic";
  private final WeakReference<Activity> activity;
  private final Topic topic;
  private final ArrayList<Post> posts;

  /**
   * Constructor.
   *
   * @param activity The activity calling this adapter.
   * @param topic    The category to be currently displayed.
   */
  public TopicPagerAdapter(WeakReference<Activity> activity, Topic topic) {
    this.activity = activity;
    this.topic = topic;
    // This may be null, and getCount then returns 0.
    this.posts = topic.getPost();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key object.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflate the layout
    View view = LayoutInflater.from(activity.get())
        .inflate(getLayout(position), container, false);
    // The traffic map check comes first, so page 0 of the traffic topic is always the map page.
    switch (getItemViewType(position, topic.getTitle())) {
      case VIEW_TYPE_TRAFFIC:
        displayTrafficMapView(view);
        break;
      case VIEW_TYPE_POST:
        // An empty post list gives a count of 0, so no page reaches this branch then.
        if (posts != null && !posts.isEmpty()) {
          int postPosition = position;
          if (isTrafficCard(topic.getTitle())) {
            // The map page takes index 0, so posts are shifted by one. Traffic topic with 5 posts:
            // pages are map, post 0, post 1, See All. Any other topic shows post 0, post 1, post
            // 2, See All.
            postPosition--;
          }
          Post post = posts.get(postPosition);
          displayPostView(view, post, postPosition);
        }
        break;
      case VIEW_TYPE_SEE_ALL:
      default:
        displaySeeAllView(view);
        break;
    }

    container.addView(view);
    return view;
  }

  @Override
  public float getPageWidth(int position) {
    return isSeeAllPage(position) ? PAGE_WIDTH_SEE_ALL : PAGE_WIDTH_NORMAL;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The cast requires both page layouts to have a ViewGroup as their root.
    container.removeView((ViewGroup) object);
  }

  @Override
  public int getCount() {
    /**
     *  Only create up to {@link #PAGE_COUNT} pages.
     *  The last page of the series should always be "See All".
     *  For the traffic topic, the first page is the traffic map card.
     */
    int count = 0;
    // One page per post plus See All, capped at PAGE_COUNT. For example, 2 posts give 3 pages and
    // 10 posts give 4. No posts give 0 pages, so not even See All is shown.
    if (posts != null && posts.size() > 0) {
      count = posts.size() + 1;
    }
    return Math.min(PAGE_COUNT, count);
  }

  /**
   * Determines if the page is a "See All" page.
   *
   * @param position The page position.
   * @return Returns true if the last page of the category being displayed or false otherwise.
   */
  private boolean isSeeAllPage(int position) {
    // getCount is computed fresh on every call, so the last index follows the current post list.
    return position == getCount() - 1;
  }

  private boolean isTrafficCard(String title) {
    return TOPIC_TRAFFIC.equals(title);
  }

  private boolean isTrafficMapPage(int position, String title) {
    return position == 0 && isTrafficCard(title);
  }

  /**
   * Gets the layout to display.
   *
   * @param position The page position.
   * @return Returns the resource id of the "See All" layout for the last page of the category
   * being displayed or the topic layout for all remaining pages.
   */
  private int getLayout(int position) {
    return isSeeAllPage(position) ? R.layout.item_page_see_all : R.layout.item_page_topic;
  }

  public int getItemViewType(int position, String title) {
    if (isTrafficMapPage(position, title)) {
      return VIEW_TYPE_TRAFFIC;
    } else {
      return isSeeAllPage(position) ? VIEW_TYPE_SEE_ALL : VIEW_TYPE_POST;
    }
  }

  private void displayTrafficMapView(View view) {
    // The context is captured at bind time. The click handler checks the weak reference again but
    // still reads the link string from this captured context.
    final Context context = activity.get();
    TextView title = view.findViewById(R.id.post_title);
    ImageView image = view.findViewById(R.id.post_image);

    title.setText(context.getString(R.string.explore_traffic_map_title));
    image.setImageResource(R.drawable.traffic_map_bg);
    image.setContentDescription(context.getString(R.string.label_traffic_map));

    view.setOnClickListener((View v) -> {
          if (activity != null && activity.get() != null) {
            AbcAnalytics.trackTrafficMap(
                Authenticator.Companion.getInstance(
                    activity.get(), AppPreferences.getInstance(activity.get())).getUserId(),
                context.getString(R.string.link_traffic_map)
            );
            Navigator.showTrafficMap(activity.get());
          }
        }
    );
  }

  /**
   * Populates the layout with data values for the post being displayed.
   *
   * @param view     The layout view.
   * @param post     The post being displayed.
   * @param position The post position in the collection or in the category.
   */
  private void displayPostView(View view, Post post, int position) {
    if (activity == null) {
      return;
    }
    TextView title = view.findViewById(R.id.post_title);
    TextView pubLabel = view.findViewById(R.id.post_sponsored_label);
    ImageView image = view.findViewById(R.id.post_image);
    title.setText(StringUtils.decode(post.getLinkText()));

    // Glide refuses to start a load for a destroyed activity, so the image and its caption are set
    // only while the activity is alive.
    if (activity.get() != null && !activity.get().isDestroyed()) {
      int width = Utils.getDisplayWidth(activity.get());
      String imageUrl = post.getImageUrl(width);
      // A playlist post uses its thumbnail's image when one exists, and otherwise keeps the post
      // image.
      if (post.isPlaylistPost()) {
        Image thumbnail = (post).getThumbnail();
        if (thumbnail != null) {
          imageUrl = thumbnail.getImageUrl(width);
        }
      }
      Glide.with(activity.get())
          .load(imageUrl)
          .into(image);
      image.setContentDescription(post.getMediaCaption());
    }

    // This is the source key for this category, built from the topic's short text id. The position
    // given to launchPost is 1-based.
    final String SRC = AbcDataCache.key("CATEGORY_%s", topic.getShortTextID());
    view.setOnClickListener(
        view1 -> ViewUtils.launchPost(activity.get(), post, SRC, position + 1));

    if (post.isGalleryPost()) {
      TextView galleryCount = view.findViewById(R.id.post_gallery_icon);
      galleryCount.setVisibility(View.VISIBLE);
      galleryCount.setContentDescription(
          (galleryCount.getContext().getString(R.string.label_gallery_count,
              (post).getGalleryCount())));
      galleryCount.setText((post).getGalleryCountString());
    }

    if (post.isVideoPost()) {
      ImageView videoPlayButton = view.findViewById(R.id.video_play_button);
      // A live video switches to the live button style, while other videos keep the default play
      // button.
      if (post.getVideo().isLive()) {
        ViewUtils.setLivePlayButton(videoPlayButton.getContext(), videoPlayButton);
      }
      videoPlayButton.setVisibility(View.VISIBLE);
    }

    // Sponsored wins over the publisher label. When neither applies, the label visibility and
    // title line count stay as the layout sets them.
    if (post.isSponsored() || (post.isHoodline() && postHasPublisher(post))) {
      String label = null;
      if (post.isSponsored()) {
        label = view.getContext().getString(R.string.label_sponsored);
        pubLabel.setCompoundDrawables(null, null, null, null);
      } else if (post.isHoodline() && postHasPublisher(post)) {
        label = view.getContext().getString(R.string.label_via) + " " + post.getPublisher();
      }
      if (label != null && !label.isEmpty()) {
        pubLabel.setVisibility(View.VISIBLE);
        pubLabel.setText(label);
        // The label takes one line, so the title is limited to one line while the label shows and
        // two lines otherwise.
        title.setMaxLines(1);
      } else {
        pubLabel.setVisibility(View.GONE);
        title.setMaxLines(2);
      }
    }
  }

  /**
   * Populates the "See All" layout with data values for the category being displayed.
   *
   * @param view The layout view.
   */
  private void displaySeeAllView(View view) {
    TextView seeAll = view.findViewById(R.id.topic);
    seeAll.setText(StringUtils.decode(topic.getTitle()));

    view.setOnClickListener(
        (View v) -> {
          if (activity != null && activity.get() != null) {
            Navigator.showCategory(activity.get(), topic);
          }
        }
    );
  }

  /**
   * Determines whether a post contains publisher information.
   *
   * @param post The subject post.
   * @return Returns true if the post has publisher information or false otherwise.
   */
  private boolean postHasPublisher(Post post) {
    // A null or empty publisher counts as no publisher.
    return post != null && post.getPublisher() != null && !post.getPublisher().isEmpty();
  }
}
