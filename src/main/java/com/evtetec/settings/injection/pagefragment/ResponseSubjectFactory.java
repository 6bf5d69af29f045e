/*
 * Supplies the PublishSubject of Event values created by
 * PageFragmentBindingsModule.createCardEventSubject. It needs no inputs beyond the module.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.pinwheel.data.Event;

import dagger.internal.Factory;
import io.reactivex.subjects.PublishSubject;

public final class ResponseSubjectFactory implements Factory<PublishSubject<Event>> {
  private final PageFragmentBindingsModule module;

  public ResponseSubjectFactory(PageFragmentBindingsModule module) {
    this.module = module;
  }

  public static ResponseSubjectFactory create(PageFragmentBindingsModule module) {
    return new ResponseSubjectFactory(module);
  }

  public static PublishSubject<Event> provideResponseSubject(PageFragmentBindingsModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardEventSubject());
  }

  @Override
  public PublishSubject<Event> get() {
    // Each get() calls createCardEventSubject again and nothing here keeps the first subject.
    // Callers that need one shared subject cannot rely on this factory alone.
    return provideResponseSubject(module);
  }
}
