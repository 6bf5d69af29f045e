package com.evtetec.abcnews.update.injection;

import com.evtetec.libupdate.UpdateActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into an UpdateActivity; Builder makes the injector from that instance.
 */
public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {

  interface Builder extends AndroidInjector.Factory<UpdateActivity> {
  }
}
