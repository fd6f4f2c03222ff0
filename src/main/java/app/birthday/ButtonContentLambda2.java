/*
 * Content lambda whose mode picks what it emits from one UiHelpers. Mode 1 passes content.text, a
 * semantics modifier and a nested mode 0 instance of this class, wrapped by J0.d_2.e, to V1_2.g.
 * Mode 0 and any other mode pass the painter that PainterLoader loads from content.iconRes, along
 * with content.contentDescription and content.color, to G0_2.b. Each branch first checks whether
 * the composer lets it skip the whole group.
 */
package app.birthday;

import androidx.compose.material3.V1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.demo.ScreenStateMapper;
import shared.PainterLoader;

public final class ButtonContentLambda2 implements Function2 {
    public ButtonContentLambda2(UiHelpers content, int mode) {
        this.mode = mode;
        this.content = content;
    }
    /**
     * Selects the invoke branch: 1 is the text variant, and every other value handles the icon
     * alone.
     */
    public final int mode;
    public final UiHelpers content;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // Skipping needs the low two changed bits to equal 2 and the composer to report
                // skipping; the ComposerImpl cast only happens when the first test holds.
                if((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiHelpers content = this.content;
                    // Here content is dereferenced without a null check, so this branch needs a
                    // non-null UiHelpers.
                    androidx.compose.material3.G0_2.b(PainterLoader.loadPainter(content.iconRes, composer, 0), content.contentDescription, null, content.color, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiHelpers content = this.content;
                    // A null content makes this branch emit nothing at all.
                    if(content != null) {
                        Modifier.Companion companion = Modifier.Companion;
                        ComposerImpl groupComposer = (ComposerImpl) composer;
                        groupComposer.e0(-645952886);
                        // Semantics block is remembered across recompositions
                        Object remembered = groupComposer.rememberedValue();
                        // The ScreenStateMapper is built only while the remembered slot is empty
                        // and is then stored, so later recompositions reuse the same Function1
                        // instead of allocating a new one.
                        if(remembered == Composer.Companion.getEmpty()) {
                            remembered = new ScreenStateMapper(26);
                            groupComposer.updateRememberedValue(remembered);
                        }
                        Function1 semanticsProperties = (Function1) remembered;
                        groupComposer.s(false);
                        Modifier semanticsModifier = SemanticsModifierKt.semantics(companion, false, semanticsProperties);
                        // The icon slot is a fresh mode 0 instance sharing this content, so text
                        // and icon always come from the same UiHelpers.
                        J0.c_2 iconContent = J0.d_2.e(-1794980458, new ButtonContentLambda2(content, 0), groupComposer);
                        V1_2.g(content.text, semanticsModifier, false, null, null, iconContent, groupComposer, 196608, 28);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiHelpers content = this.content;
                    androidx.compose.material3.G0_2.b(PainterLoader.loadPainter(content.iconRes, composer, 0), content.contentDescription, null, content.color, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
