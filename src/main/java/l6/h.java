/*
 * Provides two separately constructed shared instances, a and b, of this class.
 */
package l6;

public final class h extends K6.f_2 {
    public static final h a = new h();
    public static final h b = new h();
}
