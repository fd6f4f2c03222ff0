// Stand-in for the product-reviews SDK's set-up (the app names it com.valdelio.bvandroidsdk), which no registry here
// serves. Only the members the app calls. It holds the client name, the environment and the conversations key that
// BVConversationsClient sends; the reviews server is the stand-in server of the system property "standin.url".
package com.valdelio.bvandroidsdk;

import android.app.Application;

public final class BVSDK {

    private static volatile BVSDK instance;

    private final String clientId;
    private final BazaarEnvironment environment;
    private final String apiKeyConversations;

    private BVSDK(Builder builder) {
        this.clientId = builder.clientId;
        this.environment = builder.environment;
        this.apiKeyConversations = builder.apiKeyConversations;
    }

    public static Builder builder(Application application, String clientId) {
        return new Builder(clientId);
    }

    /** The SDK built last; throws if none was built, as the SDK does. */
    public static BVSDK getInstance() {
        if (instance == null) throw new IllegalStateException("BVSDK has not been built");
        return instance;
    }

    public String getClientId() {
        return clientId;
    }

    public BazaarEnvironment getEnvironment() {
        return environment;
    }

    public String getApiKeyConversations() {
        return apiKeyConversations;
    }

    /** The reviews server's base URL, without a trailing slash; null when none is set. */
    String baseUrl() {
        String base = System.getProperty("standin.url");
        return base == null ? null : base.replaceAll("/+$", "");
    }

    public static final class Builder {
        private final String clientId;
        private BazaarEnvironment environment = BazaarEnvironment.STAGING;
        private String apiKeyConversations = "";

        private Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder bazaarEnvironment(BazaarEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public Builder apiKeyConversations(String key) {
            this.apiKeyConversations = key;
            return this;
        }

        public BVSDK build() {
            instance = new BVSDK(this);
            return instance;
        }
    }
}
