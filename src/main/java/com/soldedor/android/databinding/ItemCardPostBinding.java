/*
 * Declares the abstract binding for the item_card_post layout, holding public references to its
 * views, three bindable values (a Post model, an int view order and a PostPresenter) and static
 * factories. The subclass supplies the setters, and the getters here return whatever those setters
 * stored. Every inflate overload ends in inflateInternal with R.layout.item_card_post, and every
 * bind overload casts the binding found for that layout; the shorter overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.soldedor.android.R;
import com.soldedor.android.customViews.SwipeableViewPager;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.postsCards.PostPresenter;

public abstract class ItemCardPostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout galleryContainer;

  @NonNull
  public final TextView postBreaking;

  @NonNull
  public final CardView postCard;

  @NonNull
  public final TextView postExcerpt;

  @NonNull
  public final TextView postGalleryIcon;

  @NonNull
  public final SwipeableViewPager postGalleryViewpager;

  @NonNull
  public final TextView postHeadline;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final PercentRelativeLayout postMediaContainer;

  @NonNull
  public final TextView postSponsoredHoodline;

  @NonNull
  public final TextView postSponsoredLabel;

  @NonNull
  public final ConstraintLayout postTextContent;

  @NonNull
  public final TextView postTimestamp;

  @NonNull
  public final TextView postTopic;

  @NonNull
  public final FrameLayout postWrapper;

  @NonNull
  public final FrameLayout screenContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final ImageView videoPoster;

  /**
   * Null until setModel stores a value; getModel returns this field as it stands.
   */
  @Bindable
  protected Post mModel;

  /**
   * A primitive int, so getViewOrder returns 0 until setViewOrder stores a value, whereas the
   * model and presenter start as null.
   */
  @Bindable
  protected int mViewOrder;

  @Bindable
  protected PostPresenter mPresenter;

  /**
   * The views are matched to fields by position, in alphabetical order of field name. Several
   * share a type (four FrameLayouts and several TextViews and ImageViews), so a wrong order would
   * compile and silently assign views to the wrong fields.
   */
  protected ItemCardPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout galleryContainer, TextView postBreaking, CardView postCard, TextView postExcerpt,
      TextView postGalleryIcon, SwipeableViewPager postGalleryViewpager, TextView postHeadline,
      ImageView postImage, LinearLayout postLayout, PercentRelativeLayout postMediaContainer,
      TextView postSponsoredHoodline, TextView postSponsoredLabel,
      ConstraintLayout postTextContent, TextView postTimestamp, TextView postTopic,
      FrameLayout postWrapper, FrameLayout screenContainer, ImageView shareIcon,
      FrameLayout videoContainer, ProgressBar videoLoading, ImageView videoPlayButton,
      ImageView videoPoster) {
    // The base class keeps the component, the root and the count of observable registration slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryContainer = galleryContainer;
    this.postBreaking = postBreaking;
    this.postCard = postCard;
    this.postExcerpt = postExcerpt;
    this.postGalleryIcon = postGalleryIcon;
    this.postGalleryViewpager = postGalleryViewpager;
    this.postHeadline = postHeadline;
    this.postImage = postImage;
    this.postLayout = postLayout;
    this.postMediaContainer = postMediaContainer;
    this.postSponsoredHoodline = postSponsoredHoodline;
    this.postSponsoredLabel = postSponsoredLabel;
    this.postTextContent = postTextContent;
    this.postTimestamp = postTimestamp;
    this.postTopic = postTopic;
    this.postWrapper = postWrapper;
    this.screenContainer = screenContainer;
    this.shareIcon = shareIcon;
    this.videoContainer = videoContainer;
    this.videoLoading = videoLoading;
    this.videoPlayButton = videoPlayButton;
    this.videoPoster = videoPoster;
  }

  public abstract void setModel(@Nullable Post model);

  @Nullable
  public Post getModel() {
    return mModel;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and request a rebind along with storing
   * mViewOrder.
   */
  public abstract void setViewOrder(int viewOrder);

  public int getViewOrder() {
    return mViewOrder;
  }

  public abstract void setPresenter(@Nullable PostPresenter presenter);

  @Nullable
  public PostPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCardPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemCardPostBinding>inflateInternal(inflater, R.layout.item_card_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<ItemCardPostBinding>inflateInternal(inflater, R.layout.item_card_post, null, false, component);
  }

  public static ItemCardPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_card_post.
    return (ItemCardPostBinding)bind(component, view, R.layout.item_card_post);
  }
}
