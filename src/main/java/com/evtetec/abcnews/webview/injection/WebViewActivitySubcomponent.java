package com.evtetec.abcnews.webview.injection;

import com.solrotix.webview.WebViewActivity;
import com.solrotix.webview.WebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects members into a WebViewActivity; Builder makes the injector from that instance. The web
 * view's dependencies (WebViewModule) serve the activity and the WebViewFragment it hosts.
 */
@Subcomponent(modules = {
        WebViewModule.class,
        WebViewActivitySubcomponent.FragmentModule.class
})
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }

    /**
     * The injector of the hosted WebViewFragment, for the activity's DispatchingAndroidInjector.
     */
    @Module(subcomponents = WebViewClientSubcomponent.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(WebViewFragment.class)
        abstract AndroidInjector.Factory<?> bindWebViewFragmentInjectorFactory(WebViewClientSubcomponent.Builder factory);
    }
}
