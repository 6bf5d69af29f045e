/*
 * Declares the abstract binding for the item_card_moment layout: public references to its views,
 * the bindable model and presenter fields, and static factories. Each inflate overload ends in
 * inflateInternal with R.layout.item_card_moment, and each bind overload casts the binding found
 * for that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.postsCards.PostPresenter;

public abstract class ItemCardMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView momentBackgroundImage;

  @NonNull
  public final TextView momentDescription;

  @NonNull
  public final LinearLayout momentTextContainer;

  @NonNull
  public final TextView momentTitle;

  @NonNull
  public final TextView postBreaking;

  @NonNull
  public final CardView postCard;

  /**
   * Written by the subclass setters; getModel and getPresenter return the last stored values,
   * which are null until set.
   */
  @Bindable
  protected Post mModel;

  @Bindable
  protected PostPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses. The views
   * are stored exactly as passed.
   */
  protected ItemCardMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView momentBackgroundImage, TextView momentDescription,
      LinearLayout momentTextContainer, TextView momentTitle, TextView postBreaking,
      CardView postCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentBackgroundImage = momentBackgroundImage;
    this.momentDescription = momentDescription;
    this.momentTextContainer = momentTextContainer;
    this.momentTitle = momentTitle;
    this.postBreaking = postBreaking;
    this.postCard = postCard;
  }

  public abstract void setModel(@Nullable Post model);

  @Nullable
  public Post getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable PostPresenter presenter);

  @Nullable
  public PostPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCardMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemCardMomentBinding>inflateInternal(inflater, R.layout.item_card_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it.
    return ViewDataBinding.<ItemCardMomentBinding>inflateInternal(inflater, R.layout.item_card_moment, null, false, component);
  }

  public static ItemCardMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_card_moment.
    return (ItemCardMomentBinding)bind(component, view, R.layout.item_card_moment);
  }
}
