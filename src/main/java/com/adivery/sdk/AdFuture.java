package com.adivery.sdk;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A result computed on the SDK's background executor, with stages that run when it is ready.
 */
public final class AdFuture {
    /**
     * Daemon threads keep the JVM from being held open by pending ad work. The cached pool starts
     * threads as needed and reuses idle ones.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "adivery-worker");
        thread.setDaemon(true);
        return thread;
    });

    public final CompletableFuture<Object> future;

    public AdFuture(CompletableFuture<Object> future) {
        this.future = future;
    }

    public static AdFuture supply(ResultSupplier supplier) {
        return new AdFuture(CompletableFuture.supplyAsync(supplier::get, EXECUTOR));
    }

    public static AdFuture runAsync(Runnable runnable) {
        // Maps the Void result to null so every AdFuture wraps a CompletableFuture<Object>.
        return new AdFuture(CompletableFuture.runAsync(runnable, EXECUTOR).thenApply(unused -> null));
    }

    public AdFuture thenApply(ResultMapper mapper) {
        // The mapper runs only on success; a failure passes through unchanged.
        return new AdFuture(future.thenApply(mapper::apply));
    }

    /**
     * The mapper gets the failure (a CompletionException around its cause) and gives the result
     * in its place, or throws to keep the future failed.
     */
    public AdFuture exceptionally(ResultMapper mapper) {
        return new AdFuture(future.exceptionally(mapper::apply));
    }

    /**
     * Waits for the result; a failure comes as an ExecutionException around its cause.
     */
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }
}
