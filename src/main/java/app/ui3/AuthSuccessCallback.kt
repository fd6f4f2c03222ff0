/*
 * Runs the wrapped ForgotPasswordAction whenever f is called, and ignores the result argument.
 */
package app.ui3

import app.ui5.ForgotPasswordAction

class AuthSuccessCallback(
    private val onSuccess: ForgotPasswordAction
) : Jf.w4_2() {
    override fun f(result: t.p_2) {
        onSuccess.invoke()
    }
}
