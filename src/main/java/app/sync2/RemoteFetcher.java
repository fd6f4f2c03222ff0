/*
 * Supplies a config store and fetches with a context, request options and a body; fetch may throw
 * the checked ErrorThrower.
 */
package app.sync2;

import android.content.Context;

import bj.ConfigStore;

import errors.ErrorThrower;

import app.messaging.RequestOptions;

import requests.RequestBody;

public interface RemoteFetcher {
    ConfigStore getConfig();

    Object fetch(Context context, RequestOptions requestOptions, RequestBody requestBody) throws ErrorThrower;
}
