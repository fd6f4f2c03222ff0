/*
 * Builds a modified copy of a StackWithOverlaysNavState when invoked. Kind 0 passes a list copied
 * from the overlay items and null for the stack list. Any other kind passes a list copied from the
 * stack items and null for the overlay list. The final int passed to copy differs between the two
 * branches.
 */
package app.navigation3;

import collections.CollectionExtensions;

import kotlin.jvm.functions.Function0;

public final class DeferredResultSupplier implements Function0 {
	public final StackWithOverlaysNavState owner;
	public final int kind;

	public DeferredResultSupplier(StackWithOverlaysNavState owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch(kind) {
		case 0:
			StackWithOverlaysNavState state = this.owner;
			return StackWithOverlaysNavState.copy(state, null, CollectionExtensions.copyToList(state.overlayItems), 1);
		default:
			StackWithOverlaysNavState current = this.owner;
			return StackWithOverlaysNavState.copy(current, CollectionExtensions.copyToList(current.stackItems), null, 2);
		}
	}
}
