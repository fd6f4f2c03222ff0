/*
 * Holds the arguments of one of three composables, a typed button, a link button or a video
 * module, so that invoke can call it again with exactly those values and the Composer it is given.
 * Each constructor sets id together with the runtime types it stores in the shared Object and
 * Function fields. invoke switches on id and casts the fields back, so the branch it takes always
 * matches how the object was built. Every branch sets the lowest bit of changed, passes the result
 * through updateChangedFlags, forwards defaults unchanged and returns Unit.INSTANCE.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import brush.ButtonModifier;

import app.content.model.VideoModule;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modules.VideoModuleKt;

import app.ui3.PlayerManager;
import player.PlayerState;

import links.LinkButtonKt;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class ConfiguredContentLambda implements Function2 {
    /** Selects which composable {@link #invoke} restarts. */
    public final int id;
    /**
     * Typed Object because it holds a ButtonSize when id is 0, a ButtonModifier when id is 1 and a
     * VideoModule when id is 2.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * A String for ids 0 and 1, a PlayerManager for id 2.
     */
    public final Object detail;
    /**
     * A Compose Modifier for ids 0 and 1, a PlayerState for id 2.
     */
    public final Object extra;
    /**
     * Declared as the common kotlin.Function type because ids 0 and 1 store a Function0 while id 2
     * stores a Function1; each branch casts it back to its own arity.
     */
    public final Function callback;
    /**
     * The field itself never changes; invoke only works on a copy with the low bit set.
     */
    public final int changed;
    public final int defaults;

    /**
     * Used for id 0; the arguments are stored in the order the TypedButton branch passes them on.
     */
    public ConfiguredContentLambda(ButtonSize subject, String detail, androidx.compose.ui.Modifier extra, boolean firstFlag, boolean secondFlag, Function0 callback, int changed, int defaults) {
        this.id = 0;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for id 1; the leading String lands in detail, which the LinkButton branch passes as its
     * first argument.
     */
    public ConfiguredContentLambda(String detail, boolean firstFlag, boolean secondFlag, ButtonModifier subject, androidx.compose.ui.Modifier extra, Function0 callback, int changed, int defaults) {
        this.id = 1;
        this.detail = detail;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.subject = subject;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for id 2; its Function1 callback is why callback cannot be typed Function0.
     */
    public ConfiguredContentLambda(VideoModule subject, boolean firstFlag, boolean secondFlag, PlayerManager detail, PlayerState extra, Function1 callback, int changed, int defaults) {
        this.id = 2;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.detail = detail;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    // obj must be a Composer, or the cast throws ClassCastException; the next line
                    // only checks that obj2 is an Integer (null gives NullPointerException) and
                    // drops its value.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // With changed = 4, 4 | 1 = 5 goes to updateChangedFlags; a mask that already
                    // has the bit, such as 5, stays 5.
                    int flags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    Function0 callback = (Function0) this.callback;
                    int defaults = this.defaults;
                    ButtonComponentsKt.TypedButton((ButtonSize) this.subject, (String) this.detail, (androidx.compose.ui.Modifier) this.extra, this.firstFlag, this.secondFlag, callback, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    Function0 callback = (Function0) this.callback;
                    int defaults = this.defaults;
                    LinkButtonKt.LinkButton((String) this.detail, this.firstFlag, this.secondFlag, (ButtonModifier) this.subject, (androidx.compose.ui.Modifier) this.extra, callback, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            // Reached only for id 2, since id is final and the three constructors are its only
            // writers, storing 0, 1 or 2.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    Function1 callback = (Function1) this.callback;
                    int defaults = this.defaults;
                    VideoModuleKt.VideoModuleContent((VideoModule) this.subject, this.firstFlag, this.secondFlag, (PlayerManager) this.detail, (PlayerState) this.extra, callback, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
