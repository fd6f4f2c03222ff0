package app.screen.actions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.t_2;

import banners.BannerComposables;
import banners.BannerIcon;

import cards.CardComposables;
import cards.CardStyle;

import com.dorsazo.bbw.ui.nativeCommerce.components.ChipSelector;

import content.ContentState;

import forms.FormFields;

import functions.Callback;
import functions.ContentBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import functions.ItemBlock;

import interaction.LayoutOptions;

import java.util.ArrayList;
import java.util.List;

import kotlinbase.BaseFunction;
import kotlin.Unit;

import lists.ListConfig;

import menus.MenuComposables;

import models.CardModel;

import bottomnavigation.models.NavCard;

import rows.RowComposables;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import runtime.StateValue;

import app.checkout2.ScreenComponentDelegate;

import search.QueryScope;

import selection.FieldConfig;
import selection.FieldState;

import textinput.InputKind;
import textinput.PlaceholderText;

import textstate.InputState;

import ui.ListComposables;
import ui.ScreenComposables;

import uicomponents.ListScreens;
import uicomponents.NavCards;

/**
 * One Function2 for many composables. Each constructor fixes kind and spreads its arguments over
 * five Object slots plus flag. invoke casts the slots back in the order that kind expects. A slot
 * of the wrong type fails with ClassCastException only when invoked, not at construction.
 */
public final class MultiComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    public final int changed;

    /**
     * This constructor sets kind 0. Slot order is modifier, FieldState, FieldConfig,
     * LayoutOptions, delegate, and case 0 passes them back in that order.
     */
    public MultiComposeLambda(t_2 modifier,
                              FieldState code,
                              FieldConfig email,
                              LayoutOptions gender,
                              boolean firstName,
                              ScreenComponentDelegate lastName,
                              int i) {
        this.kind = 0;
        this.first = modifier;
        this.second = code;
        this.third = email;
        this.fourth = gender;
        this.flag = firstName;
        this.fifth = lastName;
        this.changed = i;
    }

    /**
     * This constructor sets kind 1. The modifier is stored in first but passed last by case 1.
     * scope goes in second.
     */
    public MultiComposeLambda(QueryScope scope,
                              boolean invalidValue,
                              PlaceholderText placeholderText,
                              InputState textFieldState,
                              InputKind inputType,
                              t_2 modifier,
                              int i) {
        this.kind = 1;
        this.second = scope;
        this.flag = invalidValue;
        this.third = placeholderText;
        this.fourth = textFieldState;
        this.fifth = inputType;
        this.first = modifier;
        this.changed = i;
    }

    /**
     * This constructor sets kind 3. content goes in first, and both Function0 values go in fourth
     * and fifth.
     */
    public MultiComposeLambda(boolean onAction,
                              ContentState content,
                              LazyListState listState,
                              ItemBlock itemContent,
                              Function0 dismissAction,
                              Function0 confirmAction,
                              int i2) {
        this.kind = 3;
        this.flag = onAction;
        this.first = content;
        this.second = listState;
        this.third = itemContent;
        this.fourth = dismissAction;
        this.fifth = confirmAction;
        this.changed = i2;
    }

    /**
     * This constructor sets kind 7. The t_2 argument is stored in first, and case 7 passes it as
     * the fourth argument of MessageBanner.
     */
    public MultiComposeLambda(String versionName, boolean areNotificationsEnabled, BannerIcon email, t_2 colorScheme, ContentBlock modifier, Function0 bottomBar, int i) {
        this.kind = 7;
        this.second = versionName;
        this.flag = areNotificationsEnabled;
        this.third = email;
        this.first = colorScheme;
        this.fourth = modifier;
        this.fifth = bottomBar;
        this.changed = i;
    }

    /**
     * This constructor sets kind 8. The t_2 argument is stored in first, and case 8 passes it
     * third.
     */
    public MultiComposeLambda(String genderText, String imagePrefix, t_2 firstname, Callback day, String index, boolean count, int changed) {
        this.kind = 8;
        this.second = genderText;
        this.third = imagePrefix;
        this.first = firstname;
        this.fourth = day;
        this.fifth = index;
        this.flag = count;
        this.changed = changed;
    }

    /**
     * This constructor sets kind 4. The slots follow the parameter order.
     */
    public MultiComposeLambda(CardModel card, Function0 onClick, Function0 onSecondaryClick, Function0 onDismiss, String label, boolean selected, int i) {
        this.kind = 4;
        this.first = card;
        this.second = onClick;
        this.third = onSecondaryClick;
        this.fourth = onDismiss;
        this.fifth = label;
        this.flag = selected;
        this.changed = i;
    }

    /**
     * Kinds 2, 5 and 6 can only be built here. The caller must fill the slots to match that case's
     * casts. For example, kind 2 needs first as t_2, second as Function0, third as String, and
     * fourth and fifth as Callback.
     */
    public MultiComposeLambda(Object first, boolean flag, Object second, Object third, Object fourth, BaseFunction fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * This constructor sets kind 9, which the default branch of invoke handles.
     */
    public MultiComposeLambda(List items, ListConfig config, boolean flag, Function2 itemContent, Callback onSelect, Callback onRemove, int i) {
        this.kind = 9;
        this.first = items;
        this.second = config;
        this.flag = flag;
        this.third = itemContent;
        this.fourth = onSelect;
        this.fifth = onRemove;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer paramComposer;
        int $$changed;
        switch (this.kind) {
            case 0:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                ScreenComposables.ScreenForm((t_2) this.first, (FieldState) this.second, (FieldConfig) this.third, (LayoutOptions) this.fourth, this.flag, (ScreenComponentDelegate) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 1:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                FormFields.InputField((QueryScope) this.second, this.flag, (PlaceholderText) this.third, (InputState) this.fourth, (InputKind) this.fifth, (t_2) this.first, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 2:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                String paramString = (String) this.third;
                MenuComposables.MenuItem((t_2) this.first, this.flag, (Function0) this.second, paramString, (Callback) this.fourth, (Callback) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 3:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                ListScreens.ScrollableContent(this.flag, (ContentState) this.first, (LazyListState) this.second, (ItemBlock) this.third, (Function0) this.fourth, (Function0) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 4:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                CardComposables.ProductCard((CardModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (String) this.fifth, this.flag, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 5:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                NavCards.NavCardRow((NavCard) this.first, this.flag, (CardStyle) this.second, (I_2) this.third, (StateValue) this.fourth, (ItemBlock) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 6:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                // Slot third must be an ArrayList, not just any List.
                ChipSelector.ChipRow((t_2) this.first, this.flag, (String) this.second, (ArrayList) this.third, (StateValue) this.fourth, (ContentBlock) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 7:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                BannerComposables.MessageBanner((String) this.second, this.flag, (BannerIcon) this.third, (t_2) this.first, (ContentBlock) this.fourth, (Function0) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
            case 8:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                String newString = (String) this.second;
                String otherString = (String) this.third;
                boolean paramBoolean = this.flag;
                RowComposables.SelectableRow(newString, otherString, (t_2) this.first, (Callback) this.fourth, (String) this.fifth, paramBoolean, paramComposer, $$changed);
                return Unit.INSTANCE;
            // This branch handles kind 9 and any value not matched above.
            default:
                paramComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                $$changed = ChangedFlags.updateChangedFlags(this.changed | 1);
                ListComposables.SelectableList((List) this.first, (ListConfig) this.second, this.flag, (Function2) this.third, (Callback) this.fourth, (Callback) this.fifth, paramComposer, $$changed);
                return Unit.INSTANCE;
        }
    }
}
