package app.productsearch.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class NamedConfig {
    public static final CompanionAccess Companion = new CompanionAccess();
    public final String name;

    /**
     * The name argument is ignored unless bit 0 of seenMask is set, so the field can be null even
     * when a name is passed.
     */
    public NamedConfig(int seenMask, String name) {
        // Bit 0 of the mask tells whether the name was present.
        if ((seenMask & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }
}
