/*
 * Connects Android layout resources and root-view tags to binding classes for twenty layouts, and
 * turns numeric binding ids into property names. For the forward direction, getDataBinder first
 * turns a layout resource id into a local number from 1 to 20 through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that number then checks the root view's tag against the one string expected for that
 * layout before it builds the binding. getLayoutId goes the other way, from a tag string to a
 * layout resource id, through InnerLayoutIdLookup. The three lookup tables are filled in static
 * initializers and only read afterwards, and collectDependencies names one further mapper from the
 * data binding base adapters library.
 */
package com.soldedor.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.databinding.FragmentAdvancedSettingsBindingImpl;
import com.soldedor.android.databinding.FragmentArticleBindingImpl;
import com.soldedor.android.databinding.FragmentCategoryBindingImpl;
import com.soldedor.android.databinding.FragmentCollectionBindingImpl;
import com.soldedor.android.databinding.FragmentExploreBindingImpl;
import com.soldedor.android.databinding.FragmentForecastBindingImpl;
import com.soldedor.android.databinding.FragmentHomeBindingImpl;
import com.soldedor.android.databinding.FragmentLiveVideoBindingImpl;
import com.soldedor.android.databinding.FragmentMynewsListBindingImpl;
import com.soldedor.android.databinding.FragmentRelatednewsBindingImpl;
import com.soldedor.android.databinding.FragmentSettingsBindingImpl;
import com.soldedor.android.databinding.FragmentTopnewsBindingImpl;
import com.soldedor.android.databinding.FragmentWeatherBindingImpl;
import com.soldedor.android.databinding.FragmentWeatherListBindingImpl;
import com.soldedor.android.databinding.FragmentWeatherSettingsBindingImpl;
import com.soldedor.android.databinding.ItemCardMomentBindingImpl;
import com.soldedor.android.databinding.ItemCardPostBindingImpl;
import com.soldedor.android.databinding.ItemCardWeatherAlertsBindingImpl;
import com.soldedor.android.databinding.ItemRelatedTopicBindingImpl;
import com.soldedor.android.databinding.ItemWeatherCollectionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so one instance can serve any number of lookups, and every answer
 * comes from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 20 with no gaps, one per layout, and start at 1 because
   * SparseIntArray.get returns 0 for a missing key. getDataBinder therefore treats 0 as a layout
   * this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTADVANCEDSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTARTICLE = 2;

  private static final int LAYOUT_FRAGMENTCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 4;

  private static final int LAYOUT_FRAGMENTEXPLORE = 5;

  private static final int LAYOUT_FRAGMENTFORECAST = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTLIVEVIDEO = 8;

  private static final int LAYOUT_FRAGMENTMYNEWSLIST = 9;

  private static final int LAYOUT_FRAGMENTRELATEDNEWS = 10;

  private static final int LAYOUT_FRAGMENTSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTTOPNEWS = 12;

  private static final int LAYOUT_FRAGMENTWEATHER = 13;

  private static final int LAYOUT_FRAGMENTWEATHERLIST = 14;

  private static final int LAYOUT_FRAGMENTWEATHERSETTINGS = 15;

  private static final int LAYOUT_ITEMCARDMOMENT = 16;

  private static final int LAYOUT_ITEMCARDPOST = 17;

  private static final int LAYOUT_ITEMCARDWEATHERALERTS = 18;

  private static final int LAYOUT_ITEMRELATEDTOPIC = 19;

  private static final int LAYOUT_ITEMWEATHERCOLLECTIONITEM = 20;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 20 matches the twenty puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout listed here also needs its own case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If one of the three is missing, lookups in one direction either return
    // nothing or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_settings, LAYOUT_FRAGMENTADVANCEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forecast, LAYOUT_FRAGMENTFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_video, LAYOUT_FRAGMENTLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mynews_list, LAYOUT_FRAGMENTMYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relatednews, LAYOUT_FRAGMENTRELATEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topnews, LAYOUT_FRAGMENTTOPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_list, LAYOUT_FRAGMENTWEATHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_settings, LAYOUT_FRAGMENTWEATHERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_moment, LAYOUT_ITEMCARDMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_post, LAYOUT_ITEMCARDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_weather_alerts, LAYOUT_ITEMCARDWEATHERALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_topic, LAYOUT_ITEMRELATEDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_collection_item, LAYOUT_ITEMWEATHERCOLLECTIONITEM);
  }

  /**
   * Returns null for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it
   * either returns a new binding for the view or throws, because of the tag checks below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from a layout not listed above gives 0 here, which fails the test on the next
    // line and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout together with a "_0" suffix. A known layout whose
      // view has no tag is rejected with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, and the lookup only holds the values 1 to 20, each of
      // which has a case. So a known layout never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADVANCEDSETTINGS: {
          // Calling equals on the string literal keeps the test false, without throwing, when the
          // tag is not a String. For example, a view tagged "layout/fragment_article_0" but passed
          // with the fragment_category id would fail this kind of check and throw.
          if ("layout/fragment_advanced_settings_0".equals(tag)) {
            return new FragmentAdvancedSettingsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id and the
          // view actually passed in can be traced from the exception.
          throw new IllegalArgumentException("The tag for fragment_advanced_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORECAST: {
          if ("layout/fragment_forecast_0".equals(tag)) {
            return new FragmentForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEVIDEO: {
          if ("layout/fragment_live_video_0".equals(tag)) {
            return new FragmentLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEWSLIST: {
          if ("layout/fragment_mynews_list_0".equals(tag)) {
            return new FragmentMynewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mynews_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELATEDNEWS: {
          if ("layout/fragment_relatednews_0".equals(tag)) {
            return new FragmentRelatednewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relatednews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPNEWS: {
          if ("layout/fragment_topnews_0".equals(tag)) {
            return new FragmentTopnewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topnews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLIST: {
          if ("layout/fragment_weather_list_0".equals(tag)) {
            return new FragmentWeatherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERSETTINGS: {
          if ("layout/fragment_weather_settings_0".equals(tag)) {
            return new FragmentWeatherSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDMOMENT: {
          if ("layout/item_card_moment_0".equals(tag)) {
            return new ItemCardMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPOST: {
          if ("layout/item_card_post_0".equals(tag)) {
            return new ItemCardPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDWEATHERALERTS: {
          if ("layout/item_card_weather_alerts_0".equals(tag)) {
            return new ItemCardWeatherAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_weather_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDTOPIC: {
          if ("layout/item_related_topic_0".equals(tag)) {
            return new ItemRelatedTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERCOLLECTIONITEM: {
          if ("layout/item_weather_collection_item_0".equals(tag)) {
            return new ItemWeatherCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_collection_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null when views is null or empty. Otherwise it only checks that the first view of a
   * known layout carries a tag, throwing if it does not. No case here builds a binding, so every
   * path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, and the value of its tag is never compared against anything. Only
      // its absence matters.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. Both a null tag and an unknown tag
   * give 0. For example, "layout/item_card_post_0" gives R.layout.item_card_post, while
   * "layout/item_card_post_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first, so InnerLayoutIdLookup is not initialized by a null tag.
    if (tag == null) {
      return 0;
    }
    // tmpVal is unboxed only in the non-null branch of the conditional, so an unknown tag yields 0
    // instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a numeric id from 0 to 10, for example 4 gives "post". Any other
   * id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call rather than being cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is built only when the class is first
   * initialized, at the first convertBrIdToString call, under the Java class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 10, with 0 mapped to "_all". The capacity of 11 matches the entries
     * put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "current");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
      sKeys.put(4, "post");
      sKeys.put(5, "prefs");
      sKeys.put(6, "presenter");
      sKeys.put(7, "videoAlways");
      sKeys.put(8, "videoNever");
      sKeys.put(9, "videoWifi");
      sKeys.put(10, "viewOrder");
    }
  }

  /**
   * Initialized on the first getLayoutId call that has a non-null tag, which is the first access
   * to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys use the same "layout/<name>_0" strings that getDataBinder compares against. Keeping
     * both lists in step is what lets a tag found here also pass the check in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/fragment_advanced_settings_0", com.soldedor.android.R.layout.fragment_advanced_settings);
      sKeys.put("layout/fragment_article_0", com.soldedor.android.R.layout.fragment_article);
      sKeys.put("layout/fragment_category_0", com.soldedor.android.R.layout.fragment_category);
      sKeys.put("layout/fragment_collection_0", com.soldedor.android.R.layout.fragment_collection);
      sKeys.put("layout/fragment_explore_0", com.soldedor.android.R.layout.fragment_explore);
      sKeys.put("layout/fragment_forecast_0", com.soldedor.android.R.layout.fragment_forecast);
      sKeys.put("layout/fragment_home_0", com.soldedor.android.R.layout.fragment_home);
      sKeys.put("layout/fragment_live_video_0", com.soldedor.android.R.layout.fragment_live_video);
      sKeys.put("layout/fragment_mynews_list_0", com.soldedor.android.R.layout.fragment_mynews_list);
      sKeys.put("layout/fragment_relatednews_0", com.soldedor.android.R.layout.fragment_relatednews);
      sKeys.put("layout/fragment_settings_0", com.soldedor.android.R.layout.fragment_settings);
      sKeys.put("layout/fragment_topnews_0", com.soldedor.android.R.layout.fragment_topnews);
      sKeys.put("layout/fragment_weather_0", com.soldedor.android.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_list_0", com.soldedor.android.R.layout.fragment_weather_list);
      sKeys.put("layout/fragment_weather_settings_0", com.soldedor.android.R.layout.fragment_weather_settings);
      sKeys.put("layout/item_card_moment_0", com.soldedor.android.R.layout.item_card_moment);
      sKeys.put("layout/item_card_post_0", com.soldedor.android.R.layout.item_card_post);
      sKeys.put("layout/item_card_weather_alerts_0", com.soldedor.android.R.layout.item_card_weather_alerts);
      sKeys.put("layout/item_related_topic_0", com.soldedor.android.R.layout.item_related_topic);
      sKeys.put("layout/item_weather_collection_item_0", com.soldedor.android.R.layout.item_weather_collection_item);
    }
  }
}
