/*
 * Rebuilds the $this_apply mediator's value whenever the source list of photo path strings
 * changes. Each path is mapped in order to a new PhotoWrapper, and the result is posted as a fresh
 * mutable list.
 */
package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Wraps every photo path of the changed photo list
 */
public final class PhotoListObserver implements Observer {
    public final MediatorLiveData $this_apply;

    public PhotoListObserver(MediatorLiveData $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        List photoList = (List) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // A null list throws here, before anything is posted.
        Intrinsics.checkNotNullExpressionValue(photoList, "photoList");
        // The capacity is the list's own size, since a List is a Collection; the 10 applies only
        // to iterables that are not collections.
        ArrayList photoWrappers = new ArrayList(CollectionsKt.collectionSizeOrDefault(photoList, 10));
        Iterator it = photoList.iterator();
        while (it.hasNext()) {
            photoWrappers.add(new AvatarAIPhotoSelectViewModel.PhotoWrapper((String) it.next(), false, 2));
        }
        liveData.setValue(CollectionsKt.toMutableList(photoWrappers));
    }
}
