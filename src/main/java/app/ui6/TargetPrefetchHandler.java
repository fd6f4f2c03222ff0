/*
 * Handles prefetch responses. parseResponse turns an HTTP status and body into a TargetPayload,
 * and e logs each callback string at debug level. The two methods share no state.
 */
package app.ui6;

import app.json.JsonValue;
import app.log.Logger;
import app.logging.LogConfig;
import app.logging.LogLevel;
import app.logging.LogSystem;
import app.logging.LogTags;
import app.network.PrefetchCallback;
import app.target.TargetPayload;
import app.target.TargetPayloadFactory;
import app.util.PromoUtils2;

import java.util.LinkedHashMap;

public final class TargetPrefetchHandler implements com.adobe.marketing.mobile.a_2, PrefetchCallback {
    @Override
    public Object parseResponse(int i, LinkedHashMap linkedHashMap, String str) {
        // A status that PromoUtils2.isHttpSuccess rejects, or a body for which JsonValue.parse
        // returns null, yields null rather than an exception. The headers map plays no part in the
        // result.
        boolean success = PromoUtils2.isHttpSuccess(i);
        TargetPayload targetPayload = null;
        if (success) {
            JsonValue json = JsonValue.parse(str);
            if (json != null) {
                targetPayload = TargetPayloadFactory.create(json);
            }
        }
        return targetPayload;
    }

    @Override
    public void e(Object obj) {
        String str = (String) obj;
        Logger logger = LogSystem.instance;
        String message = "ADOBE_TARGET_ANDROID_WALLET:  Prefetch Callback: " + str;
        logger.getClass();
        String tag = LogTags.TAG;
        LogLevel level = LogLevel.Debug;
        // The message is written only when the configured level compares at or below Debug. For
        // example, a configured level of Debug logs it.
        if (((LogConfig) logger.config).level.compareTo(level) <= 0) {
            logger.log(level, tag, message, null);
        }
    }
}
