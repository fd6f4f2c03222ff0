/*
 * Groups a value type, label, name and annotations in mutable public fields.
 */
package typeinfo;

import items.AnnotationSet;
import items.EmptyItems;

/** A plain data holder. */
public final class TypeDescriptor {
    public EmptyItems valueType;
    public String label;
    public String name;
    public AnnotationSet annotations;

}
