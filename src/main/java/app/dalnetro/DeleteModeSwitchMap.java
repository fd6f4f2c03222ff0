package app.dalnetro;

public abstract class DeleteModeSwitchMap {
    public static final int[] $SwitchMap$app$dalnetro$DeleteMode;

    static {
        // The table is sized to the enum's constant count. Slots left at 0 match no case.
        int[] map = new int[ProductDeletionState.values().length];
        // Catching NoSuchFieldError keeps class initialisation from failing if a constant is
        // absent at run time.
        try {
            ProductDeletionState mode = ProductDeletionState.DELETING;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // the constant may be absent at run time
        }
        try {
            ProductDeletionState mode = ProductDeletionState.DELETING;
            map[2] = 2;
        } catch (NoSuchFieldError e) {
            // the constant may be absent at run time
        }
        $SwitchMap$app$dalnetro$DeleteMode = map;
    }
}
