/*
 * Coroutine body that prepares the pickup contact form from the current basket. It first applies a
 * StateReducer to the view model's state, then reads the basket from the repository's basket flow
 * and takes the recipient's custom first and last names. It writes the chosen pickup person type
 * and both names back as a PickupPersonUpdate, and finally asks the view model to recompute
 * whether submit is enabled. invoke builds a fresh copy and runs it once to completion.
 */
package app.checkout2;

import app.basket.model.Basket;
import app.basket.model.PickUpContactInfoData;
import app.basket.model.PickupPersonType;
import app.checkout4.CheckoutRepository;
import com.arkivanov.decompose.value.MutableValue;
import app.schedule.PickupPersonUpdate;
import app.support.ResultUnwrapper;
import app.support.TextLayoutUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ContactSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickupContactViewModel this$0;

    public ContactSubmitCoroutine(PickupContactViewModel pickupContactViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pickupContactViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactSubmitCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ContactSubmitCoroutine contactSubmitCoroutine = (ContactSubmitCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        contactSubmitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // This reducer runs before any basket data is read, so the state changes even when there
        // is no basket.
        StateReducer reducer = new StateReducer(8);
        PickupContactViewModel viewModel = this.this$0;
        MutableValue observableValue = (MutableValue) viewModel.stateFlow;
        TextLayoutUtils.updateState(observableValue, reducer);
        // Reading the Lazy initialises the repository on first use; the basket is the flow's
        // current value and may be null.
        Basket basket = (Basket) ((CheckoutRepository) ((Lazy) viewModel.repositoryState).getValue()).basketFlow.getValue();
        PickUpContactInfoData pickUpContactInfoData;
        if (basket != null) {
            pickUpContactInfoData = basket.getRecipientInfo();
        } else {
            pickUpContactInfoData = null;
        }
        String str2 = "";
        String str;
        // A missing basket, missing recipient info or a null name each fall back to an empty
        // string, so neither name is null below; for example, a null customFirstName with
        // customLastName "Smith" gives "" and "Smith".
        if (pickUpContactInfoData == null || (str = pickUpContactInfoData.customFirstName) == null) {
            str = "";
        }
        if (pickUpContactInfoData != null) {
            String lastName = pickUpContactInfoData.customLastName;
            if (lastName != null) {
                str2 = lastName;
            }
        }
        // blank names on the basket mean the customer picks up the order personally
        PickupPersonType pickupPersonType = Nn.q_2.Q(str) && Nn.q_2.Q(str2) ? PickupPersonType.MYSELF : PickupPersonType.SOMEONE_ELSE;
        TextLayoutUtils.updateState(observableValue, new PickupPersonUpdate((Object) pickupPersonType, (Object) str, (Object) str2, 5));
        // Called after the update so the enabled check sees the new names and person type.
        viewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}
