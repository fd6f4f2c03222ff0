/*
 * Bounded cache whose capacity goes to the BonusLineItem base, with each item weighted by its
 * Resource size. Evicted values are handed to the store's recycler.
 */
package app.diskcache;

import lru.BonusLineItem;

import resources.Resource;
import resources.ResourceStore;

public final class SizeBoundedCache extends BonusLineItem {
    public ResourceStore store;

    public SizeBoundedCache(long maxSize) {
        super(maxSize);
    }

    @Override // lru.BonusLineItem
    public final int sizeOf(Object item) {
        Resource value = (Resource) item;
        if (value != null) {
            return value.size();
        }
        // A null value still counts as weight 1 against capacity.
        return 1;
    }

    @Override // lru.BonusLineItem
    public final void entryRemoved(Object key, Object item) {
        Resource oldValue = (Resource) item;
        ResourceStore store = this.store;
        // Without a store, evicted values are dropped without recycling.
        if (store == null || oldValue == null) {
            return;
        }
        store.recycler.recycle(oldValue, true);
    }
}
