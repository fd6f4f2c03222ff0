/*
 * Wraps ComposableLambdas kinds 1 and 2 in J0.c_2 instances once at class load: icon draws the
 * localized resource icon, and searchIcon draws the search painter.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

public abstract class IconComposablesHolder {
    public static final J0.c_2 icon;
    public static final J0.c_2 searchIcon;

    static {
        ComposableLambdas iconLambda = ComposableLambdas.iconLambda;
        icon = new J0.c_2(iconLambda, false, -691294074);
        ComposableLambdas searchIconLambda = ComposableLambdas.searchIconLambda;
        searchIcon = new J0.c_2(searchIconLambda, false, -1371591249);
    }
}
