/*
 * A BaseMappedList bound to a Scope. It hands the base class a SwitchDispatcher built from that
 * scope and the constant 19.
 */
package app.compose.collections;

import app.dispatch5.SwitchDispatcher;

import java.util.List;

import scopes.Scope;

public final class MappedList extends BaseMappedList {
    public final Scope scope;

    public MappedList(List list, Scope scope) {
        super(list, new SwitchDispatcher(scope, 19));
        this.scope = scope;
    }
}
