/*
 * Abstract ObjectHolder subclass that only forwards its constructor argument to the superclass.
 */
package app.compose.collections;

import consent.ObjectHolder;

public abstract class SuspendingBase extends ObjectHolder {

    public SuspendingBase(Object object) {
        super(object);
    }

}
