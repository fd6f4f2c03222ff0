/*
 * Keeps one shared built-ins instance named FallbackBuiltIns, flagged ready in the static
 * initialiser before it is published, and reports Origins.DEFAULT as its origin.
 */
package builtins;

import storage.Name;

import base.BuiltInsBase;

import origins.Origin;
import origins.Origins;

/** A fallback holder of built-in declarations. */
public final class FallbackBuiltIns extends BuiltInsBase {

    public static final FallbackBuiltIns FALLBACK_INSTANCE;

    static {
        FallbackBuiltIns cls = new FallbackBuiltIns(new Name("FallbackBuiltIns"));
        cls.setReady(true);
        FALLBACK_INSTANCE = cls;
    }

    public FallbackBuiltIns(Name name) {
        super(name);
    }

    @Override
    public final Origin getOrigin() {
        return Origins.DEFAULT;
    }

}
