/*
 * Suspend lambda whose first resume saves the bitmap to the fragment's capture file by running a
 * BitmapSaver block on the IO dispatcher. When that block returns, it clears the activity view
 * model's saving flag and calls advance only when the block gave Boolean true.
 */
package app.avatar.ai.ui;

import android.graphics.Bitmap;

import app.avatar.capture.BitmapSaver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// Saves the shot for the current angle, then shows it for retake / next.
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAICameraFragment fragment;
    public final Bitmap bitmap;
    public int label;

    public SaveBitmapCoroutine(AvatarAICameraFragment fragment, Bitmap bitmap, Continuation<? super SaveBitmapCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label moves from 0 to 1 before suspending, so the resume after the save takes the else
        // branch with the save's result in obj.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), new BitmapSaver(this.fragment.getCaptureFile(), this.bitmap, null), this);
            // withContext suspended; invokeSuspend runs again later with the result.
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        this.fragment.activityViewModel.savingCamera(false);
        // false or a non-Boolean result skips advance, but the saving flag is still cleared; a
        // failed save throws from throwOnFailure before both.
        if (Boolean.TRUE.equals(obj)) {
            this.fragment.viewModel.advance();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapCoroutine(this.fragment, this.bitmap, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SaveBitmapCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
