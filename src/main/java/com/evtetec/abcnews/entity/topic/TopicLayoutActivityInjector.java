package com.evtetec.abcnews.entity.topic;

import com.evtetec.cuento.entity.topic.TopicLayoutActivity;

import dagger.android.AndroidInjector;

public interface TopicLayoutActivityInjector extends AndroidInjector<TopicLayoutActivity> {

    /**
     * Builder narrows AndroidInjector.Factory to TopicLayoutActivity and adds no methods.
     */
    interface Builder extends AndroidInjector.Factory<TopicLayoutActivity> {}
}
