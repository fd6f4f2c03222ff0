/*
 * Immutable value holding a section id, header text and item list; equals and hashCode both use
 * all three fields, and toString renders DemoSection(id=..., header=..., items=...).
 */
package app.melrivo;

import java.util.List;
import telemetry2.HashCombiner;
import dispatch.CameraUtils;

public final class DemoSection {
    public final int id;
    public final String header;
    public final List items;

    /**
     * Parameters come as id, items, header, which is not the field order.
     */
    public DemoSection(final int id, final List items, final String header) {
        this.id = id;
        this.header = header;
        this.items = items;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DemoSection) {
            final DemoSection demoSection = (DemoSection)other;
            // Fields are compared in the order id, header, items; if the ids match and this
            // object's header is null, the header comparison throws NullPointerException.
            return this.id == demoSection.id && this.header.equals(demoSection.header) && this.items.equals(demoSection.items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashCombiner.combine(this.id * 31, 31, this.header) + this.items.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DemoSection(id=");
        sb.append(this.id);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(", items=");
        return CameraUtils.appendList(sb, this.items, ")");
    }
}
