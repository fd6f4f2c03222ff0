/*
 * Adapts a card's click into a Kotlin Function2 that forwards the two string arguments to a
 * ClickCallback, preceded by the card's top-info text.
 */
package app.ui.bindings;

import app.cards.LargePriceCard;

import kotlin.Unit;

import fn.ClickCallback;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int mode;
    public final LargePriceCard target;
    public final ClickCallback callback;

    public ActionDispatcher(LargePriceCard largePriceCard, ClickCallback clickCallback, int mode) {
        this.mode = mode;
        this.target = largePriceCard;
        this.callback = clickCallback;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        // Every mode value takes the same path, because both branches below do identical work.
        int mode = this.mode;
        // A non-String argument throws ClassCastException here, while null passes through to
        // onClick.
        String first = (String) v;
        String second = (String) v1;
        switch (mode) {
            case 0: {
                String topInfo = this.target.largePricePointCardSubInfo.largeCardTopInfo;
                // When the card has no top info, the click is dropped but Unit is still returned;
                // example: with top info "T", invoke("a", "b") calls onClick("T", "a", "b").
                if (topInfo != null) {
                    this.callback.onClick(topInfo, first, second);
                }
                return Unit.INSTANCE;
            }
            default: {
                String topInfo = this.target.largePricePointCardSubInfo.largeCardTopInfo;
                if (topInfo != null) {
                    this.callback.onClick(topInfo, first, second);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
