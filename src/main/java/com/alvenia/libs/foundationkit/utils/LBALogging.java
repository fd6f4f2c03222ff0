/*
 * Static logging facade that passes each call, tagged with an android.util.Log priority, to a
 * single replaceable Logger held in a static field. Until initLogger or setLogger installs a
 * Logger, and again after setLogger(null), every call is silently dropped. initLogger installs a
 * Logger that writes to Logcat and prints a throwable's stack trace as a separate entry after the
 * message.
 */
package com.alvenia.libs.foundationkit.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LBALogging {
    /**
     * Null means logging is off; each method checks it on every call because setLogger can replace
     * or remove it at any time.
     */
    private static Logger logger;

    private LBALogging() {
        // Throws so that even reflective construction fails; the class is used only through its
        // static methods.
        throw new AssertionError("no instances");
    }

    public static void d(String tag, String message) {
        if (logger != null) {
            logger.log(Log.DEBUG, tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (logger != null) {
            logger.log(Log.ERROR, tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (logger != null) {
            logger.log(Log.INFO, tag, message);
        }
    }

    public static void initLogger() {
        LBALogging.setLogger(new Logger() {
            @Override
            public void log(int level, String tag, String message) {
                Log.println(level, tag, message);
            }

            @Override
            public void log(int level, String tag, String message, Throwable e) {
                Log.println(level, tag, message);
                // Log.getStackTraceString returns an empty string for a null throwable, so in that
                // case only the message is printed.
                String stackTrace = Log.getStackTraceString(e);
                if (!TextUtils.isEmpty(stackTrace)) {
                    Log.println(level, tag, stackTrace);
                }
            }
        });
    }

    public static void setLogger(@Nullable Logger logger) {
        LBALogging.logger = logger;
    }

    public static void v(String tag, String message) {
        if (logger != null) {
            logger.log(Log.VERBOSE, tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (logger != null) {
            logger.log(Log.WARN, tag, message);
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.log(Log.DEBUG, tag, message, throwable);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.log(Log.ERROR, tag, message, throwable);
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.log(Log.INFO, tag, message, throwable);
        }
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.log(Log.VERBOSE, tag, message, throwable);
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.log(Log.WARN, tag, message, throwable);
        }
    }

    /**
     * Implementations receive a Log priority constant such as Log.DEBUG or Log.ERROR as the first
     * argument.
     */
    public interface Logger {
        void log(int priority, String tag, String message);

        void log(int priority, String tag, String message, Throwable throwable);
    }
}
