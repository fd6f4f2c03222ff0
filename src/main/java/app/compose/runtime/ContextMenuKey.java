/*
 * Holds two static SnapshotStateFactory constants, FADE_IN and FADE_OUT. Both are built from
 * identical arguments: ComposerEmpty.INSTANCE and a t_2 constructed with 27.
 */
package app.compose.runtime;

import app.functions.ComposerEmpty;
import app.functions.SnapshotStateFactory;

import com.adobe.marketing.mobile.t_2;

public abstract class ContextMenuKey {

    public static final SnapshotStateFactory FADE_IN =
            new SnapshotStateFactory(ComposerEmpty.INSTANCE, new t_2(27));

    public static final SnapshotStateFactory FADE_OUT =
            new SnapshotStateFactory(ComposerEmpty.INSTANCE, new t_2(27));


}
