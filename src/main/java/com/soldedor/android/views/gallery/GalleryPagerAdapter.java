/*
 * Supplies ViewPager pages for a gallery in which ad pages are mixed in among image pages. For
 * each position, instantiateItem asks the ad manager whether it is an ad slot. Ad pages take the
 * preloaded ad view whose configured index equals that position. Image pages convert the pager
 * position back to a list index by subtracting the ads that come before it. The constructor starts
 * the ad fetch, and its callback calls notifyDataSetChanged so the page count and pages are
 * rebuilt. One layoutHidden flag, shared across all pages, records whether captions are slid away.
 */
package com.soldedor.android.views.gallery;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.ads.LanvaLorAdPosition;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.lanvalor.sdk.YMPlacementView;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
  private Context context;
  private int screenWidth;
  private List<Image> list;
  private LayoutInflater inflater;
  private GalleryContract.Presenter callback;
  /**
   * Set from the presenter's answer on every image tap and read by toggleText; it belongs to the
   * adapter, not to any one page.
   */
  private boolean layoutHidden = false;
  private boolean hasCaption = false;
  private AbcAdManager adManager;

  public GalleryPagerAdapter(Context context, List<Image> list, int screenWidth, GalleryContract.Presenter callback, AbcAdManager adManager) {
    this.context = context;
    // A null list becomes an empty one, so getCount and list lookups still work and return zero
    // images.
    this.list = list == null ? new ArrayList<>() : list;
    this.screenWidth = screenWidth;
    this.callback = callback;
    this.inflater = LayoutInflater.from(context);
    this.adManager = adManager;
    fetchAds();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup view, int position) {
    // With no ad manager, every position is an image page.
    return adManager != null && adManager.shouldReturnLanvaLorAd(position) ?
        layoutLanvaLor(view, position) :
        layoutImage(view, position);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View)object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Each page's key object is its root view, so a page matches only its own view.
    return view.equals(object);
  }

  @Override
  public int getCount() {
    int count = list.size();
    if (adManager != null) {
      // Adds the ad slots that fall before the image count; for example, 10 images with 2 reported
      // ads gives 12 pages.
      count += adManager.getAdsBeforePosition(count);
    }
    return count;
  }

  private Object layoutLanvaLor(ViewGroup container, final int position) {
    // Inflated without attaching; the layout is added to the container once, at the end, whether
    // or not an ad was found.
    FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.item_ad_lanvalor, container, false);
    if (adManager != null) {
      ArrayList<LanvaLorAdPosition> adPositions = adManager.getLanvaLorAdConfig();
      int length = adPositions.size();
      for (int i = 0; i < length; ++i) {
        final LanvaLorAdPosition adPosition = adPositions.get(i);
        if (adPosition.getIndex() == position) {
          YMPlacementView adView = adPosition.getAdView();
          if (adView != null) {
            if (adView.getParent() != null) {
              ((ViewGroup) adView.getParent()).removeView(adView);
            }
            layout.removeAllViews();

            TypedValue tv = new TypedValue();
            // Resolves the theme's actionBarSize into pixels, falling back to 0 when the theme has
            // no such attribute, and pads the top of the page by that height.
            int actionBarHeight = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ?
                TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics()) :
                0;
            layout.setPadding(0, actionBarHeight, 0, 0);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Top and bottom margins both come from the span_20 dimension, and the ad is centered
            // only horizontally.
            lp.bottomMargin = lp.topMargin = Utils.getPixelSize(container.getContext(), R.dimen.span_20);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(adView, lp);
            break;
          }
        }
      }
    }
    // When no ad view matches this position, the empty ad layout is still added, so the page
    // exists but stays blank.
    container.addView(layout);
    return layout;
  }

  private Object layoutImage(ViewGroup container, int position) {
    // Maps a pager position to an image index; for example, position 7 with 2 ads before it reads
    // image 5.
    int index = adManager == null ? position : position - adManager.getAdsBeforePosition(position);
    Image image = list.get(index);
    FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.item_gallery_pager, container, false);
    final ImageView imageView = (ImageView) layout.findViewById(R.id.gallery_pager_image);
    final TextView textView = (TextView) layout.findViewById(R.id.gallery_pager_text);
    final ScrollView textScrollView = (ScrollView) layout.findViewById(R.id.gallery_pager_scrollview);

    if (imageView != null && image != null) {
      Glide
          .with(container.getContext())
          .load(image.getImageUrl(screenWidth))
          .error(R.drawable.content_placeholder_missing)
          .into(imageView);
      imageView.setContentDescription(image.getDescription());
      // Deferred until after layout, so the layout's width and height are measured rather than 0;
      // the tap listener is also attached only at that point.
      layout.post(() -> {
        // size the image to fill its parent layout
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = layout.getWidth();
        params.height = layout.getHeight();
        imageView.setLayoutParams(params);

        imageView.setOnClickListener((View view) -> {
          // The presenter's return value becomes the new hidden state, and the caption sheet
          // slides to match it.
          layoutHidden = callback.onPagerItemClick();
          if (layoutHidden) {
            hideText(textScrollView, true);
          } else {
            showText(textScrollView, true);
          }
        });
      });
    }

    if (textView != null && image != null) {
      String caption = image.getCaption();
      if (caption != null) {
        textView.setText(caption);
        // Gives each page's caption scroller its own tag, for example "scrollview_3" for page 3.
        textScrollView.setTag("scrollview_" + position);
      } else {
        // Without a caption, the scroller is both hidden and taken out of the layout.
        textScrollView.setVisibility(View.GONE);
        layout.removeView(textScrollView);
      }
    } else {
      // Reached when the text view is missing or the image is null.
      textScrollView.setVisibility(View.GONE);
      layout.removeView(textScrollView);
    }

    container.addView(layout);
    return layout;
  }

  /**
   * Slides the view down by its own current height; a null view is ignored, and a view not yet
   * laid out has height 0 and does not move.
   */
  public void hideText(ScrollView view, boolean animate) {
    if (view != null) {
      int height = view.getHeight();
      if (animate) {
        view.animate().translationY(height).setInterpolator(new AccelerateInterpolator()).start();
      } else {
        view.setTranslationY(height);
      }
    }
  }

  public void showText(ScrollView view, boolean animate) {
    if (view != null) {
      if (animate) {
        view.animate().translationY(0).setInterpolator(new AccelerateInterpolator()).start();
      } else {
        view.setTranslationY(0);
      }
    }
  }

  /**
   * Reads layoutHidden but does not change it, so the caller must update the flag through
   * setLayoutHidden, or repeated calls slide the same way.
   */
  public void toggleText(ScrollView view) {
    if (layoutHidden) {
      showText(view, true);
    } else {
      hideText(view, true);
    }
  }

  public boolean isLayoutHidden() {
    return layoutHidden;
  }

  public void setLayoutHidden(boolean layoutHidden) {
    this.layoutHidden = layoutHidden;
  }

  /**
   * Gives an empty onPageScrollStateChanged, so subclasses implement only the scroll and selection
   * callbacks.
   */
  public static abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {}
  }

  private void fetchAds() {
    if (adManager != null) {
      // Does nothing without an ad manager; once ads arrive, the page count is recomputed and the
      // pages are recreated.
      adManager.fetchLanvaLorAds(() -> notifyDataSetChanged());
    }
  }
}
