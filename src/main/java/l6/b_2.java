package l6;

/** A key told apart from the others by its number. */
public final class b_2 implements o_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
