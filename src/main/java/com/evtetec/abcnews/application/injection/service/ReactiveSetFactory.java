package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

/**
 * Static-only provider returning the module's emptyParameters result as the QueryParameter set
 * binding.
 */
public final class ReactiveSetFactory implements Factory<s<Set<com.evtetec.model.core.QueryParameter>>> {
  public static s<Set<com.evtetec.model.core.QueryParameter>> provideReactiveSet(ParametersStubModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.emptyParameters());
  }
}
