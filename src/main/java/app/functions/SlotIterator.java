/*
 * Read-only iterator over the groups of a SlotTable from a start index up to an end index,
 * yielding a SlotTableGroup for each. It records the table's version at creation and compares it
 * on every next call. It also refuses to start while the table is being written. Either mismatch
 * goes to SlotTableHelpers.throwConcurrentModification.
 */
package app.functions;

import java.util.Iterator;

public final class SlotIterator implements Iterator, xm.a_2 {
    public final int mode;
    public final SlotTable table;
    public final int end;
    public int index;
    public int version;
    @Override
    public Object next() {
        switch (mode) {
            case 0: {
                SlotTable table = this.table;
                if (table.version != this.version) {
                    SlotTableHelpers.throwConcurrentModification();
                }
                int i = this.index;
                // Jumps over the whole group, including its children: start 0, end 5 and group
                // sizes 3 and 2 yield the groups at 0 and 3, after which hasNext is false.
                this.index = SlotTableHelpers.groupSize(i, table.groups) + i;
                return new SlotTableGroup(this.table, i, this.version);
            }
            default: {
                throw null;
            }
        }
    }

    public SlotIterator(SlotTable table, int start, int end) {
        mode = 0;
        this.table = table;
        this.end = end;
        this.index = start;
        this.version = table.version;
        // A table that is open for writing cannot be iterated.
        if (table.writer) {
            SlotTableHelpers.throwConcurrentModification();
        }
    }


    public SlotIterator(SlotTable table, int group, ScopeTracker scopeTracker, ComposeHelpers helpers) {
        mode = 1;
        this.table = table;
        this.end = group;
        this.index = table.version;
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0: {
                return this.index < this.end;
            }
            default: {
                throw null;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
