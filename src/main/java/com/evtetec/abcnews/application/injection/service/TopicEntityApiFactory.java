/*
 * Static-only helper that creates the TopicEntityApi from a RetrofitClient through
 * ApiServiceModule.createTopicEntityApi, throwing NullPointerException on null; the abstract class
 * cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.topic.TopicEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TopicEntityApiFactory implements Factory<TopicEntityApi> {
  public static TopicEntityApi provideTopicEntityApi(ApiServiceModule instance,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.createTopicEntityApi(client));
  }
}
