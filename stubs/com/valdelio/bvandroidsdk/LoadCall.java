// Stand-in for the product-reviews SDK's prepared request (see BVSDK): loadSync sends it and reads the answer,
// blocking the calling thread.
package com.valdelio.bvandroidsdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class LoadCall<T> {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .create();

    private final BVSDK sdk;
    private final String method;
    private final String path;
    private final Map<String, String> parameters;
    private final Class<T> type;

    LoadCall(BVSDK sdk, String path, Map<String, String> parameters, Class<T> type) {
        this(sdk, "GET", path, parameters, type);
    }

    /** A request sent with [method]; its parameters go in the query string either way. */
    LoadCall(BVSDK sdk, String method, String path, Map<String, String> parameters, Class<T> type) {
        this.sdk = sdk;
        this.method = method;
        this.path = path;
        this.parameters = parameters;
        this.type = type;
    }

    public T loadSync() throws BazaarException {
        String base = sdk.baseUrl();
        if (base == null) throw new BazaarException("No reviews server is set");
        StringBuilder url = new StringBuilder(base).append('/').append(path)
                .append("?apiversion=5.4&passkey=").append(encode(sdk.getApiKeyConversations()));
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            url.append('&').append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method);
            try {
                int status = connection.getResponseCode();
                if (status / 100 != 2) throw new BazaarException("Reviews server answered " + status);
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JsonObject json = GSON.fromJson(body, JsonObject.class);
                if (json != null && json.has("HasErrors") && json.get("HasErrors").getAsBoolean()) {
                    throw new BazaarException("Reviews server reported errors: " + json.get("Errors"));
                }
                return GSON.fromJson(json, type);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            throw new BazaarException("Reviews request failed", e);
        }
    }

    /** Sends the request on a thread of its own and answers the callback there. */
    public void loadAsync(ConversationsDisplayCallback<? super T> callback) {
        answer(this::loadSync, callback);
    }

    interface Load<T> {
        T load() throws BazaarException;
    }

    static <T> void answer(Load<T> load, ConversationsDisplayCallback<? super T> callback) {
        new Thread(() -> {
            T response;
            try {
                response = load.load();
            } catch (BazaarException e) {
                callback.onFailure(new ConversationsException(e.getMessage(), e));
                return;
            }
            callback.onSuccess(response);
        }).start();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
