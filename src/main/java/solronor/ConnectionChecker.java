/*
 * Runnable that either starts a QueueEngine straight away or first checks the network and waits
 * for it. Kind 0 starts the engine directly. Any other kind looks up the active network through
 * the engine's context and rechecks once a second while offline, using the engine's handler. It
 * reports failure through the engine's store after repeated offline checks.
 */
package solronor;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionChecker implements Runnable {
    public final QueueEngine request;
    public final int kind;

    public ConnectionChecker(QueueEngine engine, int i) {
        this.kind = i;
        this.request = engine;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.request.start();
                return;
            }
            default: {
                QueueEngine engine = this.request;
                ConnectivityManager connectivity = (ConnectivityManager) engine.context.getSystemService("connectivity");
                AtomicBoolean running = engine.running;
                NetworkInfo networkInfo = null;
                if (connectivity != null) {
                    networkInfo = connectivity.getActiveNetworkInfo();
                }
                // Without a connectivity service the request starts right away; offline it retries once a second
                if (connectivity != null && (networkInfo == null || !networkInfo.isConnected())) {
                    engine.retryCount++;
                    // retryCount is not reset in this method, so the first check plus five posted
                    // rechecks run before count 6 reports failure with code 1. That is about five
                    // seconds offline.
                    if (engine.retryCount > 5) {
                        engine.store.reportResult(1, "No connection");
                        // Clearing running lets QueueSession.start be called again after the
                        // failure.
                        running.set(false);
                    } else {
                        // Posting this same instance reruns the whole check after 1000 ms.
                        // engine.handler must already be set, which QueueSession.start does before
                        // the first run.
                        engine.handler.postDelayed(this, 1000);
                    }
                } else {
                    engine.start();
                    // running is cleared only after start returns, so a later QueueSession.start
                    // is not rejected as already in progress.
                    running.set(false);
                }
                return;
            }
        }
    }
}
