package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;

import dagger.android.AndroidInjector;

public interface BootstrapActivitySubcomponent extends AndroidInjector<BootstrapActivity> {

  interface Builder extends AndroidInjector.Factory<BootstrapActivity> {
  }
}
