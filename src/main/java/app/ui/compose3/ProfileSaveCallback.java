/*
 * Turns a Link into a call on a four-argument callback, skipping links without a content type. The
 * int given at construction selects a switch branch, but all three branches run identical code, so
 * any value behaves the same.
 */
package app.ui.compose3;

import bottomnavigation.models.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ProfileSaveCallback implements Function1 {
    public final int changed;
    public final Function4 onLink;

    public ProfileSaveCallback(int i, Function4 function4) {
        this.changed = i;
        this.onLink = function4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.changed;
        // The argument is cast to Link before any null check, so a non-Link value throws
        // ClassCastException.
        Link link = (Link) obj;
        switch (i) {
            case 0:
                // A null link, or a null or empty content type id, returns Unit without calling
                // onLink.
                if (link != null) {
                    String str = link.getContentTypeId();
                    if (str != null && str.length() != 0) {
                        String str2 = link.getUId();
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = link.getCategoryId();
                        // Arguments go in the order uid, category id, an empty string, then
                        // content type id. A null uid or category id becomes "". For example, uid
                        // null, category "c1" and type "t" call onLink("", "c1", "", "t").
                        this.onLink.invoke(str2, str3 != null ? str3 : "", "", str);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (link != null) {
                    String str = link.getContentTypeId();
                    if (str != null && str.length() != 0) {
                        String str2 = link.getUId();
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = link.getCategoryId();
                        this.onLink.invoke(str2, str3 != null ? str3 : "", "", str);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (link != null) {
                    String str = link.getContentTypeId();
                    if (str != null && str.length() != 0) {
                        String str2 = link.getUId();
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = link.getCategoryId();
                        this.onLink.invoke(str2, str3 != null ? str3 : "", "", str);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
