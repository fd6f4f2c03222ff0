/*
 * Immutable pairing of a name with a StoreLocatorLambda value.
 */
package http;

import storelocator2.StoreLocatorLambda;

public final class NamedValue {

    public final String name;

    public final StoreLocatorLambda value;

    public NamedValue(String name, StoreLocatorLambda value) {
        this.name = name;
        this.value = value;
    }
}
