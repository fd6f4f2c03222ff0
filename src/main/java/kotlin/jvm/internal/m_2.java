package kotlin.jvm.internal;

/** Kotlin's reference to a one-receiver property, under the coded name that compiled delegates give it. */
public class m_2 extends PropertyReference1Impl {
    public m_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
