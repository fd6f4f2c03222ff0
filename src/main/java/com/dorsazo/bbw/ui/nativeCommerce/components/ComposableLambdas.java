/*
 * Supplies nine stateless Function2 singletons that each draw one small piece of UI when given a
 * Composer and an int of change bits. The int kind, fixed at construction, picks the branch in
 * invoke. Every branch first checks whether it may skip, otherwise draws one icon or the Content
 * composable, and returns Unit. Holder classes wrap these singletons in J0.c_2 instances, so each
 * kind is built once and reused.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import strings.AppStrings;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.InfoKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class ComposableLambdas implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not all match what is drawn. Kinds 1, 3, 6, 7 and 8 draw the same resource
     * icon with the localized icon description, and kinds 2 and 5 draw the same search painter.
     */
    public static final ComposableLambdas descriptionIconLambda = new ComposableLambdas(0);
    public static final ComposableLambdas iconLambda = new ComposableLambdas(1);
    public static final ComposableLambdas searchIconLambda = new ComposableLambdas(2);
    public static final ComposableLambdas cartIconLambda = new ComposableLambdas(3);
    public static final ComposableLambdas contentLambda = new ComposableLambdas(4);
    public static final ComposableLambdas searchIconLambdaAlt = new ComposableLambdas(5);
    public static final ComposableLambdas closeIconLambda = new ComposableLambdas(6);
    public static final ComposableLambdas menuIconLambda = new ComposableLambdas(7);
    public static final ComposableLambdas defaultIconLambda = new ComposableLambdas(8);
    /**
     * Selects the branch in invoke. Values 0 to 7 each have their own case, and 8 or any value
     * outside 0..7 falls to the default branch.
     */
    public final int kind;

    public ComposableLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skip when nothing changed and the composer can skip
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        // skipToGroupEnd keeps the previously composed group in place instead of
                        // emitting a new icon.
                        composer.skipToGroupEnd();
                    } else {
                        // Kind 0 is the only branch that uses the Material filled Info vector with
                        // a fixed English description. It is also the only one that passes a
                        // Modifier built from Modifier.Companion rather than null.
                        androidx.compose.material3.G0_2.c(InfoKt.getInfo(Icons.Filled.INSTANCE), "Localized description",
                                androidx.compose.foundation.layout.J0_2.n(androidx.compose.ui.Modifier.Companion,
                                androidx.compose.material3.H0_2.b), 0L, composer, 48, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // Worked mask: change bits 6 (binary 110) give 6 & 3 = 2, so a skipping
                    // composer skips. Bits 1 give 1, so the icon is drawn even when skipping would
                    // be possible.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Loads the resource painter by id and reads the description from the
                        // AppStrings instance current for this composer. Kinds 3, 6, 7 and the
                        // default repeat this body exactly.
                        androidx.compose.material3.G0_2.b(PainterResources_androidKt.painterResource(2131230852, composer, 0), AppStrings.current(composer).iconDescription(), null, 0L, composer, 0,
                                12);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Kind 5 repeats this branch exactly, passing the literal "search icon" as
                        // content description rather than a localized string.
                        androidx.compose.ui.graphics.painter.Painter painter = PainterResources_androidKt.painterResource(2131231357, composer, 0);
                        AppStrings.current(composer);
                        androidx.compose.material3.G0_2.b(painter, "search icon", null, 0L, composer, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.material3.G0_2.b(PainterResources_androidKt.painterResource(2131230852, composer, 0), AppStrings.current(composer).iconDescription(), null, 0L, composer, 0,
                                12);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Delegates the whole body to CommerceComposables.Content, passing 0 as
                        // its change bits whatever this lambda received.
                        CommerceComposables.Content(composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = PainterResources_androidKt.painterResource(2131231357, composer, 0);
                        AppStrings.current(composer);
                        androidx.compose.material3.G0_2.b(painter, "search icon", null, 0L, composer, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.material3.G0_2.b(PainterResources_androidKt.painterResource(2131230852, composer, 0), AppStrings.current(composer).iconDescription(), null, 0L, composer, 0,
                                12);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.material3.G0_2.b(PainterResources_androidKt.painterResource(2131230852, composer, 0), AppStrings.current(composer).iconDescription(), null, 0L, composer, 0,
                                12);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for kind 8 and any unexpected kind, so a bad value still draws the
                    // resource icon rather than failing.
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.material3.G0_2.b(PainterResources_androidKt.painterResource(2131230852, composer, 0), AppStrings.current(composer).iconDescription(), null, 0L, composer, 0,
                                12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
