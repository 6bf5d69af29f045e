/*
 * Holds typed references to the views of the advanced settings page and the presenter its layout
 * expressions bind to. The static inflate and bind methods all end in ViewDataBinding, which
 * inflates or binds R.layout.fragment_advanced_settings and returns the concrete subclass; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setPresenter is left
 * to that subclass, while getPresenter reads the bindable mPresenter field.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract;

/**
 * Abstract base class for fragment_advanced_settings.xml binding.
 */
public abstract class FragmentAdvancedSettingsBinding extends ViewDataBinding {
  /**
   * Scroll root of the advanced settings page
   */
  @NonNull
  public final ScrollView advancedSettingsRoot;

  /**
   * Group of the debug-only rows; shown when presenter.showDebugContent() is true
   */
  @NonNull
  public final LinearLayout debugContent;

  @NonNull
  public final TextView feedSwitch;

  @NonNull
  public final TextView articleTest;

  @NonNull
  public final TextView liveVideoModuleTest;

  @NonNull
  public final TextView enableWebContentsDebugging;

  /**
   * Null until setPresenter stores one; getPresenter simply returns it.
   */
  @Bindable
  protected AdvancedSettingsContract.Presenter mPresenter;

  /**
   * The view arguments come in a different order from the fields, so callers must match this
   * signature, not the field order.
   */
  protected FragmentAdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView advancedSettingsRoot, TextView articleTest, LinearLayout debugContent,
      TextView enableWebContentsDebugging, TextView feedSwitch, TextView liveVideoModuleTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSettingsRoot = advancedSettingsRoot;
    this.articleTest = articleTest;
    this.debugContent = debugContent;
    this.enableWebContentsDebugging = enableWebContentsDebugging;
    this.feedSwitch = feedSwitch;
    this.liveVideoModuleTest = liveVideoModuleTest;
  }

  public abstract void setPresenter(@Nullable AdvancedSettingsContract.Presenter presenter);

  @Nullable
  public AdvancedSettingsContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies layout params and, with attachToRoot true, becomes the parent of the inflated
   * page.
   */
  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSettingsBinding>inflateInternal(inflater, R.layout.fragment_advanced_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the page gets no layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSettingsBinding>inflateInternal(inflater, R.layout.fragment_advanced_settings, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_advanced_settings rather than inflating a new one.
   */
  @NonNull
  public static FragmentAdvancedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdvancedSettingsBinding)bind(component, view, R.layout.fragment_advanced_settings);
  }
}
