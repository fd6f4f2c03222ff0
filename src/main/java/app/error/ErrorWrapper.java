/*
 * A result state that holds the ApiException behind a failed result as its cause.
 */
package app.error;

import results.ResultState;

public final class ErrorWrapper extends ResultState {
    public final ApiException cause;

    public ErrorWrapper(ApiException apiException) {
        this.cause = apiException;
    }
}
