/*
 * A coroutine body that copies a fixed Resource into StatusViewModel.stateLiveData when it runs.
 * invoke builds a fresh instance through create, using the caller's continuation, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result before it publishes
 * anything, and it never suspends.
 */
package app.viewmodel;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import functional.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.model.resource.Resource;

import kotlin.ResultKt;

/**
 * Coroutine body that publishes a resource to the view model's state.
 */
public final class ObserveSuspendLambda extends SuspendLambda implements Function2 {

    /*
     * The status view model
     */
    public final StatusViewModel viewModel;

    /*
     * the resource to publish
     */
    public final Resource dataSource;

    public ObserveSuspendLambda(final StatusViewModel viewModel, final Resource resource, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dataSource = resource;
    }

    @Override
    public Continuation create(final Object value, final Continuation continuation) {
        // Each run gets a new instance bound to its own continuation; the scope argument is not
        // kept.
        return new ObserveSuspendLambda(this.viewModel, this.dataSource, continuation);
    }

    @Override
    public Object invoke(final Object o1, final Object o2) {
        return ((ObserveSuspendLambda) this.create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object dataSource) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so a failed result is never
        // published.
        ResultKt.throwOnFailure(dataSource);

        viewModel.stateLiveData.setValue(this.dataSource);
        return Unit.INSTANCE;
    }
}
