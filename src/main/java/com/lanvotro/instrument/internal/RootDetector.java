package com.lanvotro.instrument.internal;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Handle Root Device Detection
 */
public final class RootDetector {
    public static void scheduleRootCheck() {
        ThreadPools.postToWorker(new Runnable() {
            @Override
            public final void run() {
                // Runs on the worker thread because starting and reading a process blocks.
                if (isDeviceRooted()) {
                    EventLogger.log(-43, "", null);
                }
            }
        });
    }


    public static boolean isDeviceRooted() {
        return hasSuBinary();
    }

    private static boolean hasSuBinary() {
        boolean rooted = false;
        Process p = null;
        BufferedReader r = null;
        try {
            p = Runtime.getRuntime().exec(new String[] {"which", "su"});
            r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Any output line means `which` found an su binary; no output leaves rooted false.
            rooted = r.readLine() != null;
        } catch (Throwable ignore) {
        } finally {
            //noinspection EmptyCatchBlock
            try {
                if (r != null)
                    r.close();
            } catch (Throwable ignore) {}

            // The process is destroyed even when reading failed, so no child process outlives the
            // check.
            if (p != null)
                p.destroy();
        }
        return rooted;
    }
}
