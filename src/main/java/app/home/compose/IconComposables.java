package app.home.compose;

/**
 * Holder of the cached icon composable lambda.
 */
public abstract class IconComposables {

    /**
     * Created once at class load so all callers share the same lambda and key.
     */
    public static final J0.c_2 iconComposable;

    static {
        IconComposableLambda inner = IconComposableLambda.instance;
        // The int is the lambda's fixed group key; changing it makes the runtime treat it as a new
        // lambda.
        iconComposable = new J0.c_2(
                inner,
                false,
                2012448000
        );
    }
}
