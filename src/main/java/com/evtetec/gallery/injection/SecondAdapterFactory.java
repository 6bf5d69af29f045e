/*
 * Builds a CardListAdapter by taking a delegate and an Event subject from providers and passing
 * them to GalleryViewModule.provideGridAdapter. Nothing is built at construction, and get() reads
 * binderProvider and then eventSubjectProvider on each call. The null check in proxySecondAdapter
 * throws NullPointerException if the module returns no adapter.
 */
package com.evtetec.gallery.injection;

import com.evtetec.pinwheel.adapter.CardListAdapter;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes the same inputs as AdapterFactory but calls provideGridAdapter. GalleryViewXFactory
 * takes one CardListAdapter of each kind through two providers of the same type, so those must not
 * be swapped.
 */
public final class SecondAdapterFactory implements Factory<CardListAdapter> {
  private final GalleryViewModule module;

  /**
   * BinderFactory and GalleryBinderFactory both produce ClassKeyedAdapterDelegate, so the wiring
   * decides which delegate arrives here.
   */
  private final Provider<ClassKeyedAdapterDelegate> binderProvider;

  /**
   * Has the same type as AdapterFactory's subject input. If both providers return one subject,
   * both adapters use it.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider;

  public SecondAdapterFactory(GalleryViewModule module, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  public static SecondAdapterFactory create(GalleryViewModule module,
      Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> eventSubjectProvider) {
    return new SecondAdapterFactory(module, binderProvider, eventSubjectProvider);
  }

  public static CardListAdapter proxySecondAdapter(GalleryViewModule module,
      ClassKeyedAdapterDelegate classKeyedAdapterDelegate,
      io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event> subject) {
    return Preconditions.checkNotNullFromProvides(module.provideGridAdapter(classKeyedAdapterDelegate,subject));
  }

  @Override
  public CardListAdapter get() {
    return proxySecondAdapter(module,binderProvider.get(),eventSubjectProvider.get());
  }
}
