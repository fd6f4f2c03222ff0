package net.bribelix;

import engine.EngineConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import wm.k;

public final class ClientConfig extends EngineConfig {
    public OkHttpClient client;
    public k config;

    /**
     * The previous config value is handed to the new wrapper rather than dropped.
     */
    public final void addInterceptor(Interceptor interceptor) {
        dismiss.DismissRequest dismissRequest = new dismiss.DismissRequest(interceptor, 13);
        k function1 = this.config;
        this.config = new app.model2.SearchLambda(12, function1, dismissRequest);
    }
}
