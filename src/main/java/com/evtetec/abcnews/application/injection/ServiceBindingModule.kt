package com.evtetec.abcnews.application.injection

class ServiceBindingModule {

    /**
     * Creates a new DefaultDeepLinkExecutorProvider on every call. Nothing here caches it.
     */
    fun provideDeepLinkExecutorProvider(): DeepLinkExecutorProvider = DefaultDeepLinkExecutorProvider()
}
