/*
 * Builds one shared SignInHelper when the class loads and registers it with a UiUtils instance
 * under the name "SignIn.API" in an ApiDefinition.
 */
package app.auth3;

import app.signin.SignInHelper;

import app.support2.UiUtils;

import apis.ApiDefinition;

import com.google.android.gms.common.api.Scope;

public abstract class AuthConstants {
    public static final SignInHelper SIGN_IN_HELPER;
    static {
        UiUtils utils = new UiUtils(18);
        SIGN_IN_HELPER = new SignInHelper(3);
        // The profile and email Scope objects are created with the value 1 and are not kept in any
        // field.
        new Scope(1, "profile");
        new Scope(1, "email");
        new ApiDefinition(
                "SignIn.API",
                SIGN_IN_HELPER,
                utils
        );
    }
}
