/*
 * Runnable that carries one of five unrelated jobs, chosen by the constructor used and recorded in
 * kind, with its arguments kept in four untyped fields. Kind 0 finishes a queue request by
 * adjusting the URL, reading a waiting-room status from the token and routing on it. Kind 1 fills
 * a QueueState with locale, region and id data and sends it through a callback. Kind 2 removes a
 * browser-service subscription, and kind 3 runs a job while blocking, reporting any failure. The
 * remaining kind refreshes a menu and dispatches a submenu item.
 */
package solronor;

import app.bridge.MultiHandler;
import app.compat.LocaleDefaults;
import app.compat.StubPlatformAdapter;
import app.dispatch.LocaleSetBuilder;
import app.overlay.AutofillManagerHolder;
import app.preview.TargetPreviewDelegate;
import app.process.ProcessTask;
import app.sdk2.LocaleListAccessor;
import app.sdk2.LocaleListWrapper;
import app.support.LifecycleAndScrollUtils;
import app.support.TextLayoutUtils;
import app.util.ButtonLambda;
import app.util.FullAsset;
import app.util.ItemState;
import app.util.SessionConfig;
import app.shop.ui.VideoItem;
import app.adapter.TaggedAdapter;
import app.context.ContextElement;
import app.context.ContextKey;
import app.coroutines.CoroutineLauncher;
import app.coroutine.ResultCallback;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.ParentJob;
import app.job.JobCallback;
import app.menu.MenuBuilderHost;
import app.menu.MenuItemData;
import app.menu.MenuItemHolder;
import app.menu.MenuStateHolder;
import app.support2.UiUtils;
import contacts.Store;
import caldatra.AppNavigator;
import signin.ResultMapper;
import signinscreen.SignInErrorHandler;
import search.ui.SearchUiKt;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Messenger;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import dispatch.ValueHolder;
import app.utils.UrlUtils;

public final class RedirectTask implements Runnable {
    public final Object source;
    public final Object target;
    public final int kind;
    public final Object extra;
    public final Object input;

    public RedirectTask(FullAsset asset, VideoItem item, ItemState itemState, String value) {
        this.kind = 1;
        this.target = asset;
        this.extra = item;
        this.source = itemState;
        this.input = value;
    }

    public RedirectTask(ContextElement context, ResultCallback callback, ChildJob childJob, ParentJob parentJob) {
        this.kind = 3;
        this.input = context;
        this.target = callback;
        this.extra = childJob;
        this.source = parentJob;
    }

    public RedirectTask(MultiHandler handler, String url, String s, int i, String value, String token) {
        this.kind = 0;
        this.source = handler;
        this.input = url;
        this.target = value;
        this.extra = token;
    }

    public RedirectTask(TaggedAdapter adapter, MenuItemHolder menuInfo, MenuItemData item, MenuBuilderHost menu) {
        this.kind = 4;
        this.source = adapter;
        this.input = menuInfo;
        this.target = item;
        this.extra = menu;
    }

    public RedirectTask(AutofillManagerHolder serviceBinder, TargetPreviewDelegate callbacks, String id, IBinder token) {
        this.kind = 2;
        this.source = serviceBinder;
        this.target = callbacks;
        this.input = id;
        this.extra = token;
    }

    @Override
    public final void run() {
        // index is used only by the locale loop in kind 1.
        int index = 0;
        // Redirect type: 1 unknown, 2 queue, 3 safetynet, 4 afterevent, 5 disabled, 6 directLink, 7 idle
        int redirectType = 1;
        switch (this.kind) {
            case 0: {
                MultiHandler handler = (MultiHandler) source;
                RequestConfig config = (RequestConfig) handler.config;
                String url = (String) input;
                boolean matches = false;
                String domain;
                // Domain matching needs both a URL and a configured domain; otherwise matches
                // stays false and the URL is kept as given.
                if ((url != null) && ((domain = config.domain) != null)) {
                    matches = UriUtils.matchesDomain(Uri.parse(url), domain);
                }
                RequestConfig requestConfig = (RequestConfig) handler.config;
                if (matches) {
                    String requestDomain = requestConfig.domain;
                    try {
                        // On a match the request domain is added as a query parameter. If that
                        // throws, the URL is reparsed and used without it.
                        url = UriUtils.appendQueryParam(Uri.parse(url), requestDomain).toString();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        url = Uri.parse(url).toString();
                    }
                }
                QueueEngine engine = (QueueEngine) requestConfig.owner.engine;
                engine.getClass();
                String token = (String) this.extra;
                // A missing or empty token counts as being in the queue (type 2).
                if (token == null || token.isEmpty()) {
                    redirectType = 2;
                } else {
                    Matcher matcher = QueueEngine.statusPattern.matcher(token);
                    // If the status pattern is not found, the type stays 1 after the log line.
                    if (!matcher.find()) {
                        Log.e("QueueEngine", "Waiting room status not found in the token: " + token);
                    } else {
                        String status = matcher.group(0);
                        if (status.length() > 0) {
                            // Strips the markers around the status, so a matched ~rt_queue~ would
                            // become queue.
                            status = status.replace("~rt_", "").replace("~", "");
                        } else {
                            status = "";
                        }
                        if (status == null) {
                            throw new NullPointerException("Name is null");
                        }
                        // unknown keeps type 1, and only the six other listed names map to types.
                        // Any other name throws IllegalArgumentException.
                        if (!status.equals("unknown")) {
                            if (status.equals("queue")) {
                                redirectType = 2;
                            } else if (status.equals("safetynet")) {
                                redirectType = 3;
                            } else if (status.equals("afterevent")) {
                                redirectType = 4;
                            } else if (status.equals("disabled")) {
                                redirectType = 5;
                            } else if (status.equals("directLink")) {
                                redirectType = 6;
                            } else if (status.equals("idle")) {
                                redirectType = 7;
                            } else {
                                throw new IllegalArgumentException("No enum constant com.queue_it.androidsdk.RedirectType." + status);
                            }
                        }
                    }
                }
                // Carries the final URL as tag and the target string as prefix into the
                // ProcessTask below.
                LogTag redirect = new LogTag(token, redirectType, url, (String) target);
                Store store = engine.store;
                store.getClass();
                QueueEventHandler eventHandler = (QueueEventHandler) store.primary;
                // Safetynet runs the same expiry flow that a token broadcast does.
                if (redirectType == 3) {
                    eventHandler.dispatchEvent(new StubPlatformAdapter());
                } else if (redirectType == 5 || redirectType == 4 || redirectType == 7) {
                    new UiUtils(2);
                    SignInErrorHandler host = eventHandler.session.host;
                    SearchUiKt.updateState(host.inProgress, false);
                    host.navigator.launchCaldaTraCheck();
                } else {
                    // Queue, directLink and unknown update the navigator's state flow and stop its
                    // session job. They then post a ProcessTask with zero delay, which runs on a
                    // later pass of this thread's looper.
                    QueueSession session = (QueueSession) store.tertiary;
                    session.getClass();
                    QueueState state = session.state;
                    SignInErrorHandler errorHandler = ((QueueEventHandler) state.eventHandler).session.host;
                    errorHandler.getClass();
                    ResultMapper mapper = new ResultMapper(20);
                    AppNavigator navigator = errorHandler.navigator;
                    TextLayoutUtils.updateState(navigator.stateFlow, mapper);
                    LifecycleAndScrollUtils.dispatchOnStop(navigator.sessionJob);
                    new Handler().postDelayed(new ProcessTask(state, redirect, (String) store.secondary, false, 2), 0);
                } 
                // Every path that reaches here clears running, so the session can be started
                // again.
                engine.running.set(false);
                engine.running.set(false);
                return;
            }
            case 1: {
                FullAsset asset = (FullAsset) target;
                VideoItem item = (VideoItem) extra;
                ItemState itemState = (ItemState) source;
                String value = (String) input;
                asset.getClass();
                ValueHolder holder = (ValueHolder) item.holder;
                // The item state is stored on the item's holder before the result is built.
                holder.value = itemState;
                SessionConfig sessionConfig = (SessionConfig) holder.config;
                String region = "NA";
                // Region falls back to NA when there is no session config or its region is null or
                // empty. A non-empty region is first passed to UrlUtils.validate.
                if (sessionConfig != null && (region = sessionConfig.region) != null && !region.isEmpty()) {
                        UrlUtils.validate(region);
                } else {
                    region = "NA";
                }
                QueueState state = new QueueState();
                state.context = asset.context;
                state.eventHandler = asset.eventHandler;
                ButtonLambda languages = null;
                // The language set is built once under a class lock and cached in
                // FullAsset.cachedLambda. Later tasks reuse it without reading the system locales
                // again.
                synchronized(FullAsset.class) {
                    if (FullAsset.cachedLambda == null) {
                        LocaleList localeList = android.content.res.Resources.getSystem().getConfiguration().getLocales();
                        LocaleListAccessor locales = new LocaleListAccessor(new LocaleListWrapper(localeList));
                        LocaleSetBuilder builder = new LocaleSetBuilder();
                        // Adds each system locale's language tag in the system's order.
                        for (; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            LogTag logTag = LocaleDefaults.logTag;
                            builder.add(locale.toLanguageTag());
                        }
                        languages = builder.build();
                        FullAsset.cachedLambda = languages;
                    } else {
                        languages = FullAsset.cachedLambda;
                    }
                }
                // The state fields serve as plain slots here, holding languages, a true flag,
                // region, the value string, an id and the number 10.
                state.tokenReceiver = languages;
                state.resumeReceiver = true;
                state.activity = region;
                state.config = value;
                String id = null;
                // The id is the task's result once the task has succeeded; otherwise the provider
                // supplies it.
                if (asset.task.isSuccessful()) {
                    id = (String) asset.task.getResult();
                } else {
                    id = asset.provider.get();
                }
                state.errorReceiver = id;
                state.closeReceiver = 10;
                state.extraState = asset.extraState;
                item.result = state;
                // The filled state rides on the item into the asset's callback.
                asset.callback.send(item);
                return;
            }
            case 2: {
                IBinder binder = ((Messenger) ((TargetPreviewDelegate) target).target).getBinder();
                AutofillManagerHolder serviceBinder = (AutofillManagerHolder) source;
                // Connections are keyed by the callback's binder, so only the same callback that
                // registered can be found.
                T3.l_2 connection = (T3.l_2) ((T3.t_2) serviceBinder.browserService).e.get(binder);
                String id = (String) input;
                if (connection == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + id);
                } else {
                    T3.t_2 service = (T3.t_2) serviceBinder.browserService;
                    service.getClass();
                    HashMap subscriptions = connection.f;
                    IBinder token = (IBinder) extra;
                    boolean removed = false;
                    try {
                        // A null token removes every subscription for the id. Otherwise only
                        // entries holding that exact token object are removed, compared by
                        // reference.
                        if (token == null) {
                            removed = (subscriptions.remove(id) != null);
                        } else {
                            List list = (List) subscriptions.get(id);
                            if (list != null) {
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    if (token == ((Y1.b_2)iterator.next()).a) {
                                        iterator.remove();
                                        removed = true;
                                    }
                                }
                                // An id whose list ends up empty is dropped from the map entirely.
                                if (list.size() == 0) {
                                    subscriptions.remove(id);
                                }
                            }
                        }
                    } finally {
                        service.f = null;
                    }
                    // The warning covers both an id with no list and a list with no entry for the
                    // token.
                    if (!removed) {
                        Log.w("MBServiceCompat", "removeSubscription called for " + id + " which is not subscribed");
                    }
                }
                return;
            }
            case 3: {
                ResultCallback callback = (ResultCallback) target;
                try {
                    // Removes the context's KEY element, then blocks this thread until the
                    // JobCallback completes. Any throwable, errors included, goes to callback.fail
                    // instead of propagating.
                    CoroutineLauncher.runBlocking(((ContextElement)input).minusKey(ContextKey.KEY), new JobCallback((ChildJob) extra, callback, (ParentJob) source, null));
                } catch (Throwable throwable) {
                    callback.fail(throwable);
                }
                return;
            }
            default: {
                MenuItemHolder menuInfo = (MenuItemHolder) input;
                TaggedAdapter adapter;
                // Suppression is switched on around notifyChange so the menu refresh is not
                // reported back, then switched off again.
                if (menuInfo != null) {
                    adapter = (TaggedAdapter) source;
                    ((MenuStateHolder) adapter.target).suppressed = true;
                    menuInfo.menu.notifyChange(false);
                    ((MenuStateHolder) adapter.target).suppressed = false;
                }
                MenuItemData item = (MenuItemData) target;
                // Only an enabled item that has a submenu is dispatched, with flag 4; any other
                // item ends the task with no action.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilderHost) extra).dispatch(item, null, 4);
                    return;
                }
                return;
            }
        }
    }
}
