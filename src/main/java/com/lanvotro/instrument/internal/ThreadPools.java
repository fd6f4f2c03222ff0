package com.lanvotro.instrument.internal;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    private static final ExecutorService fixedPool = Executors.newFixedThreadPool(6);
    private static final ExecutorService singleThread = Executors.newSingleThreadExecutor();
    private static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private static android.os.Handler workerHandler;

    /**
     * Swallows every Throwable so that a failing task cannot crash the main looper, the worker
     * thread or a pool thread.
     */
    public static final class WrappedRunnable implements Runnable {
        private final Runnable workRunnable;

        public WrappedRunnable(Runnable runnable) {
            this.workRunnable = runnable;
        }

        @Override
        public final void run() {
            try {
                workRunnable.run();
            } catch (Throwable ignore) {
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(new WrappedRunnable(runnable));
    }

    public static void cancelMainCallback(WrappedRunnable task) {
        mainHandler.removeCallbacks(task);
    }

    /**
     * The wrapper is returned so callers can pass it to cancelMainCallback. removeCallbacks
     * matches this exact instance, not the inner runnable.
     */
    public static WrappedRunnable postMainDelayed(Runnable runnable, int delay){
        WrappedRunnable task = new WrappedRunnable(runnable);
        mainHandler.postDelayed(task,delay);
        return task;
    }

    /**
     * The worker HandlerThread is created on first use and then reused for all later posts.
     */
    public static synchronized void postToWorker(Runnable command) {
        if (workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();

            workerHandler = new android.os.Handler(handlerThread.getLooper());
        }

        workerHandler.post(new WrappedRunnable(command));
    }

    public static synchronized void postWorkerDelayed(Runnable command, int delay) {
        if (workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();

            workerHandler = new android.os.Handler(handlerThread.getLooper());
        }

        workerHandler.postDelayed(new WrappedRunnable(command), delay);
    }

    /**
     * Unlike the other methods, this task is not wrapped, so its exceptions reach the executor.
     */
    public static void executeOnSingleThread(Tasks.Task2 task) {
        singleThread.execute(task);
    }

    public static void executeOnPool(Runnable runnable) {
        // Six threads are shared by all pool work, so more tasks than that wait in the queue.
        fixedPool.execute(new WrappedRunnable(runnable));
    }
    /**
     * Compares the thread name, so any thread named "main" counts as the main thread.
     */
    public static boolean isMainThread() {
        return Thread.currentThread().getName().equals("main");
    }
}
