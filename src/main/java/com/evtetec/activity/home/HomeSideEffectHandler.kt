/*
 * Carries out home screen side effects. It can show the onboarding paywall once, open settings, or
 * finish the activity.
 */
package com.evtetec.activity.home

import android.annotation.SuppressLint
import com.evtetec.activity.home.injection.HomeDependencies
import com.evtetec.activity.home.viewmodel.HomeSideEffect
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.telx.event.ProblemException
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Preference key of the flag that records that the onboarding paywall was shown.
 */
private const val ONBOARDING_SHOWN = "ONBOARDING_SHOWN"

public class HomeSideEffectHandler(
    private val homeDependencies: HomeDependencies,
    private val activityHelper: ActivityHelper,
    private val courier: EventChainNode
) : SideEffectHandler {

    /**
     * The returned Disposable is dropped, so the chain runs until its Single or Maybe ends.
     */
    @SuppressLint("CheckResult")
    override fun consume(sideEffect: SideEffect) {
        // Any other SideEffect type throws IllegalArgumentException.
        require(sideEffect is HomeSideEffect)
        when (sideEffect) {
            is HomeSideEffect.TabsInitialized -> {
                // Shows the onboarding paywall once, then remembers that it was shown.
                if (homeDependencies.configuration.showOnboardingPaywall) {
                    // The flag is read with false as its default. The filter makes a Maybe that
                    // completes empty once the flag is true, so later tab initializations do
                    // nothing. doOnSuccess writes true before the subscriber navigates.
                    homeDependencies.preferenceRepository.observeBooleanSingle(ONBOARDING_SHOWN, false)
                        .filter { !it }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            // The write is started fire-and-forget; its result and errors are not
                            // observed here.
                            homeDependencies.preferenceRepository.putBoolean(ONBOARDING_SHOWN, true).subscribe()
                        }
                        .subscribe({
                            homeDependencies.paywallNavigator.navigate(
                                Arguments.SportArguments(
                                    if (homeDependencies.legacyUser()) {
                                        Arguments.SportArguments.Experiment.EXPERIMENT_TRIGGER_MESSAGE_H.value
                                    } else {
                                        Arguments.SportArguments.Experiment.EXPERIMENT_TRIGGER_MESSAGE_F.value
                                    }
                                )
                            )
                        }, {
                            // An error from the preference read or the main-thread hop is wrapped
                            // in a ProblemException and dispatched through the courier.
                            courier.dispatch(ProblemException("Onboarding error", it))
                        })
                }
            }
            is HomeSideEffect.OpenSettingsSideEffect -> {
                // Settings always open with default DownloadArguments.
                homeDependencies.settingsNavigator.navigate(Arguments.DownloadArguments())
            }
            is HomeSideEffect.ExitApp -> activityHelper.finish()
        }
    }
}
