/*
 * Inflates or binds the video player layout and exposes its parts as 24 typed fields: 13 plain
 * views, nine bindings for included sub-layouts, and the root twice, as rootLayout (returned by
 * getRoot) and as contentLayout. inflate builds the view tree from
 * VideoLayoutIds.videoPlayerLayoutId, optionally attaches it to a parent, then hands it to bind.
 * bind walks the required ids in a fixed order and binds each included sub-layout as soon as its
 * view is found. It stops with a NullPointerException naming the first id it cannot find. The root
 * must be a ConstraintLayout; it is cast after the last nested binding and before thumbnailView
 * and surfaceView are looked up.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.databinding.CommonItemBinding;
import com.evtetec.media.video.VideoLayoutIds;
import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View topScrimView;

  @NonNull
  public final FrameLayout artworkContainer;

  @NonNull
  public final MaterialCardView artworkCard;

  @NonNull
  public final CommonItemBinding commonInfoBinding;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Built by VideoOverlayBinding.bind, so the topControls view must itself be a ConstraintLayout
   * with all five of that binding's children, or this bind fails.
   */
  @NonNull
  public final VideoOverlayBinding topControlsBinding;

  @NonNull
  public final ActionPanelBinding bottomControlsBinding;

  @NonNull
  public final SingleTextBinding seekBinding;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final CircularProgressIndicator bufferIndicator;

  @NonNull
  public final ImageGridBinding panelBinding;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButtonBinding overlayBinding;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TwoImageBinding extraBinding;

  @NonNull
  public final CompositeLayoutBinding footerBinding;

  @NonNull
  public final SeekBarPanelBinding menuBinding;

  /**
   * Same object as rootLayout; bind takes it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final SurfaceView surfaceView;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topScrimView,
      @NonNull FrameLayout artworkContainer, @NonNull MaterialCardView artworkCard,
      @NonNull CommonItemBinding commonInfoBinding, @NonNull Barrier contentBarrier,
      @NonNull MaterialTextView titleText, @NonNull VideoOverlayBinding topControlsBinding,
      @NonNull ActionPanelBinding bottomControlsBinding, @NonNull SingleTextBinding seekBinding,
      @NonNull MaterialButton playButton, @NonNull Guideline startGuideline,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull CircularProgressIndicator bufferIndicator, @NonNull ImageGridBinding panelBinding,
      @NonNull Guideline endGuideline, @NonNull ImageButtonBinding overlayBinding,
      @NonNull SubtitleView subtitleView, @NonNull TwoImageBinding extraBinding,
      @NonNull CompositeLayoutBinding footerBinding, @NonNull SeekBarPanelBinding menuBinding,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbnailView,
      @NonNull SurfaceView surfaceView) {
    this.rootLayout = rootLayout;
    this.topScrimView = topScrimView;
    this.artworkContainer = artworkContainer;
    this.artworkCard = artworkCard;
    this.commonInfoBinding = commonInfoBinding;
    this.contentBarrier = contentBarrier;
    this.titleText = titleText;
    this.topControlsBinding = topControlsBinding;
    this.bottomControlsBinding = bottomControlsBinding;
    this.seekBinding = seekBinding;
    this.playButton = playButton;
    this.startGuideline = startGuideline;
    this.loadingIndicator = loadingIndicator;
    this.bufferIndicator = bufferIndicator;
    this.panelBinding = panelBinding;
    this.endGuideline = endGuideline;
    this.overlayBinding = overlayBinding;
    this.subtitleView = subtitleView;
    this.extraBinding = extraBinding;
    this.footerBinding = footerBinding;
    this.menuBinding = menuBinding;
    this.contentLayout = contentLayout;
    this.thumbnailView = thumbnailView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params generated by parent
    // and leaves attachment to the next step. parent may be null only when attachToParent is
    // false, since addView is then called on it.
    View root = inflater.inflate(VideoLayoutIds.videoPlayerLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the root has already been added
    // to parent when the NullPointerException is thrown.
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = VideoViewIds.topScrimViewId;
      // Lookups search only beneath rootView; a root that is not a ViewGroup fails here, and the
      // message names topScrimViewId.
      View topScrimView = ViewBindings.findChildViewById(rootView, id);
      if (topScrimView == null) {
        break missingId;
      }

      id = VideoViewIds.artworkContainerId;
      FrameLayout artworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (artworkContainer == null) {
        break missingId;
      }

      id = VideoViewIds.artworkCardId;
      MaterialCardView artworkCard = ViewBindings.findChildViewById(rootView, id);
      if (artworkCard == null) {
        break missingId;
      }

      id = VideoViewIds.commonInfoId;
      View commonInfoBinding = ViewBindings.findChildViewById(rootView, id);
      if (commonInfoBinding == null) {
        break missingId;
      }
      // Each included sub-layout is bound right after it is found, so an exception from a nested
      // bind surfaces before any later id in this method is checked.
      CommonItemBinding binding_commonInfoBinding = CommonItemBinding.bind(commonInfoBinding);

      id = VideoViewIds.contentBarrierId;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = VideoViewIds.titleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = VideoViewIds.topControlsId;
      View topControlsBinding = ViewBindings.findChildViewById(rootView, id);
      if (topControlsBinding == null) {
        break missingId;
      }
      // Example: if the topControls view lacks secondaryIcon, VideoOverlayBinding.bind throws with
      // secondaryIconId in the message, even when every later id in this layout is missing too.
      VideoOverlayBinding binding_topControlsBinding = VideoOverlayBinding.bind(topControlsBinding);

      id = VideoViewIds.bottomControlsId;
      View bottomControlsBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsBinding == null) {
        break missingId;
      }
      ActionPanelBinding binding_bottomControlsBinding = ActionPanelBinding.bind(bottomControlsBinding);

      id = VideoViewIds.seekId;
      View seekBinding = ViewBindings.findChildViewById(rootView, id);
      if (seekBinding == null) {
        break missingId;
      }
      SingleTextBinding binding_seekBinding = SingleTextBinding.bind(seekBinding);

      id = VideoViewIds.playButtonId;
      // The result is cast to MaterialButton on assignment; a view under this id of another class
      // throws ClassCastException instead of counting as missing.
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = VideoViewIds.startGuidelineId;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = VideoViewIds.loadingIndicatorId;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = VideoViewIds.bufferIndicatorId;
      CircularProgressIndicator bufferIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bufferIndicator == null) {
        break missingId;
      }

      id = VideoViewIds.panelId;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      ImageGridBinding binding_panelBinding = ImageGridBinding.bind(panelBinding);

      id = VideoViewIds.endGuidelineId;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = VideoViewIds.overlayId;
      View overlayBinding = ViewBindings.findChildViewById(rootView, id);
      if (overlayBinding == null) {
        break missingId;
      }
      ImageButtonBinding binding_overlayBinding = ImageButtonBinding.bind(overlayBinding);

      id = VideoViewIds.subtitleViewId;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = VideoViewIds.extraId;
      View extraBinding = ViewBindings.findChildViewById(rootView, id);
      if (extraBinding == null) {
        break missingId;
      }
      TwoImageBinding binding_extraBinding = TwoImageBinding.bind(extraBinding);

      id = VideoViewIds.footerId;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      CompositeLayoutBinding binding_footerBinding = CompositeLayoutBinding.bind(footerBinding);

      id = VideoViewIds.menuId;
      View menuBinding = ViewBindings.findChildViewById(rootView, id);
      if (menuBinding == null) {
        break missingId;
      }
      SeekBarPanelBinding binding_menuBinding = SeekBarPanelBinding.bind(menuBinding);

      // The root is cast here, after menuBinding and before thumbnailView. A non-ConstraintLayout
      // root with all earlier children present throws ClassCastException at this point, and the
      // later lookups never run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = VideoViewIds.thumbnailViewId;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = VideoViewIds.surfaceViewId;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as loadingIndicator and bufferIndicator or startGuideline and endGuideline, would
      // still compile but would put each view in the other's field.
      return new VideoPlayerBinding((ConstraintLayout) rootView, topScrimView, artworkContainer,
          artworkCard, binding_commonInfoBinding, contentBarrier, titleText,
          binding_topControlsBinding, binding_bottomControlsBinding, binding_seekBinding,
          playButton, startGuideline, loadingIndicator, bufferIndicator, binding_panelBinding,
          endGuideline, binding_overlayBinding, subtitleView, binding_extraBinding,
          binding_footerBinding, binding_menuBinding, contentLayout, thumbnailView, surfaceView);
    }
    // Example: if every view is present except surfaceView, id still holds surfaceViewId here, so
    // the message is built from that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
