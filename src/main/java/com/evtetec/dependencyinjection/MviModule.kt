/*
 * Dagger module that wires one MVI screen. It binds the concrete view and view model to the
 * MviView and MviStore interfaces and builds an MviCycle from them. It wraps that cycle in an
 * AndroidMviCycle and joins it to the view and a lifecycle relay in an AndroidMviConnector. Extra
 * intent sources arrive as a multibound set, become a list whose errors go to the view exception
 * reporter, and are handed to the AndroidMviCycle. Fatal errors from the view or view model are
 * dispatched through the EventChainNode and then run the shared dialog action. The relay, the
 * connector and the EventBus are held once per MviScope; every other binding is built anew on each
 * request.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.log.LogRegistry
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviStore
import com.evtetec.mvi.MviView
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.LifecycleMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import com.evtetec.telx.event.ProblemEvent
import com.evtetec.telx.event.ProblemException
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import io.reactivex.Observable
import javax.inject.Named

/**
 * JvmSuppressWildcards stops Kotlin from adding wildcards to the generic types in the generated
 * signatures, so keys such as Set<Observable<I>> and List<Observable<I>> match what Dagger looks
 * up.
 */
@Module(includes = [MviCycleCustomizationModule::class])
@JvmSuppressWildcards
abstract class MviModule<I : MviIntent, S : MviViewState, V : LifecycleMviView<I, S>, VM : MviViewModel<I, *, S>> {

    /**
     * One relay per MviScope; the connector built in the same scope receives this instance.
     */
    @Provides
    @MviScope
    fun provideLifecycleEventRelay(): LifecycleEventRelay = LifecycleEventRelay()

    /**
     * Scoped, so every injection within one MviScope gets the same connector, and through it the
     * same cycle and view.
     */
    @Provides
    @MviScope
    fun createMviBinder(
        androidMviCycle: AndroidMviCycle<I, S>,
        view: V,
        lifecycleEventRelay: LifecycleEventRelay
    ): AndroidMviConnector<I, S> =
        AndroidMviConnector(
            androidMviCycle,
            view,
            lifecycleEventRelay
        )

    @Provides
    fun createAndroidMviCycle(
        mviCycle: MviCycle<I, S>,
        @Named(VIEW_MODEL_EXCEPTION_HANDLER) viewModelExceptionHandler: (Throwable) -> Unit,
        @Named(VIEW_EXCEPTION_HANDLER) viewExceptionHandler: (Throwable) -> Unit,
        additionalIntentSources: @JvmSuppressWildcards List<Observable<I>>
    ): AndroidMviCycle<I, S> =
        AndroidMviCycle(
            mviCycle,
            viewExceptionHandler,
            viewModelExceptionHandler,
            additionalIntentSources
        )

    /**
     * MviCycle does not receive the tracker itself. It gets a message callback that tags each
     * message with this view model and the MVI category through leaveBreadCrumb. The
     * SideEffectHandler is passed third, ahead of the options.
     */
    @Provides
    fun createMviCycle(
        view: MviView<I, S>,
        viewModel: MviStore<I, S>,
        customizationOptions: MviCycleOptions,
        router: SideEffectHandler,
        breadCrumber: MviTracker
    ): MviCycle<I, S> =
        MviCycle(
            view,
            viewModel,
            router,
            { message: String ->
                leaveBreadCrumb(
                    breadCrumber,
                    viewModel,
                    message
                )
            },
            customizationOptions
        )

    private fun leaveBreadCrumb(
        breadCrumber: MviTracker,
        viewModel: MviStore<I, S>,
        message: String
    ) {
        breadCrumber.track(viewModel, TrackingCategory.MVI, message)
    }

    /**
     * Exposes the concrete view as MviView so the cycle and the handlers depend on the interface;
     * the same instance also reaches the connector typed as V.
     */
    @Provides
    fun provideView(view: V): MviView<I, S> = view

    @Provides
    @Named(VIEW_EXCEPTION_HANDLER)
    fun createViewExceptionHandler(
        view: MviView<I, S>,
        courier: EventChainNode,
        @Named(UNHANDLED_EXCEPTION_ACTION) dialogFunction: () -> Unit
    ): (Throwable) -> Unit = { e: Throwable ->
        handleViewFatalException(
            view,
            courier,
            dialogFunction,
            e
        )
    }

    /**
     * Logs to the debug sink, dispatches a ProblemEvent with the same message, then runs the
     * dialog action. For a view whose runtime class is com.example.HomeView, both carry "Fatal
     * exception in com.example.HomeView".
     */
    private fun handleViewFatalException(
        view: MviView<I, S>,
        courier: EventChainNode,
        dialogFunction: () -> Unit,
        e: Throwable
    ) {
        LogRegistry.debugSink.logThrowableWithMessage(
            e,
            String.format(
                "Fatal exception in %s",
                view::class.java.name
            )
        )
        courier.dispatch(
            ProblemEvent(
                String.format(
                    "Fatal exception in %s",
                    view::class.java.name
                ), e
            )
        )
        dialogFunction()
    }

    @Provides
    fun provideViewModel(viewModel: VM): MviStore<I, S> = viewModel

    @Provides
    @Named(VIEW_MODEL_EXCEPTION_HANDLER)
    fun createViewModelExceptionHandler(
        viewModel: MviStore<I, S>,
        courier: EventChainNode,
        @Named(UNHANDLED_EXCEPTION_ACTION) dialogFunction: () -> Unit
    ): (Throwable) -> Unit = { e: Throwable ->
        handleViewModelFatalException(
            courier,
            viewModel,
            dialogFunction,
            e
        )
    }

    /**
     * Unlike the view path, this writes nothing to the debug sink; it only dispatches the
     * ProblemEvent before the dialog action runs.
     */
    private fun handleViewModelFatalException(
        courier: EventChainNode,
        viewModel: MviStore<I, S>,
        dialogFunction: () -> Unit,
        e: Throwable
    ) {
        courier.dispatch(
            ProblemEvent(
                String.format(
                    "Fatal exception in %s",
                    viewModel::class.java.name
                ), e
            )
        )
        dialogFunction()
    }

    /**
     * Contributes an empty set so the Set<Observable<I>> multibinding exists even when no other
     * module adds a source; in that case wrapIntentSources returns an empty list.
     */
    @Provides
    @ElementsIntoSet
    fun provideAdditionalIntentSources(): Set<Observable<@JvmSuppressWildcards I>> =
        emptySet()

    /**
     * Declares the action set the same way; with no contributions, combineActions builds an action
     * that does nothing.
     */
    @Provides
    @ElementsIntoSet
    fun provideActions(): Set<MviAction> = emptySet()

    @Provides
    @MviScope
    fun provideIntentRelay(): EventBus = EventBus()

    /**
     * Not scoped, so each exception handler that injects it gets its own lambda; every such lambda
     * shows the default dialog through showUnhandledExceptionDialog.
     */
    @Provides
    @Named(UNHANDLED_EXCEPTION_ACTION)
    fun provideUnhandledExceptionAction(
        dialogHelper: DialogHelper,
        courier: EventChainNode
    ): () -> Unit = { showUnhandledExceptionDialog(dialogHelper, courier) }

    /**
     * Runs every contributed action in the set's iteration order; an exception from one action
     * stops the remaining ones and propagates to the caller.
     */
    @Provides
    fun combineActions(actions: Set<MviAction>): MviAction = MviAction {
        invokeActions(actions)
    }

    private fun invokeActions(actions: Set<MviAction>) {
        actions.forEach { action ->
            action()
        }
    }

    /**
     * Unlike the handlers above, the reporters only dispatch an event and show no dialog; the name
     * string is passed through unchanged as the event's identifier.
     */
    @Provides
    @Named(VIEW_EXCEPTION_REPORTER)
    fun provideViewExceptionReporter(courier: EventChainNode): (viewName: String, exception: Throwable) -> Unit =
        { identifier: String, throwable: Throwable ->
            reportViewError(
                courier,
                identifier,
                throwable
            )
        }

    @Provides
    @Named(VIEW_MODEL_EXCEPTION_REPORTER)
    fun provideViewModelExceptionReporter(courier: EventChainNode): (viewName: String, exception: Throwable) -> Unit =
        { identifier: String, throwable: Throwable ->
            reportViewModelError(
                courier,
                identifier,
                throwable
            )
        }

    private fun reportViewError(
        courier: EventChainNode,
        identifier: String,
        throwable: Throwable
    ) {
        courier.dispatch(
            ViewUnhandledExceptionEvent(
                identifier,
                throwable
            )
        )
    }

    private fun reportViewModelError(
        courier: EventChainNode,
        identifier: String,
        throwable: Throwable
    ) {
        courier.dispatch(
            ViewModelUnhandledExceptionEvent(
                identifier,
                throwable
            )
        )
    }

    /**
     * Turns the set into the list that AndroidMviCycle expects, in set iteration order. An error
     * from any source is passed to the view exception reporter under the view's runtime class
     * name, not the source's.
     */
    @Provides
    fun wrapIntentSources(
        additionalIntentSources: Set<@JvmSuppressWildcards Observable<I>>,
        view: MviView<I, S>,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: (viewName: String, exception: Throwable) -> Unit
    ): List<Observable<I>> = additionalIntentSources.map { source ->
        source.onErrorAndEmpty { e ->
            forwardIntentSourceException(
                exceptionHandler,
                view,
                e
            )
        }
    }

    private fun forwardIntentSourceException(
        exceptionHandler: (viewName: String, exception: Throwable) -> Unit,
        view: MviView<I, S>,
        e: Throwable
    ) {
        exceptionHandler(view::class.java.name, e)
    }

    /**
     * Catches Exception only. A failure to show the dialog is dispatched as a ProblemException
     * instead of escaping the exception handler that called it, while Errors still propagate.
     */
    private fun showUnhandledExceptionDialog(
        dialogHelper: DialogHelper,
        courier: EventChainNode
    ) {
        try {
            dialogHelper.showDefaultDialog()
        } catch (e: Exception) {
            courier.dispatch(
                ProblemException(
                    "Failed to show unhandled exception dialog.",
                    e
                )
            )
        }
    }
}

/**
 * Names of the handlers that MviModule provides under one function type: the view's and the view
 * model's exception handlers and reporters, and the dialog action they run.
 */
const val VIEW_EXCEPTION_HANDLER = "mviViewExceptionHandler"
const val VIEW_MODEL_EXCEPTION_HANDLER = "mviViewModelExceptionHandler"
const val VIEW_EXCEPTION_REPORTER = "mviViewExceptionReporter"
const val VIEW_MODEL_EXCEPTION_REPORTER = "mviViewModelExceptionReporter"
const val UNHANDLED_EXCEPTION_ACTION = "mviUnhandledExceptionAction"
