package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.image.ImageModule;
import com.evtetec.abcnews.application.injection.compose.ComposeModule;
import com.evtetec.abcnews.application.injection.theme.AbcNewsLocalApplicationThemeModule;
import com.evtetec.abcnews.application.telemetry.braze.injection.BrazeModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * Root of the application graph: the one implementation of {@link ApplicationInjector}. It is
 * built once per process by AbcNewsBaseApplication from the {@link AppModule} and the core keys,
 * and installs the application's @Inject members. The activity, service and receiver injectors
 * are bound in {@link ApplicationBindingModule}; each activity's subcomponent binds the injectors
 * of its own fragments.
 *
 * Written in Java so that Dagger's annotation processor, which runs on javac after kotlinc, sees
 * the Kotlin modules and subcomponents as compiled classes.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    ApplicationBindingModule.class,
    CoreDependenciesModule.class,
    AppModule.class,
    AppServicesModule.class,
    ServiceModule.class,
    LocalServiceModule.class,
    ServiceBindingModule.class,
    TelemetryModule.class,
    TelxModule.class,
    MParticleModule.class,
    CastModule.class,
    NetworkingModule.class,
    StateModule.class,
    TaboolaBannerModule.class,
    AdapterFactoryModule.class,
    AuthorizationModule.class,
    NavigationModule.class,
    ActivityNavigationModule.class,
    PrismCardsModule.class,
    ComponentFeedRepositoryModule.class,
    ComposeModule.class,
    AbcNewsLocalApplicationThemeModule.class,
    ImageModule.class,
    BrazeModule.class
})
public interface AbcNewsApplicationComponent extends ApplicationInjector {

    @Component.Factory
    interface Factory extends ApplicationInjector.Builder {
        @Override
        AbcNewsApplicationComponent create(AppModule am,
            @BindsInstance AbcNewsApplicationCoreDependencies coreDependencies);
    }
}
