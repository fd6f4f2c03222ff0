/*
 * Turns a list of basket entries into cart lines for one add-to-cart event, records that event on
 * the tracker's client, then runs an action on the client and returns its result. Each BasketItem
 * yields its own line followed by one line per bonus entry; anything else in the list is logged
 * and adds nothing. Lines are gathered in list order into one flat list, which becomes the event's
 * cart line array. The body never suspends, and invoke runs it directly on a fresh copy.
 */
package app.constructor;

import app.basket.model.BasketItem;

import app.basket.model.BonusLineItem;

import app.logging.LogConfig;

import app.logging.LogLevel;

import app.logging.LogSystem;

import app.logging.LogTags;

import app.support.ParsingUtils;

import app.support.ResultUnwrapper;

import app.ui.attrs.Headers2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import personalization.context.AddToCartEvent;

import personalization.context.CartLine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class AddToCartRecorder extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * A raw list that may mix BasketItem objects with other values; only BasketItem entries
     * produce lines.
     */
    public final List basketItems;
    public final RendavoEventTracker provider;
    /**
     * Copied onto every line. When it is empty, each BasketItem is dropped at the first check, so
     * the event carries no lines.
     */
    public final String customerId;

    public AddToCartRecorder(
            List basketItems,
            RendavoEventTracker provider,
            String customerId,
            Continuation completion
    ) {
        super(2, completion);

        this.basketItems = basketItems;
        this.provider = provider;
        this.customerId = customerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AddToCartRecorder(basketItems, provider, customerId, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the body only runs on a normal
        // start.
        ResultUnwrapper.throwOnFailure(obj);

        Iterable iterable = basketItems;
        List<CartLine> arrayList = new ArrayList<>();

        for (Object element : iterable) {
            Iterable cartLines2;
            if (element instanceof BasketItem) {
                CartLine mainLine = new CartLine();

                // Skipping here with continue drops the whole item, bonus lines included, because
                // those are built only further down.
                if (customerId.isEmpty()) {
                    mainLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                    continue;
                } else {
                    mainLine.customerId = customerId;
                }

                BasketItem basketItem = (BasketItem) element;
                String productId = basketItem.productId;
                // A null or empty productId also drops the item together with its bonus lines.
                if (productId == null || productId.isEmpty()) {
                    mainLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                    continue;
                } else {
                    mainLine.productId = productId;
                }

                // The main line takes the item's own quantity, and its discounted unit price as
                // text through String.valueOf.
                mainLine.quantity = basketItem.quantity;

                String itemId = basketItem.productId;
                if (itemId == null || itemId.isEmpty()) {
                    mainLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                    System.exit(0);
                } else {
                    mainLine.itemId = itemId;
                }

                String unitPrice = String.valueOf(basketItem.discountUnitPrice);
                if (unitPrice.isEmpty()) {
                    mainLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                    System.exit(0);
                } else {
                    mainLine.unitPrice = unitPrice;
                }

                // Bonus lines reuse the parent item's productId as both productId and itemId, and
                // take their quantity and discounted unit price from the bonus entry.
                Iterable bonusLineItems = (Iterable) basketItem.bonusLineItems;

                List destinationList = new ArrayList(im.p_2.s(bonusLineItems, 10));
                Iterator it = bonusLineItems.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    BonusLineItem bonusLine = (BonusLineItem) item;
                    CartLine cartLine = new CartLine();

                    if (customerId.isEmpty()) {
                        cartLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                        System.exit(0);
                    } else {
                        cartLine.customerId = customerId;
                    }

                    String bonusProductId = basketItem.productId;
                    if (bonusProductId == null || bonusProductId.isEmpty()) {
                        cartLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                        System.exit(0);
                    } else {
                        cartLine.productId = bonusProductId;
                    }

                    Integer quantity = bonusLine.quantity;
                    // A bonus entry with no quantity is skipped on its own; the main line and the
                    // other bonus lines are kept.
                    if (quantity == null) {
                        cartLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                        continue;
                    } else {
                        cartLine.quantity = quantity;
                    }

                    String bonusItemId = basketItem.productId;
                    if (bonusItemId == null || bonusItemId.isEmpty()) {
                        cartLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                        System.exit(0);
                    } else {
                        cartLine.itemId = bonusItemId;
                    }

                    String bonusUnitPrice = String.valueOf(bonusLine.discountUnitPrice);
                    if (bonusUnitPrice.isEmpty()) {
                        cartLine.logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required CartLine\'s data is added and then try again");
                        System.exit(0);
                    } else {
                        cartLine.unitPrice = bonusUnitPrice;
                    }
                    destinationList.add(cartLine);
                }

                // The main line goes first, then the bonus lines in their original order. For an
                // item with two bonus entries, one of them lacking a quantity, this gives two
                // lines: the main one and the remaining bonus line.
                cartLines2 = im.n_2.d0((Collection) ParsingUtils.wrapSingleton(mainLine), destinationList);
            } else {
                Headers2 instance = LogSystem.logger;
                instance.getClass();

                // Logs only when the configured level compares at or below Error.
                if (((LogConfig) instance.config).level.compareTo(LogLevel.Error) <= 0) {
                    instance.log(LogLevel.Error, LogTags.tag, "RendavoHelper: Skipping invalid item in basketItem list: " + element, null);
                }

                cartLines2 = CollectionsKt.emptyList();
            }
            im.t_2.v(arrayList, cartLines2);
        }

        // An empty list still yields an event, with a zero-length cart line array.
        CartLine[] cartLines = arrayList.toArray(new CartLine[0]);

        AddToCartEvent addToCartEvent = new AddToCartEvent();
        addToCartEvent.logger = Logger.getLogger(AddToCartEvent.class.getName());
        addToCartEvent.setCartLines(cartLines);

        // The event is recorded before execute is called, and both the event key and the action
        // key are fixed.
        provider.getClient().record(addToCartEvent,"rendavo:context:AddToCart");


        // Any exception from execute is printed, logged at Error if that level is enabled, and
        // turned into a null result instead of reaching the caller.
        try {
            return provider.getClient().execute(new String[]{"rendavo:action:OmnichannelJson"});
        } catch (Exception e) {
            Headers2 instance = LogSystem.logger;
            e.printStackTrace();
            instance.getClass();
            if (((LogConfig) instance.config).level.compareTo(LogLevel.Error) <= 0) {
                instance.log(LogLevel.Error, LogTags.tag, "kotlin.Unit", null);
            }
            return null;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p3) {
        return ((AddToCartRecorder) create(
                (CoroutineScope) p1,
                (Continuation) p3)).invokeSuspend(Unit.INSTANCE
        );
    }}
