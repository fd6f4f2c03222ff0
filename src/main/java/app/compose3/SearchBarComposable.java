/*
 * Captures the full argument list of SearchBarComponent.SearchBar and replays it when invoked with
 * a Composer. Seventeen values are stored alongside two int masks, and invoke forwards them in
 * constructor order. Because of that, the field names need not match the roles of SearchBar's
 * parameters. Nothing is computed apart from the two masks.
 */
package app.compose3;

import app.account3.LoyaltyMember;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.home2.HomePageHeaderComponent;
import app.support.SearchBarComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarComposable implements Function2 {

    public final boolean enabled;

    public final Function0 leadingIcon;

    public final Function0 content;

    public final Function0 extra;

    public final int changedBits;

    public final androidx.compose.ui.Modifier modifier;

    public final String query;

    public final Function0 onQueryChange;

    public final String placeholder;

    public final Function0 onSearch;

    public final String hint;

    public final Function0 onActiveChange;

    public final Function0 trailingIcon;

    public final String label;

    public final HomePageHeaderComponent colors;

    public final String supportingText;

    public final LoyaltyMember shape;

    public final int defaultBits;

    public final String description;

    /**
     * The last two ints are the changed mask and the default mask; every other parameter lands in
     * a single field without checks.
     */
    public SearchBarComposable(boolean z, androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, HomePageHeaderComponent homePageHeaderComponent, String str, String str2, String str3, String str4, LoyaltyMember loyaltyMember, String str5, String str6, Function0 function05, Function0 function06, Function0 function07, int i, int i2) {
        this.enabled = z;
        this.modifier = modifier;
        this.onQueryChange = function0;
        this.onSearch = function02;
        this.onActiveChange = function03;
        this.trailingIcon = function04;
        this.colors = homePageHeaderComponent;
        this.query = str;
        this.placeholder = str2;
        this.hint = str3;
        this.label = str4;
        this.shape = loyaltyMember;
        this.supportingText = str5;
        this.description = str6;
        this.leadingIcon = function05;
        this.content = function06;
        this.extra = function07;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed mask has its lowest bit set before changedFlagsOf; the default mask
        // goes through as given. For example, changedBits 6 becomes 7, while defaultBits 6 stays
        // 6.
        int iUpdateChangedFlags = ComposeHelpers.changedFlagsOf(this.changedBits | 1);
        int iUpdateChangedFlags2 = ComposeHelpers.changedFlagsOf(this.defaultBits);
        // Reordering fields here or in the constructor would shift values into the wrong SearchBar
        // parameters, since many share a type: seven are Function0 and six are String.
        SearchBarComponent.SearchBar(this.enabled, this.modifier, this.onQueryChange, this.onSearch, this.onActiveChange, this.trailingIcon, this.colors, this.query, this.placeholder, this.hint, this.label, this.shape, this.supportingText, this.description, this.leadingIcon, this.content, this.extra, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
