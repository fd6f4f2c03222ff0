/*
 * Resume point for CheckoutComponent.loadAddresses: it stores the resume value and calls
 * loadAddresses again with itself as the continuation.
 */
package app.checkout2;

import app.basket.model.CustomerData;
import com.arkivanov.decompose.value.MutableValue;
import app.store.ApiResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAddressCoroutine extends ContinuationImpl {
    /**
     * None of these fields is set here; loadAddresses can fill them so its values survive a
     * suspension.
     */
    public CheckoutComponent region;
    public Object customer;
    public ApiResult repository;
    public CustomerData customerData;
    public Object value;
    public MutableValue state;
    public boolean config;
    public Object result;
    public int label;
    public final CheckoutComponent this$0;

    public LoadAddressCoroutine(CheckoutComponent checkoutComponent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        // On re-entry the first two arguments are always null and false, whatever the first call
        // passed.
        return this.this$0.loadAddresses(null, false, this);
    }
}
