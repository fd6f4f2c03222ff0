/*
 * Draws one of four small icon slots in Compose, chosen by the index given at construction; the
 * four public singletons use indices 0 to 3. Each branch first tests whether it may take the skip
 * path and otherwise emits its content. Index 0 makes a fixed call with null and zero arguments.
 * Index 1 draws the bag drawable, passing AppStrings.current(...).iconTint() where the search
 * branches pass a description. Indices 2 and 3 draw the large search drawable with a fixed
 * description.
 */
package app.ui.compose3;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.graphics.IconPainter;
import kotlin.jvm.functions.Function2;
import app.support.IconResources;
import app.theme.AppStrings;

import androidx.compose.material3.G0_2;
import androidx.compose.runtime.ComposerImpl;

import com.dorsazo.bbw.R;

public final class IconSlotLambda implements Function2 {
    public final int index;
    public static final IconSlotLambda SPACER = new IconSlotLambda(0);
    public static final IconSlotLambda BAG_ICON = new IconSlotLambda(1);
    public static final IconSlotLambda SEARCH_ICON = new IconSlotLambda(2);
    public static final IconSlotLambda SEARCH_ICON_DEFAULT = new IconSlotLambda(3);

    public IconSlotLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // The skip path is taken only when the low two bits of the int argument equal 2
                // and H() returns true, in which case Y() runs instead of drawing. For example,
                // mask 6 (binary 110) gives 2 and may skip, while mask 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                    composerImpl.Y();
                } else {
                    androidx.compose.material3.t_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).H()) {
                    composerImpl2.Y();
                } else {
                    G0_2.b(IconResources.painterResource(R.drawable.ic_bag, composer2, 0), AppStrings.current(composer2).iconTint(), null, 0L, composer2, 0, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).H()) {
                    composerImpl3.Y();
                } else {
                    IconPainter painter3 = IconResources.painterResource(R.drawable.ioc_search_large, composer3, 0);
                    // getClass() throws if AppStrings.current returns null. The description passed
                    // on is the literal "search icon" in both this branch and the default one.
                    AppStrings.current(composer3).getClass();
                    G0_2.b(painter3, "search icon", null, 0L, composer3, 0, 12);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).H()) {
                    composerImpl4.Y();
                } else {
                    IconPainter painter4 = IconResources.painterResource(R.drawable.ioc_search_large, composer4, 0);
                    AppStrings.current(composer4).getClass();
                    G0_2.b(painter4, "search icon", null, 0L, composer4, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
