/*
 * A Kotlin suspend lambda of arity two that waits on a Glide FutureTarget for a File. invoke makes
 * a fresh copy through create and at once runs invokeSuspend, which has no suspension points, so
 * the whole wait happens on the calling thread.
 */
package com.app.studio.ai.artist.avatar.maker;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Waits for the download future and returns the file, or null when it fails.
@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.RemoteImageDownloadHelper$downloadFileAsync$2", f = "RemoteImageDownloadHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FutureTarget<File> $future;

    public DownloadFileCoroutine(FutureTarget<File> future, Continuation<? super DownloadFileCoroutine> completion) {
        super(2, (Continuation) completion);
        $future = future;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            // get blocks the current thread until Glide finishes or fails; any exception,
            // interruption included, is printed and turned into a null result.
            return this.$future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadFileCoroutine($future, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DownloadFileCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
