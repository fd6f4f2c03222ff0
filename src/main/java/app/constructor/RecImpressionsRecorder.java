/*
 * Records the given RecImpressionArgs on the tracker's client under a record key rather than a
 * context key. It returns Unit without suspending and without executing any action.
 */
package app.constructor;

import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.cli.RecImpressionArgs;

public final class RecImpressionsRecorder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RendavoEventTracker provider;
    /**
     * Passed to record exactly as received; this class neither checks nor changes it.
     */
    public final RecImpressionArgs impressions;

    public RecImpressionsRecorder(
            RendavoEventTracker provider,
            RecImpressionArgs impressions,
            Continuation completion
    ) {
        super(2, completion);

        this.provider = provider;
        this.impressions = impressions;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RecImpressionsRecorder(provider, impressions, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so nothing is recorded in that case.
        ResultUnwrapper.throwOnFailure(obj);

        provider.getClient().record(impressions, "rendavo:record:RecImpressions");

        return Unit.INSTANCE;
    }

    /**
     * Casts to a scope and a continuation, creates a fresh copy and runs its body at once.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecImpressionsRecorder) create(
                (CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE
        );
    }}
