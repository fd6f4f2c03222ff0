/*
 * Callback with two behaviours selected by kind. Kind 0 stops a derived-state calculation from
 * reading itself. For each L0.A_2 value read, it also stores the smaller of that value's recorded
 * depth and a limit taken from payload minus delta. Any other kind builds two strings and passes
 * them, with the argument and delta, to the source callback.
 */
package app.functions;

import app.components.ShopProduct;
import kotlin.Unit;

public final class SnapshotObserverBlock implements wm.k {
    public final int kind;
    public final Object source;
    public final Object payload;
    public final Object depthMap;
    public final int delta;

    /**
     * Parameter order is source, delta, payload, depthMap, kind, which is not the field order.
     */
    public SnapshotObserverBlock(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.source = obj;
        this.payload = obj2;
        this.depthMap = obj3;
        this.delta = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                if (obj == ((ValueHolder) this.source)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (obj instanceof L0.A_2) {
                    int limit = ((J0.e_2) this.payload).a - this.delta;
                    a0.E_2 depths = (a0.E_2) this.depthMap;
                    int index = depths.d(obj);
                    int[] depthValues = depths.c;
                    // A value seen before keeps the smaller depth: a payload field of 5 and a
                    // delta of 2 give a limit of 3, so a stored 1 stays 1 and an unseen value gets
                    // 3.
                    depths.h(Math.min(limit, index >= 0 ? depthValues[index] : Integer.MAX_VALUE), obj);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer value = (Integer) obj;
                // String.valueOf turns a null payload, and a missing product or id, into the text
                // "null".
                String valueOf = String.valueOf((String) this.payload);
                ShopProduct shopProduct = (ShopProduct) this.depthMap;
                ((wm.p_2) this.source).k(valueOf, String.valueOf(shopProduct != null ? shopProduct.id : null), value, Integer.valueOf(this.delta));
                return Unit.INSTANCE;
            }
        }
    }
}
