package solronor;

import app.image.ImageAssetProvider;
import app.mixed.ModeSwitchHolder;
import app.result.EmptyResult;
import app.text.tint.TintedTextHolder;

import java.util.ArrayList;

/**
 * The rest of QueueState (QueueState.java): its constructor by kind, which no caller uses and whose holders
 * (ModeSwitchHolder, TintedTextHolder, ImageAssetProvider, EmptyResult) are not built. It joins QueueState when they are.
 */
public final class QueueState {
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

}
