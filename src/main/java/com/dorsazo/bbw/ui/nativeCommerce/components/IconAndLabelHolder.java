package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Mixes lambdas from two sources. content and searchIconAlt come from ComposableLambdas, and
 * description comes from ComponentLambda2.
 */
public abstract class IconAndLabelHolder {
    public static final J0.c_2 content;
    public static final J0.c_2 description;
    public static final J0.c_2 searchIconAlt;

    static {
        ComposableLambdas contentLambda = ComposableLambdas.contentLambda;
        // Each holder gets a distinct key. Reusing one would merge their slots.
        content = new J0.c_2(contentLambda, false, 743092764);
        ComponentLambda2 descriptionLambda = ComponentLambda2.description;
        description = new J0.c_2(descriptionLambda, false, -435177062);
        ComposableLambdas searchIconLambdaAlt = ComposableLambdas.searchIconLambdaAlt;
        searchIconAlt = new J0.c_2(searchIconLambdaAlt, false, 460770937);
    }
}
