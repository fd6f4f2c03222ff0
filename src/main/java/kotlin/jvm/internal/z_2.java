package kotlin.jvm.internal;

import kotlin.reflect.KProperty1;

/** Kotlin's reflection factory under the coded name that compiled delegates give it: {@link #f} makes a property's reflection. */
public class z_2 extends ReflectionFactory {
    public KProperty1 f(PropertyReference1 reference) {
        return property1(reference);
    }
}
