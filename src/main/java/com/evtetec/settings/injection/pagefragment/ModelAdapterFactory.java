package com.evtetec.settings.injection.pagefragment;

import com.evtetec.pinwheel.adapter.CardListAdapter;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;
import com.evtetec.pinwheel.data.Event;

import dagger.internal.Factory;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

/**
 * Builds the CardListAdapter from a binder and a PublishSubject<Event> subject. These are the types that
 * BinderFactory and ResponseSubjectFactory produce.
 */
public final class ModelAdapterFactory implements Factory<CardListAdapter> {
  private final PageFragmentProviders module;

  private final Provider<ClassKeyedAdapterDelegate> binderProvider;

  private final Provider<PublishSubject<Event>> responseSubjectProvider;

  public ModelAdapterFactory(PageFragmentProviders module, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<PublishSubject<Event>> responseSubjectProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
    this.responseSubjectProvider = responseSubjectProvider;
  }

  public static ModelAdapterFactory create(PageFragmentProviders module,
      Provider<ClassKeyedAdapterDelegate> binderProvider, Provider<PublishSubject<Event>> responseSubjectProvider) {
    return new ModelAdapterFactory(module, binderProvider, responseSubjectProvider);
  }

  public static CardListAdapter provideModelAdapter(PageFragmentProviders module,
      ClassKeyedAdapterDelegate binder, PublishSubject<Event> responseSubject) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPinwheelAdapter(binder, responseSubject));
  }

  @Override
  public CardListAdapter get() {
    // Other listeners on PublishSubject<Event> see this adapter's events only if responseSubjectProvider hands
    // them the same instance.
    return provideModelAdapter(module, binderProvider.get(), responseSubjectProvider.get());
  }
}
