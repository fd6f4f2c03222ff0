/*
 * BroadcastReceiver whose behaviour is picked by the kind given at construction. QueueSession
 * creates one receiver for each kind from 0 to 6, and all of them share one QueueState. Every kind
 * reaches the session through the QueueEventHandler stored in that state. A token broadcast
 * triggers the session-expiry flow, and an error broadcast forwards its message to the host. Kinds
 * 3 and 4 restart the session, while kind 6 unregisters all seven receivers.
 */
package solronor;

import androidx.compose.runtime.MutableState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import caldatra.AppNavigator;

import signinscreen.SignInErrorHandler;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class QueueReceiver extends BroadcastReceiver {
    public final int kind;
    public final QueueState state;

    public QueueReceiver(QueueState queueState, int i) {
        super();
        this.kind = i;
        this.state = queueState;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                intent.getStringExtra("queue-it-token");
                QueueState queueState = this.state;
                queueState.getClass();
                // A new placeholder object is dispatched as the event; the handler does not look
                // at it.
                Object event = new Object();
                ((QueueEventHandler) queueState.eventHandler).dispatchEvent(event);
                return;
            }
            case 1: {
                QueueEventHandler eventHandler = (QueueEventHandler)state.eventHandler;
                String message = intent.getStringExtra("error-message");
                // The message goes to the host with code 3. It is null when the intent has no
                // error-message extra.
                eventHandler.session.host.onError(3, message);
                return;
            }
            case 2: {
                intent.getExtras().getString("url");
                ((QueueEventHandler) this.state.eventHandler).session.host.getClass();
                return;
            }
            case 3: {
                SignInErrorHandler host = ((QueueEventHandler)state.eventHandler).session.host;
                // The session comes from the host's shared reference; if none is set, the
                // broadcast is ignored.
                QueueSession session = (QueueSession)host.getSharedReference().element;
                if (session != null) {
                    AppNavigator navigator = host.getCaldaTraMessage();
                    MutableState inProgress = host.getDevelopmentMode();
                    // The development-mode state acts as an in-progress flag. It is set before
                    // start so a second broadcast arriving meanwhile does nothing, and it is
                    // cleared here only on failure.
                    if (!(Boolean)inProgress.getValue()) {
                        inProgress.setValue(true);
                        try {
                            session.start();
                        } catch (QueueException e) {
                            inProgress.setValue(false);
                            navigator.launchCaldaTraCheck();
                        } catch (Exception e) {
                            inProgress.setValue(false);
                            navigator.launchCaldaTraCheck();
                        }
                    }
                }
                return;
            }
            case 4: {
                // Same restart flow as kind 3, for the receiver stored as retryReceiver.
                SignInErrorHandler host = ((QueueEventHandler)state.eventHandler).session.host;
                QueueSession session = (QueueSession)host.getSharedReference().element;
                if (session != null) {
                    AppNavigator navigator = host.getCaldaTraMessage();
                    MutableState inProgress = host.getDevelopmentMode();
                    if (!(Boolean)inProgress.getValue()) {
                        inProgress.setValue(true);
                        try {
                            session.start();
                        } catch (QueueException e) {
                            inProgress.setValue(false);
                            navigator.launchCaldaTraCheck();
                        } catch (Exception e) {
                            inProgress.setValue(false);
                            navigator.launchCaldaTraCheck();
                        }
                    }
                }
                return;
            }
            case 5: {
                ((QueueEventHandler) this.state.eventHandler).session.host.getClass();
                return;
            }
            default: {
                QueueState queueState = state;
                // The state's context is the activity given to QueueSession, so the cast holds for
                // receivers built there.
                LocalBroadcastManager registry = LocalBroadcastManager.getInstance((Activity)queueState.context);
                // Removes all seven receivers held in the state, this one included, from the
                // activity's LocalBroadcastManager.
                registry.unregisterReceiver((QueueReceiver)queueState.tokenReceiver);
                registry.unregisterReceiver((QueueReceiver)queueState.urlReceiver);
                registry.unregisterReceiver((QueueReceiver)queueState.extraState);
                registry.unregisterReceiver((QueueReceiver)queueState.resumeReceiver);
                registry.unregisterReceiver((QueueReceiver)queueState.errorReceiver);
                registry.unregisterReceiver((QueueReceiver)queueState.retryReceiver);
                registry.unregisterReceiver((QueueReceiver)queueState.closeReceiver);
                return;
            }
        }
    }
}
