/*
 * Wraps one descriptor in a final field set once by the constructor.
 */
package builtins;

import descriptors.DescriptorBase;

/** Holds a descriptor. */
public final class DescriptorHolder {
    public final DescriptorBase descriptor;

    public DescriptorHolder(DescriptorBase descriptor) {
        this.descriptor = descriptor;
    }

}
