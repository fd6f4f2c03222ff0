/*
 * Stand-in for the older app's native key library ("secure-keys", not in the tree): a Robolectric shadow of
 * ApiKeyManager that loads no library and holds no keys, so each key it is asked for is empty. The stand-in
 * servers ask for none.
 */
package standin;

import com.dorsazo.bbw.bbw_mobile_application.common.utils.ApiKeyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ApiKeyManager.class)
public class SecureKeysStandIn {
    @Implementation protected static void __staticInitializer__() { }
    @Implementation protected String getBazaarKey(String publicKey) { return ""; }
    @Implementation protected String getTestFairySdk() { return ""; }
    @Implementation protected String getDwClientId() { return ""; }
    @Implementation protected String getWebID() { return ""; }
    @Implementation protected String getWebCode() { return ""; }
    @Implementation protected String getBondClientId(String storePublickey) { return ""; }
    @Implementation protected String getBondClientSecret(String storePublickey) { return ""; }
    @Implementation protected String getSalesForceEmailClientId() { return ""; }
    @Implementation protected String getSalesForceEmailClientSecret() { return ""; }
}
