package com.evtetec.commerce.container

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState

/**
 * The component that CommerceContainerFragment and CommerceContainerActivity are injected with: it
 * hands them the commerce container's store, lifecycle handler and event relay.
 */
abstract class CommerceContainerPresenter : MviComponentBase<MviIntent, MviViewState>()
