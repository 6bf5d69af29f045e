/*
 * Static-only helper that returns ParametersStubModule.emptyParameters() as the Observable of
 * QueryParameter sets, throwing NullPointerException if it is null; the abstract class cannot
 * itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

public abstract class ReactiveSetFactory implements Factory<Observable<Set<com.evtetec.model.core.QueryParameter>>> {
  public static Observable<Set<com.evtetec.model.core.QueryParameter>> provideReactiveSet(ParametersStubModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.emptyParameters());
  }
}
