/*
 * Binds the weather collection item layout to a PostPresenter and a Post, and exposes the layout's
 * description and title TextViews. The static inflate and bind methods all resolve to
 * ViewDataBinding with R.layout.item_weather_collection_item. Overloads without a component
 * argument pass DataBindingUtil's default component. The variable setters are abstract, so a
 * subclass decides how a change is recorded and when the views are rewritten.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.postsCards.PostPresenter;

public abstract class ItemWeatherCollectionItemBinding extends ViewDataBinding {

  /**
   * Presenter read by the subclass when it rebinds; setPresenter writes it, and getPresenter
   * returns it unchanged.
   */
  @Bindable
  protected PostPresenter mPresenter;

  /**
   * Post being shown; setPost writes it, and getPost returns it unchanged.
   */
  @Bindable
  protected Post mPost;

  @NonNull
  public final TextView weatherAlertItemDescription;

  @NonNull
  public final TextView weatherAlertItemTitle;

  /**
   * Both TextViews arrive already found in the inflated layout; _localFieldCount is passed to the
   * ViewDataBinding constructor as given.
   */
  protected ItemWeatherCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView weatherAlertItemDescription, TextView weatherAlertItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherAlertItemDescription = weatherAlertItemDescription;
    this.weatherAlertItemTitle = weatherAlertItemTitle;
  }

  public abstract void setPresenter(@Nullable PostPresenter presenter);

  @Nullable
  public PostPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemWeatherCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<ItemWeatherCollectionItemBinding>inflateInternal(inflater, R.layout.item_weather_collection_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeatherCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemWeatherCollectionItemBinding>inflateInternal(inflater, R.layout.item_weather_collection_item, null, false, component);
  }

  public static ItemWeatherCollectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherCollectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
    return (ItemWeatherCollectionItemBinding)bind(component, view, R.layout.item_weather_collection_item);
  }
}
