package app.ui6;

public abstract class ListLambdaKeys {
    public static final J0.c_2 cachedKeyA;
    public static final J0.c_2 cachedKeyB;
    public static final J0.c_2 cachedKeyC;
    public static final J0.c_2 cachedKeyD;
    public static final J0.c_2 cachedKeyE;
    public static final J0.c_2 cachedKeyF;
    public static final J0.c_2 cachedKeyG;
    public static final J0.c_2 cachedKeyH;
    public static final J0.c_2 cachedKeyI;
    public static final J0.c_2 cachedKeyJ;

    static {
        DebugScreenContent lsc   = DebugScreenContent.LoadSampleCategoryButton;
        cachedKeyA = new J0.c_2(lsc, false, -173950388);
        DebugScreenContent lac   = DebugScreenContent.LoadAppConfigButton;
        cachedKeyB = new J0.c_2(lac, false, 1258311093);
        DebugScreenContent lsa   = DebugScreenContent.LoadStoreApiButton;
        cachedKeyC = new J0.c_2(lsa, false, -925964844);
        DebugScreenContent msb   = DebugScreenContent.MemberSearchButton;
        cachedKeyD = new J0.c_2(msb, false, 1184726515);
        DebugScreenContent gqvb  = DebugScreenContent.GraphQLQueryButton;
        cachedKeyE = new J0.c_2(gqvb, false, -999549422);
        // From here the source values come from ComposeButtonContent and are typed Object, so the
        // J0.c_2 constructor used here accepts them as well as DebugScreenContent constants.
        Object bb = ComposeButtonContent.basketButton;
        cachedKeyF = new J0.c_2(bb, false, 1111141937);
        Object zspc = ComposeButtonContent.zipSearchWithProductClick;
        cachedKeyG = new J0.c_2(zspc, false, -1073134000);
        Object zswpc = ComposeButtonContent.zipSearchWithoutProductClick;
        cachedKeyH = new J0.c_2(zswpc, false, 1037557359);
        Object grlc = ComposeButtonContent.geolocationSearchWithProductClick;
        cachedKeyI = new J0.c_2(grlc, false, -1146718578);
        // The last key returns to a DebugScreenContent constant, so initializing this class
        // touches both DebugScreenContent and ComposeButtonContent.
        DebugScreenContent sglb  = DebugScreenContent.StoreLocatorGeolocationButton;
        cachedKeyJ = new J0.c_2(sglb, false, 963972781);
    }
}
