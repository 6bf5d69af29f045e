/*
 * Supplies the parts of the welcome screen's view model: the default state, action processor,
 * reducer and side-effect factory. It then obtains the view model through the activity's
 * ViewModelProvider, so an instance already held in the activity's ViewModelStore is returned
 * instead of a new one.
 */
package com.evtetec.abcnews.welcomescreen.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenActionProcessor
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenReducer
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenSideEffectFactory
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewModel
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

@Module
class WelcomeScreenViewModelModule {
    @Provides
    fun provideDefaultViewState(): WelcomeScreenViewState =
        WelcomeScreenViewState(false)

    /**
     * The action processor works from the shared preferences, the OneId repository and the token
     * provider.
     */
    @Provides
    fun createResultFactory(
        sharedPreferences: SharedPreferences,
        oneIdRepository: OneIdRepository,
        tokenRepository: TokenProvider
    ): WelcomeScreenActionProcessor =
        WelcomeScreenActionProcessor(
            sharedPreferences,
            oneIdRepository,
            tokenRepository
        )

    @Provides
    fun createSideEffectFactory(): WelcomeScreenSideEffectFactory =
        WelcomeScreenSideEffectFactory()

    @Provides
    fun createViewStateFactory(): WelcomeScreenReducer =
        WelcomeScreenReducer()

    /**
     * The three factories arrive as Providers so that get() runs only inside createViewModel. The
     * store calls it only when it holds no WelcomeScreenViewModel yet, so on later calls, such as
     * after a configuration change, no new processor, reducer or side-effect factory is built.
     */
    @Provides
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<WelcomeScreenActionProcessor>,
        viewStateFactory: Provider<WelcomeScreenReducer>,
        sideEffectFactory: Provider<WelcomeScreenSideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker,
        defaultViewState: WelcomeScreenViewState
    ): WelcomeScreenViewModel {
        // This local function captures the parameters above; the store runs it through the factory
        // only when it must create the view model.
        fun createViewModel(): WelcomeScreenViewModel {
            return WelcomeScreenViewModel(
                resultFactory = resultFactory.get(),
                viewStateFactory = viewStateFactory.get(),
                sideEffectFactory = sideEffectFactory.get(),
                exceptionHandler = {
                        throwable: Throwable -> reportViewModelException(exceptionHandler, throwable)
                },
                breadCrumber = breadCrumber,
                defaultViewState = defaultViewState
            )
        }
        // The factory maps the WelcomeScreenViewModel class to createViewModel.
        val factory = ViewModelFactoryBuilder()
            .addProvider(WelcomeScreenViewModel::class.java) { createViewModel() }
            .build()
        return ViewModelProvider(activity, factory)[WelcomeScreenViewModel::class.java]
    }

    /**
     * Tags view-model errors with the WelcomeScreenViewModel class name before passing them to the
     * shared reporter.
     */
    private fun reportViewModelException(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) {
        exceptionHandler(WelcomeScreenViewModel::class.java.name, throwable)
    }
}
