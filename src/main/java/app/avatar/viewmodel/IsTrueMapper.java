/*
 * Turns a Boolean into a new LiveData that holds true only when the input is exactly true. Null
 * and false both give false, so a switchMap using it always emits a non-null value.
 */
package app.avatar.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class IsTrueMapper implements Function<Boolean, LiveData<Boolean>> {
    public static final IsTrueMapper INSTANCE = new IsTrueMapper();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Boolean> apply(Boolean obj) {
        Boolean it = obj;
        MutableLiveData result = new MutableLiveData();
        result.setValue(Intrinsics.areEqual(it, (Object) true));
        return result;
    }
}
