/*
 * Exposes a composer both as a composer provider and as a coroutine context element stored under
 * the shared KEY. getChildren ignores its argument and returns the composer's L() result. fold
 * applies the operation once to this single element, and lookup, removal and combination go to
 * ContextHelpers with this element as the receiver.
 */
package navigation;

import app.bridge.ContextHelpers;

import composition.ComposerProvider;

import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import keys.KeyCarrier;

import kotlin.jvm.functions.Function2;

/** A composer context element bound to a specific composer. */
public final class ComposerContextElement implements ComposerProvider, CoroutineContext.Element {
    public final ComposerImpl composer;

    public ComposerContextElement(ComposerImpl composer) {
        this.composer = composer;
    }

    @Override
    public final List getChildren(Integer p1) {
        return composer.L();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextHelpers.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextHelpers.plus(this, context);
    }

    /**
     * Static, so every instance of this class is found under the same key.
     */
    public static final KeyCarrier KEY = new KeyCarrier(6);

}
