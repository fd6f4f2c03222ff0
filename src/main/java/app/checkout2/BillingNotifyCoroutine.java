/*
 * Coroutine body that starts a billing checkout. It reads the checkout provider from the view
 * model's lazy holder and calls startCheckout with the host, PaymentType.Billing and the source id
 * it was built with. create copies the captured view model, host and source id into a fresh
 * instance, and invoke runs that copy straight through once and returns Unit, so a call never
 * suspends.
 */
package app.checkout2;

import app.constructor.PayPalCheckoutViewModel;
import app.paypal3.PaymentType;
import app.support.ResultUnwrapper;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import paypal.checkout.CheckoutProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class BillingNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckoutViewModel viewModel;
    public final d.k host;
    public final String sourceId;

    public BillingNotifyCoroutine(CheckoutViewModel checkoutViewModel, d.k host, String sourceId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = checkoutViewModel;
        this.host = host;
        this.sourceId = sourceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument; only the continuation differs between this instance
        // and the copy it returns.
        d.k host = this.host;
        String sourceId = this.sourceId;
        return new BillingNotifyCoroutine(viewModel, host, sourceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        BillingNotifyCoroutine billingNotifyCoroutine = (BillingNotifyCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        billingNotifyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // Reading the Lazy initialises the provider on first use; the cast fails with
        // ClassCastException if the installed CheckoutProvider is not a PayPalCheckoutViewModel.
        CheckoutProvider provider = (CheckoutProvider) ((Lazy) viewModel.providerLazy).getValue();
        PaymentType paymentType = PaymentType.Billing;
        String sourceId = this.sourceId;
        ((PayPalCheckoutViewModel) provider).startCheckout(host, paymentType, sourceId);
        return Unit.INSTANCE;
    }
}
