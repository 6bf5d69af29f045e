/*
 * Feeds a RecyclerView of weather cards: manage-locations at row 0, the forecasts row at 1, a
 * content row at 2, optional doppler and webcam cards, then stories, with ad rows mixed in and an
 * optional end card last. getItemCount sizes the list from the forecasts, content, posts, end card
 * and the ad manager's LanvaLor ad count. getItemViewType maps each position to a card kind
 * through the start-index helpers, which shift by the ads placed before them. onCreateViewHolder
 * builds a holder and presenter per kind, and onBindViewHolder fills it from the shared fields.
 * Most mutators call notifyDataSetChanged, and the ad fetch started in the constructor refreshes
 * the list when it completes.
 */
package com.soldedor.android.views.weatherCards;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.EndCardLink;
import com.soldedor.android.common.EndCardViewHolder;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.media.autoplay.VisibilityAdapter;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.DopplerItemArray;
import com.soldedor.android.models.weather.Forecast;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.WeatherContent;
import com.soldedor.android.models.weather.WeatherItemArray;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.postsCards.PostPresenter;
import com.soldedor.android.views.postsCards.PostsGoogleAdViewHolder;
import com.soldedor.android.views.postsCards.PostsViewHolder;
import com.soldedor.android.views.weather.WeatherFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WeatherFragment.WeatherSettingsCallback, VisibilityAdapter {

  public static final String TAG = "ABC_WEATHER";

  public static final int MANAGE_LOCATIONS_LAYOUT = R.layout.item_weather_manage_locations;
  public static final int MANAGE_LOCATIONS_VIEW_TYPE = 0;
  public static final int DOPPLER_LAYOUT = R.layout.item_card_weather_link;
  public static final int DOPPLER_VIEW_TYPE = 3;
  public static final int WEBCAM_LAYOUT = R.layout.item_card_weather_link;
  public static final int WEBCAM_VIEW_TYPE = 4;
  public static final int FORECAST_VIEW_TYPE = 1;
  public static final int POST_INDEX_OFFSET = 1;
  private static final int GOOGLE_BANNER_AD_VIEW_TYPE = 6;
  public static final int AD_LAYOUT = R.layout.item_ad;
  public static final int FORECAST_COUNT = 1;
  public static final int FORECAST_LAYOUT = R.layout.item_card_forecasts;
  public static final int DOPPLER_CARD_COUNT = 1;
  public static final int WEBCAM_CARD_COUNT = 1;
  public static final int STORY_LAYOUT = R.layout.item_card_post;
  public static final int STORY_VIEW_TYPE = 5;
  public static final int CONTENT_CARD_COUNT = 1;
  public static final int CONTENT_VIEW_TYPE = 2;
  public static final int INDEX_WEATHER_CONTENT = 2;
  public static final int INDEX_MANAGE_LOCATIONS = 0;
  public static final int INDEX_FORECASTS = 1;
  // The end card uses its layout id as its view type.
  private static final int END_CARD_LAYOUT = R.layout.item_card_endcard;

  /**
   * Ad objects for the ad rows; onBindViewHolder compares this list's size with the adapter
   * position, so an ad row stays unbound until the list reaches past that position.
   */
  private final List<Object> googleAdItemsList = new ArrayList<>();
  /**
   * Held weakly so the adapter does not keep the activity alive; get() can return null once it is
   * collected, which onCreateViewHolder and onWeatherSettignsClick check for.
   */
  private WeakReference<Activity> activityRef;
  private LayoutInflater inflater;
  private ArrayList<ForecastFull> locationForecasts = new ArrayList<>();
  private ArrayList<Post> posts = new ArrayList<>();
  private WeatherContent weatherContent = null;
  private EndCardLink endCardLink = null;
  private WeatherForecastViewHolder.WeatherForcastCallback callback;

  private AbcAdManager adManager;
  private Authenticator authenticator;

  public WeatherAdapter(@NonNull Activity activity, ArrayList<ForecastFull> locationForecasts, WeatherContent weatherContent,
                        ArrayList<Post> posts, AbcAdManager adManager,
                        @NonNull Authenticator authenticator, WeatherForecastViewHolder.WeatherForcastCallback callback) {

    this.activityRef = new WeakReference<>(activity);
    this.locationForecasts = locationForecasts;
    this.weatherContent = weatherContent;
    this.posts = posts;
    this.adManager = adManager;
    this.authenticator = authenticator;
    this.callback = callback;
    this.inflater = LayoutInflater.from(activity);
    fetchAds();
  }

  @Override
  public int getItemViewType(int position) {
    int itemCount = getItemCount();

    // Row 0 is tested first, so it stays manage-locations even when the list is so short that the
    // end card would also land on it.
    if (position == INDEX_MANAGE_LOCATIONS) {
      return MANAGE_LOCATIONS_VIEW_TYPE;
    }

    // The end card is checked before every row except row 0. getItemCount adds a slot for it, so
    // when set it takes the last position, after the stories.
    if  (endCardLink != null && itemCount > 0 && position == itemCount - 1) {
      return END_CARD_LAYOUT;
    }

    if (position == INDEX_FORECASTS) {
      return FORECAST_VIEW_TYPE;
    }

    // getContentStartIndex is always 2. CONTENT_VIEW_TYPE has no case in onCreateViewHolder, so it
    // gets the default story holder, and onBindViewHolder binds it through its
    // INDEX_WEATHER_CONTENT branch.
    if (position == getContentStartIndex()) {
      return CONTENT_VIEW_TYPE;
    }

    // The ad check runs before the doppler, webcam and story checks, so a position the ad manager
    // marks for placement becomes an ad row; rows 0 to 2 have already returned above.
    if(adManager.isGoogleAdEnabled() ) {
      if(position >= getLocationStartIndex() && adManager.getAdPositionPlacement(position)) {
        return GOOGLE_BANNER_AD_VIEW_TYPE;
      }
    }

    // When content has no doppler, this position falls through to the webcam or story checks.
    if (position == getDopplerStartIndex() && weatherContent != null && weatherContent.hasDoppler()) {
      return DOPPLER_VIEW_TYPE;
    }

    if (position == getWebcamStartIndex() && weatherContent != null && weatherContent.hasWebcams()) {
      return WEBCAM_VIEW_TYPE;
    }


    return STORY_VIEW_TYPE;
  }



  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    ViewDataBinding binding;
    PostsViewHolder holder;
    int layout = getLayoutFromViewType(viewType);
    Activity activity = activityRef.get();

    // Fallback width used when the activity is gone; otherwise the display width from Utils is
    // passed to PostsViewHolder.
    int width = 1080;

    if(activity != null){
      width = Utils.getDisplayWidth(activity);
    }

    View view;
    switch (viewType) {
      case MANAGE_LOCATIONS_VIEW_TYPE:
        view = inflater.inflate(layout, viewGroup, false);
        WeatherManageLocationsViewHolder locationsHolder = new WeatherManageLocationsViewHolder(view);
        // The presenter is not kept here: WeatherCardPresenter's constructor calls setPresenter on
        // the holder, so the holder holds the reference.
        WeatherCardPresenter locationCardPresenter = new WeatherCardPresenter(locationsHolder, this);
        return locationsHolder;
      case FORECAST_VIEW_TYPE:
        view = inflater.inflate(layout, viewGroup, false);
        WeatherForecastViewHolder forecastViewHolder = new WeatherForecastViewHolder(view, authenticator,  callback);
        WeatherCardPresenter forecastCardPresenter = new WeatherCardPresenter(forecastViewHolder, this);
        return forecastViewHolder;
      case DOPPLER_VIEW_TYPE:
        view = inflater.inflate(layout, viewGroup, false);
        WeatherDopplerViewHolder dopplerViewHolder = new WeatherDopplerViewHolder(view);
        WeatherCardPresenter dopplerCardPresenter = new WeatherCardPresenter(dopplerViewHolder, this);
        return dopplerViewHolder;
      case WEBCAM_VIEW_TYPE:
        view = inflater.inflate(layout, viewGroup, false);
        WeatherWebcamViewHolder webViewHolder = new WeatherWebcamViewHolder(view);
        WeatherCardPresenter webcamPresenter = new WeatherCardPresenter(webViewHolder, this);
        return webViewHolder;
      case STORY_VIEW_TYPE:
        binding = DataBindingUtil.inflate(inflater, layout, viewGroup, false);
        holder = new PostsViewHolder(binding, width);
        PostPresenter presenter = new PostPresenter(holder, activity, "WEATHER", authenticator);
        return holder;
      case END_CARD_LAYOUT:
        // The view type is itself the end card's layout id, so it is inflated directly.
        view = inflater.inflate(viewType, viewGroup, false);
        return new EndCardViewHolder(view);
      case GOOGLE_BANNER_AD_VIEW_TYPE:
          view = inflater.inflate(AD_LAYOUT, viewGroup, false);
          return new PostsGoogleAdViewHolder(view);
      // Covers CONTENT_VIEW_TYPE at row 2, which uses the story layout and binding.
      default:
        binding = DataBindingUtil.inflate(inflater, layout, viewGroup, false);
        holder = new PostsViewHolder(binding, width);
        presenter = new PostPresenter(holder, activity, "WEATHER", authenticator);
        return holder;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (adManager.isGoogleAdEnabled() && holder instanceof PostsGoogleAdViewHolder) {
          // With no ad made for this row yet, the ad row is left unbound and returns before setZ is
          // applied.
          if(googleAdItemsList.size() <= position ) {
            return;
          }
          ((PostsGoogleAdViewHolder) holder).bind(googleAdItemsList, position);
          View adView = holder.itemView;
          adView.setTag("");
      }else if(holder instanceof WeatherManageLocationsViewHolder) {
      Log.d("WEATHERCARDS:type", position + " : manage link");
      WeatherManageLocationsViewHolder viewHolder = (WeatherManageLocationsViewHolder) holder;
      viewHolder.bind();
        View adView = holder.itemView;
        adView.setTag("");
    } else if (holder instanceof WeatherDopplerViewHolder) {
      Log.d("WEATHERCARDS:type", position + " : doppler");
      DopplerItemArray doppler = weatherContent == null ? null : weatherContent.getDoppler();
      String title = weatherContent != null? weatherContent.getHeadline() : null;
      WeatherDopplerViewHolder viewHolder = (WeatherDopplerViewHolder) holder;
      viewHolder.bind(doppler, title);
      View adView = holder.itemView;
      adView.setTag("");
    } else if (holder instanceof WeatherWebcamViewHolder) {
      Log.d("WEATHERCARDS:type", position + " : webcam");
      WeatherItemArray webcam = weatherContent != null ? weatherContent.getWebcam() : null;
      WeatherWebcamViewHolder viewHolder = (WeatherWebcamViewHolder) holder;
      viewHolder.bind(webcam);
      View adView = holder.itemView;
      adView.setTag("");
    }  else if (holder instanceof WeatherForecastViewHolder) {
      Log.d("WEATHERCARDS:type", position + " : forecast");
      WeatherForecastViewHolder viewHolder = (WeatherForecastViewHolder) holder;
      viewHolder.bind(holder.itemView.getContext(), locationForecasts);
      View adView = holder.itemView;
      adView.setTag("");
    } else if (holder instanceof  EndCardViewHolder) {
      EndCardViewHolder endCardHolder = (EndCardViewHolder) holder;
      endCardHolder.bind(endCardLink);
      holder.itemView.setTag("");
    } else if(holder instanceof PostsViewHolder) {
      int storyIndex = getStoryIndex(position);
      int size = posts != null ? posts.size() : 0;
      // Reset to VISIBLE because a recycled holder may have been hidden by the GONE branch below.
      holder.itemView.setVisibility(View.VISIBLE);
      if(position == INDEX_WEATHER_CONTENT) {
        Log.d("WEATHERCARDS:type", position + " : weather content");
        PostsViewHolder postHolder = (PostsViewHolder) holder;
        // The content row shows the content's forecast post, bound with index 1.
        postHolder.bind(weatherContent != null? weatherContent.getForecast() : null, 1);
      } else  if (storyIndex >= 0 && storyIndex < size) {
        Log.d("WEATHERCARDS:type", position + " : post - storyIndex: " + storyIndex + " size: " + size);
        Post post = posts.get(storyIndex);
        PostsViewHolder postHolder = (PostsViewHolder) holder;
        // The index passed on is shifted by 4, so the first story (storyIndex 0) is bound with 4.
        postHolder.bind(post, storyIndex + POST_INDEX_OFFSET + 3);
      } else {
        Log.d("WEATHERCARDS:MISS", position + " : NOPE - storyIndex: " + storyIndex + " size: " + size);
        // A position with no matching post is hidden instead of showing stale data from a recycled
        // holder.
        holder.itemView.setVisibility(View.GONE);
      }
    } else {
      holder.itemView.setVisibility(View.GONE);
    }
    // Each later row gets a higher Z, so it draws above earlier rows where they overlap.
    holder.itemView.setZ(position);
  }

  @Override
  public int getItemCount() {
    // Example: forecasts present, content with forecast and doppler, no webcams, 5 posts and 2
    // LanvaLor ads give 1 + 2 + 1 + 1 + 5 = 10, plus 1 = 11 (12 with the end card).
    int count = 0;

    count += FORECAST_COUNT;

    count += adManager.getLanvaLorAdCount();

    if(weatherContent != null ) {
      count += CONTENT_CARD_COUNT;
      if (weatherContent.hasDoppler()) {
        count += DOPPLER_CARD_COUNT;
      }

      if (weatherContent.hasWebcams()) {
        count += WEBCAM_CARD_COUNT;
      }
    }



    if(posts != null) {
      count += posts.size();
    }

    // The extra 1 is the manage-locations row at position 0; the end card, when set, gets one more.
    return count + 1 + (endCardLink != null ? 1 : 0);
  }



  /**
   * Appends to the list passed in through the constructor or updateForcasts, so the caller's list
   * changes too.
   */
  public void addForcast(ForecastFull forecast) {
    locationForecasts.add(forecast);
    notifyDataSetChanged();
  }

  public void updateForcasts(final ArrayList<ForecastFull> forecasts) {
    // Keeps the caller's list itself, without copying it.
    locationForecasts = forecasts;
    notifyDataSetChanged();
  }

  public void updateStories(ArrayList<Post> posts) {
    this.posts = posts;
    // Removes the story whose id equals the content forecast's id, since that forecast already
    // shows in the content row. The loop keeps the last match, so only one entry goes: ids [7, 9,
    // 7] with forecast 7 remove index 2, leaving [7, 9]. The caller's list is modified.
    if(posts != null && weatherContent != null && weatherContent.getForecast() != null) {
      int index = -1;
      long forecastId = weatherContent.getForecast().getId();
      for (int i = 0, size = posts.size(); i < size; i++) {
        if(posts.get(i).getId() == forecastId) {
          index = i;
        }
      }

      if(index >= 0) {
        posts.remove(index);
      }
    }

    notifyDataSetChanged();
  }


  /**
   * No refresh here; ad rows bound afterwards pick up the new items, and rows already shown stay
   * as they are until rebound.
   */
  public void addAds(List<Object> items){
    googleAdItemsList.addAll(items);
  }

  public void removeForcast(Forecast f) {
    // Matches by the elements' equals; when nothing matches, nothing is removed and no refresh
    // happens.
    int index = locationForecasts.indexOf(f);
    if(index > -1) {
      locationForecasts.remove(f);
      notifyDataSetChanged();
    }
  }

  /**
   * Content changes the row count and every later start index, hence the full refresh.
   */
  public void addWeatherContent(final WeatherContent weatherContent) {
    this.weatherContent = weatherContent;
    notifyDataSetChanged();
  }

  public WeatherContent getWeatherContent(){return weatherContent;}

  @Override
  public Context getContext() {
    return activityRef.get();
  }



  private int getContentStartIndex() {
    return INDEX_FORECASTS + FORECAST_COUNT;
  }

  /**
   * With content the base is 3; if the ad manager reports one LanvaLor ad at or before position 3,
   * the doppler card moves to 4.
   */
  private int getDopplerStartIndex() {
    int index = INDEX_FORECASTS + FORECAST_COUNT +
          (weatherContent != null ? CONTENT_CARD_COUNT : 0);
    return index + adManager.getLanvaLorAdsUpToIncludingPosition(index);
  }

  /**
   * Same as the doppler index but also skips the doppler card when content has one.
   */
  public int getWebcamStartIndex(){
    int index = INDEX_FORECASTS + FORECAST_COUNT +
            (weatherContent != null? CONTENT_CARD_COUNT + (weatherContent.hasDoppler() ? DOPPLER_CARD_COUNT: 0) : 0);
    return index + adManager.getLanvaLorAdsUpToIncludingPosition(index);
  }


  /**
   * The base counts every card ahead of the stories: 2, plus 1 each for content, doppler and
   * webcams. Content with doppler and no webcams gives 4, and LanvaLor ads at or before 4 push it
   * further.
   */
  public int getStoryStartIndex() {
    int index = INDEX_FORECASTS + FORECAST_COUNT +
            (weatherContent != null? CONTENT_CARD_COUNT + (weatherContent.hasDoppler() ? DOPPLER_CARD_COUNT: 0) +
                    (weatherContent.hasWebcams() ? WEBCAM_CARD_COUNT : 0) : 0);
    return index + adManager.getLanvaLorAdsUpToIncludingPosition(index);
  }

  /**
   * Subtracts the ads lying between the story start and this position. With start 5, 1 ad before 5
   * and 2 before 8, position 8 gives 8 - 5 - (2 - 1) = 2, the third post. A position before the
   * stories gives a negative result, which callers check.
   */
  public int getStoryIndex(int position) {
    int start = getStoryStartIndex();
    int adCount = adManager.getAdsBeforePosition(start);
    int newAdCount = adManager.getAdsBeforePosition(position);
    int count = newAdCount - adCount;

    return position - getStoryStartIndex() - count;
  }

  private int getLocationStartIndex() {
    return INDEX_FORECASTS;
  }

  /**
   * Doppler and webcam share one layout, and content and unknown types get the story layout; the
   * end card is inflated from its view type in onCreateViewHolder instead.
   */
  private int getLayoutFromViewType(int viewType) {
    switch (viewType) {
      case MANAGE_LOCATIONS_VIEW_TYPE:
        return MANAGE_LOCATIONS_LAYOUT;
      case FORECAST_VIEW_TYPE:
        return FORECAST_LAYOUT;
      case DOPPLER_VIEW_TYPE:
      case WEBCAM_VIEW_TYPE:
        return DOPPLER_LAYOUT;
      case GOOGLE_BANNER_AD_VIEW_TYPE:
        return AD_LAYOUT;
      default:
        return STORY_LAYOUT;
    }
  }

  public List<Post> getPosts() {
    return posts;
  }

  /**
   * The LanvaLor ad count feeds getItemCount and the start indexes, so the completion callback
   * refreshes every row.
   */
  private void fetchAds() {
    if (adManager != null) {
      adManager.fetchLanvaLorAds(() -> notifyDataSetChanged());
    }
    }

  @Override
  public void onWeatherSettignsClick() {
        // Each step tolerates null, so settings open with null lists when content, doppler or
        // webcams are missing.
        DopplerItemArray doppler = weatherContent == null ? null : weatherContent.getDoppler();
        WeatherItemArray webcam = weatherContent == null ? null : weatherContent.getWebcam();
        ArrayList<DopplerItem> dopplerItems = doppler ==  null? null : doppler.getItems();
        ArrayList<WeatherPost> webcamItems = webcam == null? null : webcam.getItems();

        // Tracked before the activity check, so the click is counted even when navigation does not
        // happen.
        AbcAnalytics.trackManageLocation(authenticator.getUserId());

        Activity activity = activityRef.get();

        if(activity != null) {
          Navigator.weatherSettings(activity, dopplerItems, webcamItems);
        }
  }
  @Override
  public Post getPostFromIndex(int index) {
    // Only story rows map to posts; the content row and all other rows return null.
    if (getItemViewType(index) == STORY_VIEW_TYPE) {
      int storyIndex = getStoryIndex(index);
      if (posts != null && storyIndex < posts.size() && storyIndex >= 0) {
        return posts.get(storyIndex);
      }
    }
    return null;
  }

  @Override
  public Post getPostById(String postId) {

    if (posts != null && postId != null && !postId.isEmpty()) {

      // Parsed as decimal; a non-numeric id makes Long.parseLong throw NumberFormatException out
      // of this method, while null and empty ids are handled by the check above.
      Long id = Long.parseLong(postId, 10);

      Post post;
      List<Post> postList = this.posts;

      // Null entries are skipped and the first post with a matching id is returned.
      for (int i = 0, size = postList.size(); i < size; i++) {
        post = postList.get(i);

        if (post == null) {
          continue;
        }

        if (post.getId() == id) {
          return post;
        }
      }
    }

    return null;
  }

  /**
   * No refresh here: getItemCount and getItemViewType read this field, so the caller must notify
   * the adapter for the end card to appear or disappear.
   */
  public void setShowEndCard(EndCardLink linkCard){
    if( linkCard!= null) {
      endCardLink = linkCard;
    } else {
      endCardLink = null;
    }
  }
}
