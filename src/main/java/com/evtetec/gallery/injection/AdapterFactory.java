/*
 * Supplies a CardListAdapter by taking a ClassKeyedAdapterDelegate and a PublishSubject of
 * pinwheel Events from two providers and passing both to GalleryViewModule.provideAdapter. The
 * constructor and create only store the module and the providers, and nothing is built until get()
 * runs. proxyAdapter makes the actual call, so code that already holds the values can build the
 * adapter without providers.
 */
package com.evtetec.gallery.injection;

import com.evtetec.pinwheel.adapter.CardListAdapter;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a CardListAdapter from an adapter delegate and an event subject. SecondAdapterFactory
 * takes the same inputs but calls provideGridAdapter, so the two are not interchangeable.
 */
public final class AdapterFactory implements Factory<CardListAdapter> {
  private final GalleryViewModule module;

  /**
   * Read again on each get(), so the adapter receives whatever delegate the provider returns at
   * that moment.
   */
  private final Provider<ClassKeyedAdapterDelegate> binderProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider;

  public AdapterFactory(GalleryViewModule module, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  public static AdapterFactory create(GalleryViewModule module, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider) {
    return new AdapterFactory(module, binderProvider, eventSubjectProvider);
  }

  public static CardListAdapter proxyAdapter(GalleryViewModule module,
      ClassKeyedAdapterDelegate classKeyedAdapterDelegate,
      io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event> subject) {
    // If provideAdapter returns null, checkNotNullFromProvides throws NullPointerException here,
    // so the caller never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideAdapter(classKeyedAdapterDelegate,subject));
  }

  @Override
  public CardListAdapter get() {
    // Java evaluates arguments left to right, so binderProvider is asked before
    // eventSubjectProvider.
    return proxyAdapter(module,binderProvider.get(),eventSubjectProvider.get());
  }
}
