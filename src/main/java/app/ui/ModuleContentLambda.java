/*
 * Wrapper for a family of composables that each take a refreshed flag mask, the Composer, a
 * Modifier and a Function0. kind selects which one invoke calls, from 0 to 6, and any other kind
 * goes to TitleDescription.show. Each branch ORs bit 0 into flags before passing them through
 * ComposeHelpers.updateChangedFlags, and invoke returns Unit. The two constructors differ only in
 * parameter order, so a caller can pass either the modifier or the content first.
 */
package app.ui;

import app.basket.ui.RewardComposables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.rewards2.RewardsScreens;

import app.util.LoyaltyComposablesKt;
import app.util.OrderScreens;
import app.util.ScreenComposables;
import app.util.SearchListScreens;
import app.util.SearchPageAdapter;
import app.util.TitleDescription;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModuleContentLambda implements Function2 {

    /**
     * Kind mapping: 0 calls ActionRow, 1 calls showActionButton, 2 calls SearchPageAdapter.show, 3
     * calls SearchListScreens.show, 4 calls removeRewardButton, 5 calls HeaderRow, 6 calls
     * RewardsScreens.ActionButton, and anything else calls TitleDescription.show.
     */
    public final int kind;
    public final Modifier modifier;
    public final Function0 content;
    /**
     * Changed mask from the original call. Before each target call bit 0 is ORed in, so 0 becomes
     * 1.
     */
    public final int flags;

    public ModuleContentLambda(
        final Modifier modifier,
        final Function0 content,
        final int flags,
        final int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Sets the same fields as the other constructor but takes content before modifier. Both
     * constructors take kind from the argument.
     */
    public ModuleContentLambda(
        final Function0 content,
        final Modifier modifier,
        final int flags,
        final int kind
    ) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {

        // The Composer cast happens before the switch, so an argument that is not a Composer fails
        // for every kind.
        final Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();

        switch (kind) {
            case 0 : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                // These targets take the flags and the Composer first, then the modifier and the
                // content.
                LoyaltyComposablesKt.ActionRow(updatedFlags, composer, modifier, content);
                break;
            }
            case 1 : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                ScreenComposables.showActionButton(updatedFlags, composer, modifier, content);
                break;
            }
            case 2 : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                SearchPageAdapter.show(updatedFlags, composer, modifier, content);
                break;
            }
            case 3 : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                SearchListScreens.show(updatedFlags, composer, modifier, content);
                break;
            }
            case 4 : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                RewardComposables.removeRewardButton(updatedFlags, composer, modifier, content);
                break;
            }
            case 5 : {
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                // Local copy of the content field, holding the same reference that the other
                // branches pass directly.
                Function0 content = this.content;
                OrderScreens.HeaderRow(updatedFlags, composer, modifier, content);
                break;
            }
            case 6 : {
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                Function0 content = this.content;
                RewardsScreens.ActionButton(updatedFlags, composer, modifier, content);
                break;
            }
            default : {
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                TitleDescription.show(updatedFlags, composer, modifier, content);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
