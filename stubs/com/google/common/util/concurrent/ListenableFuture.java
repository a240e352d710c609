// Stand-in for Guava's com.google.common.util.concurrent.ListenableFuture (artifact
// com.google.guava:listenablefuture:1.0), which CameraX's ProcessCameraProvider.getInstance returns.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
