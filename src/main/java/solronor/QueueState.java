package solronor;

import app.image.ImageAssetProvider;
import app.mixed.ModeSwitchHolder;
import app.result.EmptyResult;
import app.text.tint.TintedTextHolder;

import java.util.ArrayList;

/**
 * Untyped slots whose meaning depends on the filler. QueueSession stores receivers here, while
 * RedirectTask kind 1 stores locales, a flag, a region, an id and a number.
 */
public final class QueueState {
    public Object tokenReceiver;
    public Object errorReceiver;
    public Object urlReceiver;
    public Object resumeReceiver;
    public Object retryReceiver;
    public Object closeReceiver;
    public Object extraState;
    public Object context;
    public Object eventHandler;
    public Object config;
    public Object activity;

    /**
     * In kind 4, config and eventHandler share one list, as do tokenReceiver and activity, and
     * urlReceiver and errorReceiver. A change through one field shows in its pair.
     */
    public QueueState(int i) {
        switch (i) {
            case 4: {
                this.context = new ModeSwitchHolder(19);
                this.config = this.eventHandler = new ArrayList<>();
                this.tokenReceiver = this.activity = new ArrayList<>();
                this.urlReceiver = this.errorReceiver = new ArrayList<>();
                this.resumeReceiver = EmptyResult.INSTANCE;
                return;
            }
            default: {
                this.tokenReceiver = new TintedTextHolder(2);
                this.errorReceiver = new TintedTextHolder(2);
                this.urlReceiver = new TintedTextHolder(2);
                this.resumeReceiver = new TintedTextHolder(2);
                this.retryReceiver = new TintedTextHolder(2);
                this.closeReceiver = new ImageAssetProvider(14);
                return;
            }
        }
    }

    /**
     * Leaves every field null.
     */
    public QueueState() {
    }
}
