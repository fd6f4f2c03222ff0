package app.home.compose;

/**
 * Holder of the cached composable lambda for the list item content.
 */
public abstract class PlayerComposables {

    /**
     * Built once when the class loads, so every use shares one lambda instance and its key.
     */
    public static final J0.c_2 playerComposable;

    static {
        ListItemContent innerTarget = ListItemContent.INSTANCE;
        // The int is the lambda's fixed group key; changing it makes the runtime treat it as a
        // different lambda.
        playerComposable = new J0.c_2(
                innerTarget,
                false,
                1597770775
        );
    }
}
