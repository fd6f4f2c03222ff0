package b4;

/** The error a generated descriptor gives for any value it is handed: it stores none. */
public final class a_2 {
    private a_2() {
    }

    public static ClassCastException j(Object value) {
        return app.consent3.EdgeUtils.unsupported(value);
    }
}
