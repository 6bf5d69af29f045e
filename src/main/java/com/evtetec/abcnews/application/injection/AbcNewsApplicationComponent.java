package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.injection.theme.AbcNewsLocalApplicationThemeModule;
import com.evtetec.abcnews.application.telemetry.braze.injection.BrazeModule;
import com.evtetec.abcnews.application.telemetry.braze.injection.BrazeMoshiFactoryModule;
import com.evtetec.abcnews.media.injection.VideoPlayerThemes;
import com.evtetec.dependencyinjection.ApplicationHelperModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * Root of the application graph: the one implementation of {@link ApplicationInjector}. It is
 * built once per process by AbcNewsBaseApplication from the {@link AppModule} and the core keys,
 * and installs the application's @Inject members. The activity, service and receiver injectors
 * are bound in {@link ApplicationBindingModule}; each activity's subcomponent binds the injectors
 * of its own fragments. The app-level subcomponents (telemetry, cast, services, image, cards,
 * preferences, navigation) are declared on the modules that build them (AppModule,
 * LocalServiceModule, AppServicesModule) and carry their own modules.
 *
 * Written in Java so that Dagger's annotation processor, which runs on javac after kotlinc, sees
 * the Kotlin modules and subcomponents as compiled classes.
 */
@ApplicationScope
@Component(modules = {
    AndroidSupportInjectionModule.class,
    ApplicationBindingModule.class,
    CoreDependenciesModule.class,
    AppModule.class,
    AppServicesModule.class,
    ServiceModule.class,
    LocalServiceModule.class,
    ServiceBindingModule.class,
    NetworkingModule.class,
    AuthorizationModule.class,
    AdapterFactoryModule.class,
    AbcNewsLocalApplicationThemeModule.class,
    BrazeModule.class,
    BrazeMoshiFactoryModule.class,
    VideoPlayerThemes.class,
    com.evtetec.abcnews.application.componentfeed.injection.PersonalizationRepositoryModule.class,
    ApplicationHelperModule.class
})
public interface AbcNewsApplicationComponent extends ApplicationInjector {

    @Component.Factory
    interface Factory extends ApplicationInjector.Builder {
        @Override
        AbcNewsApplicationComponent create(AppModule am,
            @BindsInstance AbcNewsApplicationCoreDependencies coreDependencies);
    }
}
