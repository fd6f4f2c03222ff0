/*
 * Packages the arguments of one of five composable calls into a Function2. A constructor records a
 * kind from 0 to 4 and spreads its parameters over generic slots. invoke(composer, changed) casts
 * those slots back and calls the matching screen function. The slot a value lands in depends on
 * the kind, so each constructor and its case in invoke must agree on every slot. Each call gets
 * the stored flags with bit 0 set, passed through ComposeHelpers.updateChangedFlags; the int
 * handed to invoke is read but not used.
 */
package app.checkout.form;

import androidx.compose.ui.Modifier;

import app.account3.LoyaltyMember;
import app.birthday.CardKt;
import app.cards.StandardCard;
import app.color.Color2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.guesthome.ReloadState;
import app.lambdas.ClickCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.lang.Function;
import kotlin.Unit;
import app.sections.ListSection;
import app.util.LoyaltyScreens;
import app.util.OrderScreens;

import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize;
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle;
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import java.util.List;

// Forwards the stored arguments to one of several composables, chosen by kind.
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the target in invoke: 0 InfoCard, 1 CtaButtonGroup, 2 ListSection.show, 3 PromoCard,
     * and any other value LoyaltyScreens.show. Only the constructors set it.
     */
    public final int kind;
    /**
     * The slots from text to actionClick, and actionLongClick, carry different types per kind. For
     * example, content is a Modifier for kind 1, a String for kind 2 and a LoyaltyMember for kind
     * 4. The casts in invoke throw ClassCastException if a slot gets the wrong type.
     */
    public final Object text;
    public final Object label;
    public final Object content;
    public final boolean flag;
    public final Object extra;
    public final Object argument;
    public final Object actionClick;
    public final Function actionLongClick;
    /**
     * For kinds 0 to 3, changedFlags gets bit 0 set and optionalFlags passes through unchanged as
     * the last argument. Kind 4 instead hands changedFlags over as a plain argument and sets bit 0
     * on optionalFlags.
     */
    public final int changedFlags;
    public final int optionalFlags;

    /**
     * Kind 1, for CtaButtonGroup: actionLongClick holds the first callback and actionClick the
     * second, following this parameter order rather than the slot names.
     */
    public ComposableInvoker(Modifier content, String text, String label, boolean flag, ButtonSize extra,
            ButtonStyle argument, Function0 actionLongClick, Function0 actionClick, int changedFlags,
            int optionalFlags) {
        this.kind = 1;
        this.content = content;
        this.text = text;
        this.label = label;
        this.flag = flag;
        this.extra = extra;
        this.argument = argument;
        this.actionLongClick = actionLongClick;
        this.actionClick = actionClick;
        this.changedFlags = changedFlags;
        this.optionalFlags = optionalFlags;
    }

    /**
     * Kind 2, for ListSection.show: the Modifier goes in argument and the list in actionClick, and
     * actionLongClick takes a one-argument callback.
     */
    public ComposableInvoker(Modifier argument, String text, List actionClick, String label, boolean flag,
            String content, Function1 actionLongClick, String extra, int changedFlags, int optionalFlags) {
        this.kind = 2;
        this.argument = argument;
        this.text = text;
        this.actionClick = actionClick;
        this.label = label;
        this.flag = flag;
        this.content = content;
        this.actionLongClick = actionLongClick;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.optionalFlags = optionalFlags;
    }

    /**
     * Kind 3, for PromoCard: the Modifier goes in text and the card in label. The two Function4
     * values go in argument and actionClick, which invoke passes in that order.
     */
    public ComposableInvoker(Modifier text, StandardCard label, boolean flag,
            androidx.compose.ui.layout.I_2 content, MutableState extra, Function4 argument, Function4 actionClick,
            ClickCallback actionLongClick, int changedFlags, int optionalFlags) {
        this.kind = 3;
        this.text = text;
        this.label = label;
        this.flag = flag;
        this.content = content;
        this.extra = extra;
        this.argument = argument;
        this.actionClick = actionClick;
        this.actionLongClick = actionLongClick;
        this.changedFlags = changedFlags;
        this.optionalFlags = optionalFlags;
    }

    /**
     * Kind 0, for InfoCard: five strings fill text through argument in the order InfoCard receives
     * them, and the colour sits in actionClick.
     */
    public ComposableInvoker(String text, String label, String content, String extra, String argument,
            Color2 actionClick, Function0 actionLongClick, boolean flag, int changedFlags, int optionalFlags) {
        this.kind = 0;
        this.text = text;
        this.label = label;
        this.content = content;
        this.extra = extra;
        this.argument = argument;
        this.actionClick = actionClick;
        this.actionLongClick = actionLongClick;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.optionalFlags = optionalFlags;
    }

    /**
     * Kind 4, for LoyaltyScreens.show: changedFlags here is an ordinary argument of the target.
     * The four callbacks are passed back in the order actionLongClick, extra, argument,
     * actionClick.
     */
    public ComposableInvoker(ReloadState label, LoyaltyMember content, int changedFlags, String text, boolean flag,
            Function0 actionLongClick, Function0 extra, Function0 argument, Function0 actionClick,
            int optionalFlags) {
        this.kind = 4;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
        this.text = text;
        this.flag = flag;
        this.actionLongClick = actionLongClick;
        this.extra = extra;
        this.argument = argument;
        this.actionClick = actionClick;
        this.optionalFlags = optionalFlags;
    }

/**
 * argument must be the Composer and optionalFlags a Number. The parameter name optionalFlags is
 * reused, so inside the cases this.optionalFlags means the stored field, not the parameter. Each
 * case makes one call and returns Unit.INSTANCE.
 */
@Override
    public final Object invoke(Object argument, Object optionalFlags) {
        int kind = this.kind;
        Composer composer = (Composer) argument;
        switch (kind) {
            case 0: {
                ((Number) optionalFlags).intValue();
                String textValue = (String) this.text;
                String labelValue = (String) this.label;
                String contentValue = (String) this.content;
                String extraValue = (String) this.extra;
                String argumentValue = (String) this.argument;
                Color2 color = (Color2) this.actionClick;
                Function0 callback = (Function0) this.actionLongClick;
                boolean flagValue = this.flag;
                int changed = this.changedFlags;
                // For example, a stored changedFlags of 4 is passed as updateChangedFlags(5),
                // since 4 | 1 = 5. A value that already has bit 0 set, such as 7, is unchanged by
                // the OR.
                OrderScreens.InfoCard(textValue, labelValue, contentValue, extraValue, argumentValue, color, callback, flagValue, composer, ComposeHelpers.updateChangedFlags(changed | 1), this.optionalFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) optionalFlags).intValue();
                Modifier modifier = (Modifier) this.content;
                String textValue = (String) this.text;
                String labelValue = (String) this.label;
                boolean flagValue = this.flag;
                ButtonSize buttonSize = (ButtonSize) this.extra;
                ButtonStyle buttonStyle = (ButtonStyle) this.argument;
                Function0 firstCallback = (Function0) this.actionLongClick;
                Function0 secondCallback = (Function0) this.actionClick;
                int changed = this.changedFlags;
                CommerceComposables.CtaButtonGroup(modifier, textValue, labelValue, flagValue, buttonSize, buttonStyle, firstCallback, secondCallback, composer, ComposeHelpers.updateChangedFlags(changed | 1), this.optionalFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) optionalFlags).intValue();
                Modifier modifier = (Modifier) this.argument;
                String textValue = (String) this.text;
                List items = (List) this.actionClick;
                String labelValue = (String) this.label;
                boolean flagValue = this.flag;
                String contentValue = (String) this.content;
                Function1 callback = (Function1) this.actionLongClick;
                String extraValue = (String) this.extra;
                int changed = this.changedFlags;
                ListSection.show(modifier, textValue, items, labelValue, flagValue, contentValue, callback, extraValue, composer, ComposeHelpers.updateChangedFlags(changed | 1), this.optionalFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) optionalFlags).intValue();
                Modifier modifier = (Modifier) this.text;
                StandardCard card = (StandardCard) this.label;
                boolean flagValue = this.flag;
                androidx.compose.ui.layout.I_2 layoutValue = (androidx.compose.ui.layout.I_2) this.content;
                MutableState state = (MutableState) this.extra;
                Function4 firstContent = (Function4) this.argument;
                Function4 secondContent = (Function4) this.actionClick;
                ClickCallback clickCallback = (ClickCallback) this.actionLongClick;
                int changed = this.changedFlags;
                CardKt.PromoCard(modifier, card, flagValue, layoutValue, state, firstContent, secondContent, clickCallback, composer, ComposeHelpers.updateChangedFlags(changed | 1), this.optionalFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) optionalFlags).intValue();
                ReloadState reloadState = (ReloadState) this.label;
                LoyaltyMember member = (LoyaltyMember) this.content;
                int changed = this.changedFlags;
                String textValue = (String) this.text;
                boolean flagValue = this.flag;
                Function0 firstCallback = (Function0) this.actionLongClick;
                Function0 secondCallback = (Function0) this.extra;
                Function0 thirdCallback = (Function0) this.argument;
                Function0 fourthCallback = (Function0) this.actionClick;
                int defaultFlags = this.optionalFlags;
                // Only the optionalFlags field goes through updateChangedFlags here, and this call
                // has no trailing flag argument, unlike cases 0 to 3.
                LoyaltyScreens.show(reloadState, member, changed, textValue, flagValue, firstCallback, secondCallback, thirdCallback, fourthCallback, composer, ComposeHelpers.updateChangedFlags(defaultFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
