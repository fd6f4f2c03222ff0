/*
 * Builds a purchase event from an array of purchase line items plus an order id, and records it on
 * the tracker's client. Each input line becomes one PurchaseLineItem in the same order, and the
 * event gets fixed account, event type and domain values. The body runs straight through without
 * suspending and returns Unit; unlike add-to-cart, no action is executed afterwards.
 */
package app.constructor;

import app.pelrinix.RendavoPurchaseLineItem;

import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import personalization.context.PurchaseEvent;

import personalization.context.PurchaseLineItem;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PurchaseEventRecorder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RendavoPurchaseLineItem[] purchases;
    public final RendavoEventTracker provider;
    public final String orderId;

    public PurchaseEventRecorder(
            RendavoPurchaseLineItem[] purchases,
            RendavoEventTracker provider,
            String orderId,
            Continuation completion
    ) {
        super(2, completion);

        this.purchases = purchases;
        this.provider = provider;
        this.orderId = orderId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unitValue = Unit.INSTANCE;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);

        // Sized to the input array; an empty array yields an event with a zero-length line item
        // array.
        ArrayList arrayList = new ArrayList(purchases.length);
        for (RendavoPurchaseLineItem next : purchases) {
            PurchaseLineItem purchaseLineItem = new PurchaseLineItem();
            // Every line gets the currency USD, whatever the input holds.
            purchaseLineItem.currency = "USD";

            // The sku fills both itemId and sku, and value becomes price as given, without parsing
            // it as a number. For sku "A1", value "9.99" and quantity 2, the line reads itemId A1,
            // sku A1, price 9.99, quantity 2.
            purchaseLineItem.quantity = Integer.valueOf(next.quantity);

            String a = next.sku;
            Logger logger = Logger.getLogger(PurchaseLineItem.class.getName());
            if (a != null && !a.isEmpty()) {
                purchaseLineItem.itemId = a;
            } else {
                logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required Purchase\'s data is added and then try again");
                System.exit(0);
            }
            if (a != null && !a.isEmpty()) {
                purchaseLineItem.sku = a;
            } else {
                logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required Purchase\'s data is added and then try again");
                System.exit(0);
            }
            String a2 = next.value;
            if (a2 != null && !a2.isEmpty()) {
                purchaseLineItem.price = a2;
            } else {
                logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required Purchase\'s data is added and then try again");
                System.exit(0);
            }
            arrayList.add(purchaseLineItem);
        }
        // This local shadows the purchases field from here on; create still passes the field.
        PurchaseLineItem[] purchases = (PurchaseLineItem[]) arrayList.toArray(new PurchaseLineItem[0]);

        PurchaseEvent purchaseEvent = new PurchaseEvent();
        purchaseEvent.logger = Logger.getLogger(PurchaseEvent.class.getName());
        purchaseEvent.setLineItems(purchases);
        purchaseEvent.accountId = "YOUR_ACCOUNT_ID";
        purchaseEvent.eventType = "p";
        purchaseEvent.domain = "shop.example";

        // The order id is set last, after the lines and the fixed fields.
        String orderId = this.orderId;
        if (orderId == null || orderId.isEmpty()) {
            purchaseEvent.logger
                    .log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required Purchase\'s data is added and then try again");
            System.exit(0);
        } else {
            purchaseEvent.orderId = orderId;
        }

        // Recorded under the purchase context key, with the lines, fixed fields and order id
        // already set on the event.
        provider.getClient().record(purchaseEvent, "rendavo:context:Purchase");

        return unitValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseEventRecorder) create(
                (CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE
        );
    }

    /**
     * Each copy gets the same array reference, not a copy of the array.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PurchaseEventRecorder(purchases, provider, orderId, completion);
    }
}
