/*
 * Sets the customer id on the tracker client's configuration, then sends the client's stored
 * payload to its stored url. A blank id is logged at INFO and changes neither the config nor
 * anything on the network. invoke builds a fresh copy and runs the body at once; it never
 * suspends.
 */
package app.constructor;

import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import net.fendalix.ReportSession;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CustomerIdSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RendavoEventTracker provider;
    public final String customerId;

    public CustomerIdSetter(
            RendavoEventTracker provider,
            String customerId,
            Continuation completion
    ) {
        super(2, completion);

        this.provider = provider;
        this.customerId = customerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CustomerIdSetter(provider, customerId, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);

        ReportSession rendavoClient = provider.getClient();
        Logger logger = rendavoClient.logger;
        // Trimming makes an id of only spaces count as blank: "  " has a trimmed length of 0 and
        // takes the else branch.
        if (!customerId.isEmpty() && customerId.trim().length() > 0) {
            // The config is changed before send, so the id stays set even when sending then fails.
            rendavoClient.config.customerId = customerId;
            try {
                // Lets the checked exceptions below be caught.
                if (false) {
                    throw (InterruptedException) null;
                }
                if (false) {
                    throw (ExecutionException) null;
                }
                if (false) {
                    throw (TimeoutException) null;
                }
                // Any exception from send other than the three caught below is not handled here
                // and propagates as is.
                rendavoClient.send(rendavoClient.url, rendavoClient.payload);
            } catch (InterruptedException | ExecutionException | TimeoutException exception) {
                // Failures are logged and then passed on to the coroutine's caller.
                logger.log(Level.INFO, "Error - Exception while setting customerId:", exception);
                throw new RuntimeException(exception);
            }
        } else {
            logger.log(Level.INFO, "Please check, customerId cannot be empty,null,or just a blank space");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, builds a fresh copy with create, and
        // runs it at once with Unit.
        return ((CustomerIdSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
