/*
 * Stateless singleton DetailKey. Every instance compares equal, and its serializer comes from
 * ConfigFactory(6) and is built lazily once.
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class DeleteAccount implements DetailKey {
    public static final DeleteAccount INSTANCE = new DeleteAccount();

    /**
     * With PUBLICATION mode, racing first calls may each run the factory, but all of them then see
     * one stored value.
     */
    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(6));

    /**
     * Only the type check decides equality, because instances carry no fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteAccount)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1067514808;
    }

    @Override
    public String toString() {
        return "DeleteAccount";
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
