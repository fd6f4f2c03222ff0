/*
 * Suspend block for the onboarding screen. It first applies a reducer to the component's form
 * state. It then hands a ScrollRestoreCoroutine for the given scroll state and state holder to
 * Qn.F_2.I with the captured scope. It returns Unit in a single step without suspending itself.
 */
package app.ui5;

import androidx.compose.foundation.ScrollState;
import app.checkout3.OnboardingComponent;
import app.checkout3.ReducerFunction;
import app.support.ResultUtils;
import app.support.TextLayoutUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToTopEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingComponent $viewModel;
    public final CoroutineScope $scope;
    public final ScrollState $scrollState;
    public final B0.o0_2 $stateHolder;

    public ScrollToTopEffect(OnboardingComponent onboardingComponent, CoroutineScope coroutineScope, ScrollState scrollState, B0.o0_2 stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = onboardingComponent;
        this.$scope = coroutineScope;
        this.$scrollState = scrollState;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy carrying the same captured values. The scope passed in is
        // ignored, so the scroll work always goes to the captured scope.
        return new ScrollToTopEffect(this.$viewModel, this.$scope, this.$scrollState, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToTopEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before any state is changed.
        ResultUtils.throwOnFailure(obj);
        ReducerFunction reducerFunction = new ReducerFunction(11);
        TextLayoutUtils.updateState(this.$viewModel.formState, reducerFunction);
        Qn.F_2.I(this.$scope, null, null, new ScrollRestoreCoroutine(this.$scrollState, this.$stateHolder, null), 3);
        return Unit.INSTANCE;
    }
}
