/*
 * Builds one queue session for an activity out of three parts. A QueueEngine performs the request,
 * and a Store routes its results back through a QueueEventHandler. A QueueState holds seven
 * kind-tagged receivers plus the context, handler and options. start claims the engine's running
 * flag so runs cannot overlap. It then hands control to a ConnectionChecker, which waits for a
 * connection before starting the engine.
 */
package solronor;

import app.util.WebViewConfig;

import contacts.Store;

import signinscreen.SignInErrorHandler;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

public final class QueueSession {
    public final SignInErrorHandler host;
    public final QueueState state;
    public final QueueEngine queueRequest;

    public QueueSession(Activity activity, String configId, String username, SignInErrorHandler host) {
        SignupViewModel options = new SignupViewModel();
        options.enabled = true;
        options.text = "";
        // Copies the platform WebView user agent into a static field; the same assignment is
        // repeated further down.
        WebViewConfig.userAgent = new WebView(activity).getSettings().getUserAgentString();
        this.host = host;
        QueueEventHandler eventHandler = new QueueEventHandler(this);
        // RedirectTask later reads the store's primary, secondary and tertiary values as this
        // handler, a string and this session.
        Store store = new Store(this, eventHandler, options.text, 3);
        this.queueRequest = new QueueEngine(activity, configId, username, store);
        QueueState queueState = new QueueState();
        // Every receiver shares this one state object and is told apart only by its kind number.
        queueState.tokenReceiver = new QueueReceiver(queueState, 0);
        queueState.errorReceiver = new QueueReceiver(queueState, 1);
        queueState.urlReceiver = new QueueReceiver(queueState, 2);
        queueState.resumeReceiver = new QueueReceiver(queueState, 3);
        queueState.retryReceiver = new QueueReceiver(queueState, 4);
        queueState.closeReceiver = new QueueReceiver(queueState, 5);
        queueState.extraState = new QueueReceiver(queueState, 6);
        WebViewConfig.userAgent = new WebView(activity).getSettings().getUserAgentString();
        queueState.activity = activity;
        queueState.eventHandler = eventHandler;
        queueState.context = activity;
        queueState.config = options;
        this.state = queueState;
    }

    public final void start() throws QueueException {
        QueueEngine engine = this.queueRequest;
        // getAndSet checks and claims the flag in one atomic step, so two calls cannot both
        // proceed. ConnectionChecker or RedirectTask clears it again.
        if (engine.running.getAndSet(true)) {
            throw new QueueException("Request is already in progress");
        } else {
            engine.connectionChecker = new ConnectionChecker(engine, 1);
            // new Handler() binds to the calling thread's Looper, so start needs a thread that has
            // one. Offline rechecks are posted back to that thread.
            engine.handler = new Handler();
            // The first connectivity check runs synchronously on the caller's thread.
            engine.connectionChecker.run();
            return;
        }
    }
}
