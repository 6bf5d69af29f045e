/*
 * Binds DeepLinkExecutorProvider to a new DefaultDeepLinkExecutorProvider on each injection.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

@Module
class ServiceBindingModule {

    @Provides
    fun provideDeepLinkExecutorProvider(): DeepLinkExecutorProvider = DefaultDeepLinkExecutorProvider()
}
