/*
 * Supplies a PublishSubject of GalleryAction from ImageGalleryModule.createEventSubject, and
 * GalleryViewXFactory takes a provider of this type. This subject carries GalleryAction items,
 * unlike AdapterSubjectFactory's pinwheel Events. A null subject throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<GalleryAction>> {
  private final ImageGalleryModule module;

  public SubjectFactory(ImageGalleryModule module) {
    this.module = module;
  }

  public static SubjectFactory create(ImageGalleryModule module) {
    return new SubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<GalleryAction> proxySubject(ImageGalleryModule module) {
    return Preconditions.checkNotNullFromProvides(module.createEventSubject());
  }

  @Override
  public io.reactivex.subjects.PublishSubject<GalleryAction> get() {
    return proxySubject(module);
  }
}
