/*
 * Single-method callback that receives a RequestResult.
 */
package app.consent;

import app.results.RequestResult;

public interface ResultCallback {
    void onResult(RequestResult result);
}
