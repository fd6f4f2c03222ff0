/*
 * Produces a value on demand, chosen by the kind fixed at construction. Kind 0 builds a WARNING
 * diagnostic about incomplete Kotlin compiler support and wraps it in a ResultList. Any other kind
 * returns what the owner's context built-ins compute.
 */
package builtins;

import app.support.ParsingUtils;

import diagnostics.DiagnosticFactory;
import diagnostics.EmptyResult;
import diagnostics.ResultList;

import kotlin.jvm.functions.Function0;

import java.util.List;

/** Lazily supplies either a warning result list or a value computed from the owner's built-ins. */
public final class DiagnosticSupplier implements Function0 {
    public final int kind;
    public final AutomationStoreSession owner;

    public DiagnosticSupplier(AutomationStoreSession owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String message = "This member is not fully supported by Kotlin compiler, so it may " +
                    "be absent or have different signature in next major version";
                List result = ParsingUtils.wrapSingleton(
                    DiagnosticFactory.create(owner.context.builtIns, message, "", "WARNING", true));
                // If wrapSingleton yields an empty list, the shared EmptyResult is returned
                // instead of an empty ResultList.
                return result.isEmpty() ? EmptyResult.INSTANCE : new ResultList(result, 0);
            default:
                return owner.context.builtIns.compute();
        }
    }

}
