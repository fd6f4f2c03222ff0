package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps WebViewFactoryProvider/WebViewProvider method calls in java.lang.reflect.Proxy instances;
 * intercepts init(...) to point the WebView's `mProvider` field back at the original provider
 */
public final class WebViewProviderHook {

    public interface InitListener {
        void onInit(WebView webView);
    }

    @SuppressWarnings("LambdaUnfriendlyMethodOverload")
    private static Object wrapProvider(final Object provider, final WebView webView, final InitListener listener) {
        try {
            Class<?> webViewProviderInterface = Class.forName("android.webkit.WebViewProvider");

            if (!webViewProviderInterface.isAssignableFrom(provider.getClass())) {
                return provider;
            }

            InvocationHandler handler = (proxy, method, args1) -> {
                // The real provider runs first, and its result is returned unchanged.
                Object result = method.invoke(provider, args1);

                if (method.getName().equals("init")) {
                    try {
                        // After init, the WebView's mProvider field is pointed back at the real
                        // provider, so later calls skip this proxy. A failure here is ignored and
                        // the listener is still told.
                        final Field mProvider = WebView.class.getDeclaredField("mProvider");
                        mProvider.setAccessible(true);
                        mProvider.set(webView, provider);
                        mProvider.setAccessible(false);
                    } catch (Exception ignore) {}

                    listener.onInit(webView);
                }

                return result;
            };

            return Proxy.newProxyInstance(
                    webViewProviderInterface.getClassLoader(),
                    new Class<?>[]{webViewProviderInterface},
                    handler);
        } catch (Throwable ignore) {
        }

        return provider;
    }

    /**
     * Replaces the static WebView factory provider with a proxy. Any reflection failure leaves the
     * factory untouched.
     */
    public static void installWebViewHook(final InitListener listener) {
        try {
            Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
            Method method = webViewFactoryClass.getDeclaredMethod("getProvider");
            method.setAccessible(true);
            final Object provider = method.invoke(null);
            // No provider means nothing to wrap.
            if (provider == null) {
                return;
            }

            final Class<?> webViewFactoryProviderInterface = Class.forName("android.webkit.WebViewFactoryProvider");

            InvocationHandler handler = (proxy, method1, args) -> {
                Object result = method1.invoke(provider, args);

                // Only createWebView results are wrapped, and only when the first argument is a
                // WebView, so each new WebView's provider reports its init.
                if (method1.getName().equals("createWebView") && result != null) {
                    Object webViewObj = args[0];
                    if (webViewObj instanceof WebView) {
                        result = wrapProvider(result, (WebView) webViewObj, listener);
                    }
                }
                return result;
            };
            Object proxyInstance = Proxy.newProxyInstance(webViewFactoryProviderInterface.getClassLoader(),
                    new Class<?>[]{webViewFactoryProviderInterface},
                    handler);

            Field sProvider = webViewFactoryClass.getDeclaredField("sProviderInstance");
            sProvider.setAccessible(true);
            // The field is static, so the receiver argument is ignored.
            sProvider.set("sProviderInstance", proxyInstance);
        } catch (Throwable ignore) {}
    }
}
