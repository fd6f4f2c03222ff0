package app.melrivo;

/**
 * The companion of the debug menu's configs ({@link DemoConfig}), as the interface holds it.
 */
public final class DemoConfigCompanion {
    public static final DemoConfigCompanion INSTANCE = new DemoConfigCompanion();

    private DemoConfigCompanion() {
    }
}
