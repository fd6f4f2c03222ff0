// Stand-in for the session replay SDK's task types (see ViewCaptureConfig): a task that its single-thread executor runs.
package com.lanvotro.instrument.internal;

public final class Tasks {
    public abstract static class Task2 implements Runnable {
    }
}
