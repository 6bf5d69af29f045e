package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.application.AbcNewsBaseApplication

/**
 * Installs dependencies into the application. The builder needs the app module and the core keys.
 */
interface ApplicationInjector {
    fun install(application: AbcNewsBaseApplication)

    interface Builder {
        fun create(
            am: AppModule,
            coreDependencies: AbcNewsApplicationCoreDependencies
        ): ApplicationInjector
    }
}
