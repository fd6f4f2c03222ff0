/*
 * Exposes one shared instance, c, of this M1.d_2 subclass.
 */
package l6;

public final class s_2 extends M1.d_2 {
    public static final s_2 c = new s_2();
}
