/*
 * Shows a list inside a pull-to-refresh container, using a ListMapper built from the list as the
 * container's item callback and keeping it in the composer's remembered slots. It then sets a
 * ComponentsHelperKt built from the original flags and the list as the recompose scope's block.
 */
package app.birthday;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.bag.ListMapper;
import com.dorsazo.bbw.ui.nativeCommerce.components.ComponentsHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;
import functions.RememberSentinel;
import kotlin.jvm.functions.Function1;
import util.ReviewShareSheet;

import java.util.List;

public abstract class ItemListContent {

    public static final void ItemList(List list, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.g0(-558018778);
        // When bits 1 and 2 of i are clear, j(list) fills them in: true ORs in 4 and false ORs in
        // 2, so i=0 with true gives i2=4.
        if ((i & 6) == 0) {
            i2 = (composerImpl.j(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // With i2=4, (4 & 3) is 0, so the body runs; only when the low two bits equal 2 does H()
        // decide between the body and Y().
        if ((i2 & 3) != 2 || !composerImpl.H()) {
            Modifier modifier = Modifier.Companion.then(androidx.compose.foundation.layout.J0_2.c);
            composerImpl.e0(-1656820345);
            boolean changed = composerImpl.j(list);
            Object mapper = composerImpl.S();
            // Keeps the remembered mapper until the list changes.
            if (changed || mapper == RememberSentinel.empty) {
                mapper = new ListMapper(list, 4);
                composerImpl.p0(mapper);
            }
            Function1 onItems = (Function1) mapper;
            composerImpl.s(false);
            ReviewShareSheet.PullToRefreshContainer(modifier, null, null, false, null, null, null, false, null, onItems, composerImpl, 6, 510);
        } else {
            composerImpl.Y();
        }
        RecomposeScope scope = composerImpl.w();
        if (scope != null) {
            // The block captures the caller's i, not the derived i2.
            scope.block = new ComponentsHelperKt(i, 4, list);
        }
    }

    public static final float unitSize = 1;
}
