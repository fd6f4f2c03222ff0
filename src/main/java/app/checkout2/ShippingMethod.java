/*
 * Shipping-method checkout step parameterised by a CheckoutPageType. CheckoutActionRunner builds
 * it with Add for index 15 and Review for index 24. Equality and the hash depend on pageType
 * alone.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import serialization.lazy.CheckoutPageType;

@Serializable
public final class ShippingMethod implements CheckoutStep {
    public static final ShippingMethodSerializerProvider Companion = new ShippingMethodSerializerProvider();
    /**
     * Enum serializer for pageType, the only child field, named by the fully qualified enum name
     * it is given.
     */
    public static final KSerializer[] childSerializers = {new EnumSerializer("com.dorsazo.bbw.repository.checkout.CheckoutPageType",
            CheckoutPageType.values())};
    public final CheckoutPageType pageType;

    // Used by the generated serializer; bit 0 of seenFields marks pageType as present.
    public ShippingMethod(int seenFields, CheckoutPageType checkoutPageType) {
        // A clear bit 0 means pageType was absent from the input, so the missing-field exception
        // is raised. For example, seenFields 1 passes, while 0 or 2 throws.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ShippingMethodSerializer.INSTANCE.getDescriptor());
            // Never reached, since throwMissingFieldException always throws; it only ends the
            // branch for the compiler.
            throw null;
        }
        this.pageType = checkoutPageType;
    }

    /**
     * Direct constructor for app code, with no field-presence check.
     */
    public ShippingMethod(CheckoutPageType checkoutPageType) {
        this.pageType = checkoutPageType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShippingMethod) && this.pageType == ((ShippingMethod) obj).pageType;
    }

    @Override
    public int hashCode() {
        return this.pageType.hashCode();
    }

    @Override
    public String toString() {
        return "ShippingMethod(pageType=" + this.pageType + ")";
    }
}
