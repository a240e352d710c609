/*
 * Closes the subscription screen once the observed flag turns true, setting RESULT_OK first so the
 * caller sees success. Null or false leaves the activity open.
 */
package app.avatar.ai.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFinishObserver implements Observer {
    public final SubscribePriceFragment fragment;

    public ResultFinishObserver(SubscribePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        Boolean provisioned = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (provisioned != null) {
            if (provisioned.booleanValue()) {
                // setResult is called before finish, so the result is set by the time the activity
                // closes.
                fragment.requireActivity().setResult(Activity.RESULT_OK);
                fragment.requireActivity().finish();
            }
        }
    }
}
