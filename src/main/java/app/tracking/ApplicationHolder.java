/*
 * Wraps the application object, with a volatile static slot for one shared holder and a static
 * LOCK object.
 */
package app.tracking;

import com.dorsazo.bbw.BBWApplication;

public final class ApplicationHolder {

    public static volatile ApplicationHolder instance;

    public final BBWApplication application;

    public static final ColorDataAdapter4 LOCK = new ColorDataAdapter4();

    public ApplicationHolder(BBWApplication app) {
        this.application = app;
    }
}
