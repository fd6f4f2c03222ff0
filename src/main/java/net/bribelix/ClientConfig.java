/*
 * Holds an OkHttp client and a configuration function; each addInterceptor call wraps the current
 * function, so earlier ones are kept inside the new one.
 */
package net.bribelix;

import engine.EngineConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

public final class ClientConfig extends EngineConfig {
    public OkHttpClient client;
    public Function1 config;

    public final void addInterceptor(Interceptor interceptor) {
        dismiss.DismissRequest dismissRequest = new dismiss.DismissRequest(interceptor, 13);
        Function1 function1 = this.config;
        // The previous function, possibly null, is passed into the new wrapper rather than
        // dropped.
        this.config = new app.model2.SearchLambda(12, function1, dismissRequest);
    }
}
