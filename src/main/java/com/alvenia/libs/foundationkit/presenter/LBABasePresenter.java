/*
 * Base presenter that binds a view, holds RxJava subscriptions, and can detach the view without
 * nulling the field. takeView wraps the view in a dynamic proxy over its interfaces, makes sure a
 * live CompositeDisposable exists, and then calls the onViewReceived hook. dropView runs
 * onDropView, which clears subscriptions, and then turns off the proxy's handler. After that,
 * calls on the view do nothing and return default values instead of reaching the old view.
 */
package com.alvenia.libs.foundationkit.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class LBABasePresenter<V> {

    /**
     * Holds the proxy, not the raw view, whenever a proxy could be built, and dropView leaves it
     * set, so getView stays non-null after a drop.
     */
    protected V view = null;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Assigned only when a proxy is built.
     */
    private ViewInvocationWrapper viewWrapper;

    /**
     * Proxy.newProxyInstance needs interfaces, so the proxy is built from every interface the
     * view's class hierarchy implements. If there are none, or the proxy cannot be made, the raw
     * view is used and dropView() cannot neutralize it.
     */
    private V obtainedWrappedView(V view) {
        if (view == null) {
            // Fails before any field changes, so a null view leaves the presenter as it was.
            throw new NullPointerException("View in " + this.getClass().getSimpleName() + " cannot be null");
        }

        Class clazz = view.getClass();
        Class<?>[] interfaces = collectInterfaces(clazz);
        if (interfaces.length == 0) {
            return view;
        }
        try {
            viewWrapper = new ViewInvocationWrapper(view);
            // The unchecked cast succeeds because generics are erased; the proxy implements the
            // view's interfaces but is not an instance of its class.
            return (V) Proxy.newProxyInstance(clazz.getClassLoader(), interfaces, viewWrapper);
        } catch (IllegalArgumentException e) {
            //should not crash the app for dynamically generated wrapper
        }
        return view;
    }

    private static Class<?>[] collectInterfaces(Class<?> clazz) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // Walks up the superclass chain because getInterfaces lists only interfaces a class
        // declares directly; the LinkedHashSet drops repeats, which newProxyInstance would reject
        // with IllegalArgumentException.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Collections.addAll(interfaces, c.getInterfaces());
        }
        return interfaces.toArray(new Class<?>[0]);
    }

    public void dropView() {
        onDropView();
        if (viewWrapper != null) {
            viewWrapper.dropView();
        }
    }

    @Nullable
    protected V getView() {
        return view;
    }

    protected void initiateSubscription() {
        // A disposed CompositeDisposable accepts no new disposables, so a fresh one is made;
        // onDropView only clears, so the same container is normally reused.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    protected boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * clear rather than dispose keeps the container usable for the next takeView.
     */
    protected void onDropView() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    protected void onViewReceived() {

    }

    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    public void saveInstanceState(Bundle outState) {

    }

    public void takeView(V view) {
        // Order matters: by the time onViewReceived runs, the view field already holds the wrapper
        // and subscriptions can be added.
        this.view = obtainedWrappedView(view);
        initiateSubscription();
        onViewReceived();
    }
}
