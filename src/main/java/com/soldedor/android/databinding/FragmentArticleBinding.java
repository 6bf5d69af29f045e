/*
 * Declares the binding for the fragment_article layout: final references to its views, the two
 * bound variables (a Post model and an ArticleContract.Presenter), and static factories that
 * inflate or bind the layout. The variables are stored here, but a subclass pushes them into the
 * views: FragmentArticleBindingImpl implements the abstract setters, marks what changed and fills
 * the views on its next binding pass. Each factory overload without a component argument forwards
 * to its counterpart with DataBindingUtil.getDefaultComponent(), and those counterparts hand
 * R.layout.fragment_article to ViewDataBinding.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AspectRatioFrameLayout;
import com.soldedor.android.customViews.NestedOverScrollView;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.article.ArticleContract;

public abstract class FragmentArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout articleBody;

  @NonNull
  public final NestedOverScrollView articleScrollView;

  @NonNull
  public final ImageView pinClose;

  @NonNull
  public final FrameLayout pinContainer;

  @NonNull
  public final TextView pinHeadline;

  @NonNull
  public final FrameLayout pinMediaFrame;

  @NonNull
  public final TextView postAuthor;

  @NonNull
  public final FrameLayout postAuthorContainer;

  @NonNull
  public final TextView postFollowHeading;

  @NonNull
  public final AspectRatioFrameLayout postGalleryContainer;

  @NonNull
  public final TextView postGalleryIcon;

  @NonNull
  public final ImageView postGalleryImage;

  @NonNull
  public final TextView postHeadline;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final AspectRatioFrameLayout postImageContainer;

  @NonNull
  public final TextView postMediaCaption;

  @NonNull
  public final ImageView postOwnerImage;

  @NonNull
  public final TextView postRelatedHeading;

  @NonNull
  public final TextView postRelatedTopics;

  @NonNull
  public final TextView postReportTypo;

  @NonNull
  public final TextView postSponsoredLabel;

  @NonNull
  public final TextView postTimestamp;

  @NonNull
  public final AspectRatioFrameLayout postVideoContainer;

  @NonNull
  public final FrameLayout taboolaContainer;

  @NonNull
  public final FrameLayout videoMediaFrame;

  /**
   * Set by the subclass's setModel, which also flags and schedules a rebind. Assigning the field
   * directly would skip both and leave the views stale.
   */
  @Bindable
  protected Post mModel;

  /**
   * Same contract as mModel, set through setPresenter. The subclass also reads it at click time to
   * forward gallery and typo-report taps.
   */
  @Bindable
  protected ArticleContract.Presenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and FragmentArticleBindingImpl passes 0.
   * The views are assigned by position, so a subclass must pass them in exactly this parameter
   * order, or the fields would hold the wrong widgets.
   */
  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleBody, NestedOverScrollView articleScrollView, ImageView pinClose,
      FrameLayout pinContainer, TextView pinHeadline, FrameLayout pinMediaFrame,
      TextView postAuthor, FrameLayout postAuthorContainer, TextView postFollowHeading,
      AspectRatioFrameLayout postGalleryContainer, TextView postGalleryIcon,
      ImageView postGalleryImage, TextView postHeadline, ImageView postImage,
      AspectRatioFrameLayout postImageContainer, TextView postMediaCaption, ImageView postOwnerImage,
      TextView postRelatedHeading, TextView postRelatedTopics, TextView postReportTypo,
      TextView postSponsoredLabel, TextView postTimestamp,
      AspectRatioFrameLayout postVideoContainer, FrameLayout taboolaContainer,
      FrameLayout videoMediaFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleBody = articleBody;
    this.articleScrollView = articleScrollView;
    this.pinClose = pinClose;
    this.pinContainer = pinContainer;
    this.pinHeadline = pinHeadline;
    this.pinMediaFrame = pinMediaFrame;
    this.postAuthor = postAuthor;
    this.postAuthorContainer = postAuthorContainer;
    this.postFollowHeading = postFollowHeading;
    this.postGalleryContainer = postGalleryContainer;
    this.postGalleryIcon = postGalleryIcon;
    this.postGalleryImage = postGalleryImage;
    this.postHeadline = postHeadline;
    this.postImage = postImage;
    this.postImageContainer = postImageContainer;
    this.postMediaCaption = postMediaCaption;
    this.postOwnerImage = postOwnerImage;
    this.postRelatedHeading = postRelatedHeading;
    this.postRelatedTopics = postRelatedTopics;
    this.postReportTypo = postReportTypo;
    this.postSponsoredLabel = postSponsoredLabel;
    this.postTimestamp = postTimestamp;
    this.postVideoContainer = postVideoContainer;
    this.taboolaContainer = taboolaContainer;
    this.videoMediaFrame = videoMediaFrame;
  }

  /**
   * Implementations store the model and request a rebind. getModel returns the new model right
   * away, but the views change only once bindings execute.
   */
  public abstract void setModel(@Nullable Post model);

  @Nullable
  public Post getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ArticleContract.Presenter presenter);

  @Nullable
  public ArticleContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Parent-aware inflation: root supplies layout params and, if attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_article rather than inflating a new one.
   */
  @NonNull
  public static FragmentArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts the layout id passed to the base bind. A view from another layout would not
    // yield a FragmentArticleBinding.
    return (FragmentArticleBinding)bind(component, view, R.layout.fragment_article);
  }
}
