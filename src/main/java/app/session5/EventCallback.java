/*
 * Listener interface that receives user consent preferences together with an event context.
 */
package app.session5;

import app.consent4.EventContext;
import app.consent4.UserConsentPreferences;

public interface EventCallback extends BaseListener {
    void onEvent(UserConsentPreferences consentPreferences, EventContext eventContext);
}
