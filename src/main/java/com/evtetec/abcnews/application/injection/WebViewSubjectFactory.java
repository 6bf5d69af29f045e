/*
 * Supplies an RxJava PublishSubject of WebViewAction from AppModule.provideWebViewRelay. get()
 * calls the module on each invocation and keeps no reference to the subject it returns.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.cards.ui.webview.WebViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<WebViewAction>> {
  private final AppModule module;

  public WebViewSubjectFactory(AppModule module) {
    this.module = module;
  }

  public static WebViewSubjectFactory create(AppModule module) {
    return new WebViewSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<WebViewAction> proxyProvideWebViewSubject(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewRelay());
  }

  @Override
  public io.reactivex.subjects.PublishSubject<WebViewAction> get() {
    return proxyProvideWebViewSubject(module);
  }
}
