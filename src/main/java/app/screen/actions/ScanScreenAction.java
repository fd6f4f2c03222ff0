/*
 * Turns a screen delegate into a no-argument callback whose behavior depends on kind. Kinds 3 and
 * 8 call onSecondaryAction, and kind 1 updates the action store and records a flash analytics
 * event. Every other kind, including values outside 0 to 9, calls onPrimaryAction.
 */
package app.screen.actions;

import app.flash.FlashState;

import collections.EventMapBuilder;

import kotlin.jvm.functions.Function0;

import handlers.ScreenHandler;

import kotlin.Unit;

import app.checkout2.ScreenComponentDelegate;

import stores.StateStore;

import ui.Analytics;

import uicomponents.StoreUpdates;

public final class ScanScreenAction implements Function0 {
    public final int kind;
    public final ScreenComponentDelegate screen;

    public ScanScreenAction(ScreenComponentDelegate viewModel, int i) {
        this.kind = i;
        this.screen = viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 1: {
                ScreenComponentDelegate screen = this.screen;
                ScreenHandler action = new ScreenHandler(screen, 24);
                // actionStore is cast to StateStore without a check, so a store of another type
                // throws before any update.
                StoreUpdates.update((StateStore) screen.actionStore, action);
                // The flash state is read after update has been called; a flashStore of another
                // type, or a value that is not a FlashState, throws here and no event is tracked.
                boolean flashOn = ((FlashState) ((StateStore) screen.flashStore).getValue()).enabled;
                EventMapBuilder properties = new EventMapBuilder();
                // Status is "On" when enabled is true and "Off" otherwise.
                properties.put("Status", (flashOn ? "On" : "Off"));
                properties.put("CTA_Button", "Flash icon selected");
                Analytics.trackEvent(screen, "Flash engagement on Scan Screen", properties.build());
                return Unit.INSTANCE;
            }
            case 2: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 3: screen.onSecondaryAction(); return Unit.INSTANCE;
            case 4: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 5: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 6: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 7: screen.onPrimaryAction(); return Unit.INSTANCE;
            case 8: screen.onSecondaryAction(); return Unit.INSTANCE;
            case 9: screen.onPrimaryAction(); return Unit.INSTANCE;
            default: screen.onPrimaryAction(); return Unit.INSTANCE;
        }
    }
}
