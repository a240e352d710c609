/*
 * Observer that sets a Boolean mediator to true when the incoming value is true or the view
 * model's avatarTaskStatus currently equals ViewState.Loading, and to false otherwise. A null
 * incoming value counts as not true. The task status is read only when this observer fires, so a
 * status change alone does not update the mediator.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSubscribeObserver implements Observer {
    public final MediatorLiveData $this_apply;
    public final AvatarAIViewModel this$0;

    public ShowSubscribeObserver(MediatorLiveData mediator, AvatarAIViewModel avatarAIViewModel) {
        this.$this_apply = mediator;
        this.this$0 = avatarAIViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MediatorLiveData $this_apply = this.$this_apply;
        AvatarAIViewModel this$0 = this.this$0;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this_apply.setValue(Intrinsics.areEqual(it, (Object) true) || Intrinsics.areEqual(this$0.avatarTaskStatus.getValue(), ViewState.Loading.INSTANCE));
    }
}
