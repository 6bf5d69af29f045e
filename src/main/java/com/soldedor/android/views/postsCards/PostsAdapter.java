/*
 * Feeds a RecyclerView list that mixes posts with ad rows, an optional manage-link row at the top,
 * placeholder cards, one grouped weather-alert card and an optional trailing end card. Adapter
 * positions map to indexes in data by subtracting the ads that AbcAdManager reports before a
 * position and one more for the link row. getItemViewType, onBindViewHolder and the
 * VisibilityAdapter lookups all go through that mapping. Most view types are layout resource ids,
 * so onCreateViewHolder can inflate the type directly. Loading methods rework data in place,
 * re-adding the end card, registering posts with the ad manager and refetching ads.
 */
package com.soldedor.android.views.postsCards;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.EndCardLink;
import com.soldedor.android.common.EndCardViewHolder;
import com.soldedor.android.databinding.ItemCardWeatherAlertsBinding;
import com.soldedor.android.media.autoplay.VisibilityAdapter;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VisibilityAdapter {
    public static final String NEWS_TYPE_NORMAL = "NEWS_TYPE_NORMAL";
    public static final String NEWS_TYPE_PERSONALIZED = "NEWS_TYPE_PERSONALIZED";
    /**
     * fetchAds waits until data holds more entries than this count.
     */
    public static final int PLACEHOLDER_COUNT = 3;
    private static final int POST_LAYOUT = R.layout.item_card_post;
    private static final int MOMENT_LAYOUT = R.layout.item_card_moment;
    private static final int PLACEHOLDER_LAYOUT = R.layout.item_card_placeholder;
    private static final int WEATHER_ALERT_LAYOUT = R.layout.item_card_weather_alerts;
    /**
     * A plain int rather than a layout id. It marks positions that fall outside data and gets an
     * empty View.
     */
    private static final int NULL_LAYOUT = 2;
    private static final int MANAGE_LINK_LAYOUT = R.layout.item_manage_link;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Not a layout id, so its case inflates the ad layout explicitly.
     */
    private static final int GOOGLE_BANNER_AD_VIEW_TYPE = 1;
    private static final int END_CARD_LAYOUT = R.layout.item_card_endcard;

    private final Context context = null;
    /**
     * Every ad holder is bound with this whole list plus its own adapter position.
     */
    private final List<Object> googleAdItemsList = new ArrayList<>();
    private int screenWidth;
    private WeakReference<Activity> activityRef;
    private ArrayList<Post> data;
    private AbcAdManager adManager;
    private String newsType = NEWS_TYPE_NORMAL;
    private String manageLink = null;
    private String cacheKey = null;
    private View.OnClickListener manageClick = null;
    private EndCardLink endCardLink = null;
    /**
     * Read in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    private boolean showSegment = true;
    /**
     * Reset and recomputed on each handleWeatherAlerts call, then passed to the alert holder on
     * bind.
     */
    private boolean hasTitleOrDescription;
    private Authenticator authenticator;

    public PostsAdapter(Activity activity,
                        ArrayList<Post> data,
                        AbcAdManager adManager,
                        String cacheKey,
                        Authenticator authenticator) {
        this.activityRef = new WeakReference<>(activity);
        // The caller's list is stored as is, so in-place additions such as the end card show in it
        // too, until removePlaceholders swaps in a new list.
        this.data = (data == null ? new ArrayList<Post>() : data);
        this.screenWidth = Utils.getDisplayWidth(activity);
        this.adManager = adManager;
        this.cacheKey = cacheKey;
        this.authenticator = authenticator;

        if (!this.data.isEmpty()) {
            if (adManager != null) {
                adManager.addPostForAds(this.data);
            }
            if (endCardLink != null) {
                addEndcardPost();
            }
        }

        fetchAds();
    }

    public PostsAdapter(Activity activity,
                        ArrayList<Post> data,
                        String manageLink,
                        View.OnClickListener manageClick,
                        AbcAdManager adManager,
                        String cacheKey,
                        Authenticator authenticator) {
        this.activityRef = new WeakReference<>(activity);
        this.data = (data == null ? new ArrayList<Post>() : data);
        this.screenWidth = Utils.getDisplayWidth(activity);
        this.adManager = adManager;
        this.manageLink = manageLink;
        this.manageClick = manageClick;
        this.cacheKey = cacheKey;
        this.authenticator = authenticator;

        // Groups weather alerts into one card at index 0 without a notify call, since the adapter
        // is still being built. Unlike the other constructor, this one does not register the posts
        // with the ad manager.
        handleWeatherAlerts(true);
        fetchAds();
    }

    public void setShowSegment(boolean showSegment) {
        this.showSegment = showSegment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Post, moment and any type not listed share this branch, where the type is a layout
            // id that data binding inflates into a PostsViewHolder.
            case POST_LAYOUT:
            case MOMENT_LAYOUT:
            default:
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
                PostsViewHolder vh = new PostsViewHolder(binding, screenWidth, showSegment);
                new PostPresenter(vh, activityRef.get(), cacheKey, newsType, authenticator);
                return vh;
            case WEATHER_ALERT_LAYOUT:
                ItemCardWeatherAlertsBinding binding2 = DataBindingUtil.inflate(inflater, viewType, parent, false);
                AlertWeatherViewHolder holder = new AlertWeatherViewHolder(binding2, screenWidth,
                        showSegment, activityRef.get(), cacheKey, newsType, authenticator);
                return holder;
            case NULL_LAYOUT:
                // A bare View with no layout. onBindViewHolder hides it because its data index is
                // out of range.
                View view = new View(activityRef.get());
                return new RecyclerView.ViewHolder(view) {
                };
            case PLACEHOLDER_LAYOUT:
                view = inflater.inflate(viewType, parent, false);
                return new PlaceholderViewHolder(view);
            case MANAGE_LINK_LAYOUT:
                view = inflater.inflate(viewType, parent, false);
                return new ManageLinkViewHolder(view);
            // The GOOGLE_BANNER_AD_VIEW_TYPE constant 1 also names a view type, so a google_ad
            // post inflates the shared ad layout.
            case GOOGLE_BANNER_AD_VIEW_TYPE:
                view = inflater.inflate(R.layout.item_ad, parent, false);
                return new PostsGoogleAdViewHolder(view);
            case END_CARD_LAYOUT:
                view = inflater.inflate(viewType, parent, false);
                return new EndCardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows stay unbound until ad items arrive through addAds. adManager may be null
        // here.
        if (adManager != null && adManager.isGoogleAdEnabled() && holder instanceof PostsGoogleAdViewHolder) {
            if (googleAdItemsList.size() < 1) {
                return;
            }
            PostsGoogleAdViewHolder googleAdViewHolder = (PostsGoogleAdViewHolder) holder;
            googleAdViewHolder.bind(googleAdItemsList, position);
            holder.itemView.setTag("");
        } else if (holder instanceof ManageLinkViewHolder) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(manageLink);
            ManageLinkViewHolder mlvh = (ManageLinkViewHolder) holder;
            mlvh.bind(manageClick);
            holder.itemView.setTag("");
        } else if (holder instanceof PlaceholderViewHolder) {
            holder.itemView.setTag("");
        } else if (holder instanceof EndCardViewHolder) {
            ((EndCardViewHolder) holder).bind(endCardLink);
            holder.itemView.setTag("");
        } else if (holder instanceof AlertWeatherViewHolder) {
            AlertWeatherViewHolder vh = (AlertWeatherViewHolder) holder;
            // The alert card sits in data like a post, so it uses the same position-to-index
            // mapping.
            vh.bind(data.get(getPostIndexFromListIndex(position)), hasTitleOrDescription);
            holder.itemView.setTag("");
        } else {
            int dataIndex = getPostIndexFromListIndex(position);
            // NULL_LAYOUT holders land here with an out-of-range index, so the row is hidden
            // before any cast to PostsViewHolder is tried.
            if (dataIndex >= data.size() || dataIndex < 0) {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setTag("");
            } else {
                Post post = data.get(dataIndex);
                PostsViewHolder vh = (PostsViewHolder) holder;
                vh.bind(post, position);
            }
        }
        // Z grows with position, so where rows overlap, a later row draws above an earlier one.
        holder.itemView.setZ(position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only post cards receive attach and detach; the other holder types have no such hooks.
        if (holder instanceof PostsViewHolder) {
            ((PostsViewHolder) holder).attach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PostsViewHolder) {
            ((PostsViewHolder) holder).detach();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // When both link text and handler are set, the manage link always occupies position 0.
        // The position is shifted back by the ads before it and the link row to find the post.
        int dataIndex = getPostIndexFromListIndex(position);
        if (hasLink() && position == 0) {
            return MANAGE_LINK_LAYOUT;
        } else if (dataIndex >= 0 && dataIndex < data.size()) {

            final Object item = data.get(dataIndex);
            // Ads and end cards are Post entries told apart by their type string. The ad match is
            // case-sensitive, while the end-card match is not.
            if ("google_ad".equals(((Post) item).getType())) {
                return GOOGLE_BANNER_AD_VIEW_TYPE;
            } else if ("Endcard".equalsIgnoreCase(((Post) item).getType())) {
                return END_CARD_LAYOUT;
            }

            if (dataIndex < data.size() && dataIndex >= 0) {
                final Post post = data.get(dataIndex);
                // The order matters: placeholder beats collection, collection beats the
                // weather-alert group, and anything else is a plain post.
                if (post.isPlaceholder()) {
                    return PLACEHOLDER_LAYOUT;
                }

                if (post.isCollection()) {
                    return MOMENT_LAYOUT;
                }

                if ("Weather Alert Collection".equalsIgnoreCase(post.getAlertType())) {
                    return WEATHER_ALERT_LAYOUT;
                }

            }
            return POST_LAYOUT;

        } else {
            return NULL_LAYOUT;
        }

    }

    @Override
    public int getItemCount() {
        // Posts plus LanvaLor ad slots plus one for the link row; e.g. 10 posts, 2 ads and a link
        // give 13.
        int count = data.size();

        if (adManager != null) {
            count += adManager.getLanvaLorAdCount();
        }

        if (hasLink()) {
            count++;
        }
        return count;
    }

    /**
     * Maps a position while ignoring the link row. For example, position 5 with 2 ads before it
     * gives index 3. adManager must be set, because it is dereferenced without a check.
     */
    public Post getItemExcludingAds(int position) {

        int shiftCount = adManager.getAdsBeforePosition(position);
        int dataIndex = shiftCount == 0 ? position : (position - shiftCount);

        if (dataIndex >= 0 && dataIndex < data.size()) {
            return data.get(dataIndex);
        }
        return null;
    }

    @Override
    public Context getContext() {
        return activityRef.get();
    }

    @Override
    public Post getPostFromIndex(int adapterIndex) {
        // Only plain post rows count, so moments, alerts, ads, placeholders and end cards return
        // null.
        if (getItemViewType(adapterIndex) == POST_LAYOUT) {
            int dataIndex = getPostIndexFromListIndex(adapterIndex);
            if (dataIndex < data.size() && dataIndex >= 0) {
                return data.get(dataIndex);
            }
        }
        return null;
    }

    public Post getPostOrCollectionFromIndex(int adapterIndex) {
        int type = getItemViewType(adapterIndex);
        if (type == POST_LAYOUT || type == MOMENT_LAYOUT) {
            int dataIndex = getPostIndexFromListIndex(adapterIndex);
            if (dataIndex < data.size() && dataIndex >= 0) {
                return data.get(dataIndex);
            }
        }
        return null;
    }

    @Override
    public Post getPostById(String id) {
        if (data == null || id == null || id.isEmpty()) {
            return null;
        }

        // The id is parsed as base 10, and a non-numeric id throws NumberFormatException.
        Long postId = Long.parseLong(id, 10);
        final int count = data.size();
        for (int i = 0; i < count; i++) {
            Post post = data.get(i);
            if (post != null && post.getId() == postId) {
                return post;
            }
        }
        return null;
    }

    public void setAdManager(AbcAdManager adManager) {
        this.adManager = adManager;

        // Fetching first lets a newly set manager start loading ads, and the full refresh then
        // applies its ad counts to the position mapping.
        fetchAds();
        notifyDataSetChanged();
    }

    public void removePlaceholders() {
        // Builds a fresh list without placeholders and swaps it in, so later changes no longer
        // reach the list passed to the constructor.
        ArrayList<Post> newList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            int count = data.size();
            for (int i = 0; i < count; i++) {
                if (!data.get(i).isPlaceholder()) {
                    newList.add(data.get(i));
                }
            }
        }
        data = newList;
        notifyDataSetChanged();
    }

    public void addItem(Post item) {
        // The insert position is the old item count, which includes ad rows and the link row, not
        // just data.size().
        int startIndex = getItemCount();
        data.add(item);
        notifyItemInserted(startIndex);
    }


    public void addAds(List<Object> items) {
        // Items are only appended and no notify follows, so ad rows pick them up on their next
        // bind.
        googleAdItemsList.addAll(items);
    }

    public void addItems(ArrayList<Post> newData) {
        // Placeholders are dropped first, so startIndex below is taken from the list without them.
        removePlaceholders();

        if (newData != null) {
            int startIndex = getItemCount();
            int items = newData.size();
            if (data == null) {
                data = newData;
            } else {
                // Old end cards are stripped so that, when endCardLink is set, exactly one is
                // re-added after the new posts.
                Iterator<Post> endCards = data.iterator();
                while (endCards.hasNext()) {
                    if ("Endcard".equalsIgnoreCase(endCards.next().getType())) {
                        endCards.remove();
                    }
                }
                data.addAll(newData);
            }

            if (adManager != null) {
                adManager.addPostForAds(data);
            }
            if (endCardLink != null) {
                addEndcardPost();
            }

            // Reports newData.size() rows starting at the old item count as changed.
            notifyItemRangeChanged(startIndex, items);
            Log.d("ABC_ST_AD", "addItems");
            fetchAds();

            // re-check for weather alerts
            handleWeatherAlerts(false);
        }
    }

    public void replaceItems(ArrayList<Post> newData) {
        removePlaceholders();

        if (newData != null) {
            // The new list is taken as is. Its weather alerts are then regrouped into one card at
            // index 0 without a separate insert notice.
            data = newData;
            handleWeatherAlerts(true);

            if (adManager != null) {
                adManager.addPostForAds(data);
            }
            if (endCardLink != null) {
                addEndcardPost();
            }
            notifyItemRangeChanged(0, newData.size());
            Log.d("ABC_ST_AD", "replaceItems");
            fetchAds();
        }
    }

    public ArrayList<Post> getData() {
        return data;
    }

    public int getPostIndexFromListIndex(int position) {
        // For example, position 6 with 2 ads before it and a link row maps to data index 3, while
        // position 0 with a link row gives -1.
        int shiftCount = adManager == null ? 0 : adManager.getAdsBeforePosition(position);
        return position - shiftCount - linkOffset();
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    /**
     * The link takes effect when data is next added or replaced, since end cards are appended only
     * there.
     */
    public void setShowEndCard(EndCardLink link) {
        if (link != null) {
            endCardLink = link;
        } else {
            endCardLink = null;
        }
    }

    /**
     * Both lifecycle hooks rebind every row, which re-runs the type and index mapping for all
     * positions.
     */
    public void onResume() {
        notifyDataSetChanged();
    }

    public void onPause() {
        notifyDataSetChanged();
    }

    private int linkOffset() {
        return hasLink() ? 1 : 0;
    }

    private boolean hasLink() {
        // The text and the handler must both be set; either one alone adds no row and no offset.
        return manageClick != null && manageLink != null;
    }

    // Fetches LanvaLor ads once there are more posts than placeholders.
    private void fetchAds() {
        if (adManager != null && data != null && data.size() > PostsAdapter.PLACEHOLDER_COUNT) {
            Log.d("ABC_ST_AD", "-- do fetch: " + data.size());
            adManager.fetchLanvaLorAds(() -> notifyDataSetChanged());
        }
    }

    private void addEndcardPost() {
        // The end card is a synthetic Post of type Endcard appended to data, which getItemViewType
        // maps to the end-card layout.
        Post post = new Post();
        post.setType("Endcard");
        post.setEndCardLink(endCardLink.getLinkText());

        this.data.add(post);
    }

    /**
     * skipNotify suppresses the insert notice for callers that are still building the adapter or
     * that notify on their own.
     */
    private void handleWeatherAlerts(boolean skipNotify) {

        // find weather alert posts from feed and set view type
        ArrayList<Post> alertPosts = new ArrayList<>();
        Iterator<Post> iterator = this.data.iterator();
        this.hasTitleOrDescription = false;

        while (iterator.hasNext()) {
            Post post = iterator.next();
            if (post.isWeatherAlert()) {
                // One alert with a non-empty title or description is enough to set the flag for
                // the whole group.
                if (!post.getTitle().isEmpty() || !post.getDescription().isEmpty()) {
                    hasTitleOrDescription = true;
                }
                alertPosts.add(post);
                // Each alert leaves the feed and lives only inside the group post, so the list
                // shows one alert card instead of many.
                iterator.remove();
            }
        }

        // With no alerts, data is left untouched and only the flag reset remains.
        if (alertPosts.isEmpty()) return;

        Post post = new Post();
        post.setAlertType("Weather Alert Collection");
        post.setAlerts(alertPosts);
        // The group always goes ahead of the posts. Its alert type is what getItemViewType matches
        // to pick the weather alert layout.
        data.add(0, post);

        if (!skipNotify) {
            notifyItemInserted(0);
        }

    }
}
