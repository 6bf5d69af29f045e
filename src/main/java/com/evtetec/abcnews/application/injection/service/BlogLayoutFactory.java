/*
 * Builds the BlogLayoutRepository2 through the ApiServiceModule from three inputs: the
 * configuration component, the entity layout API and a list of approved domain strings. The class
 * is abstract, so only the static method is used, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.blog.layout.BlogLayoutRepository2;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class BlogLayoutFactory implements Factory<BlogLayoutRepository2> {
  public static BlogLayoutRepository2 provideBlogLayout(ApiServiceModule instance,
      ConfigurationComponent layoutContext, EntityLayoutApi entityLayoutApi,
      List<String> approvedDomains) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogLayout(layoutContext, entityLayoutApi, approvedDomains));
  }
}
