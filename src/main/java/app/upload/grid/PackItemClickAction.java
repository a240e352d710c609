/*
 * Click action for one picture in the pack grid. It checks the adapter's selectionMode at click
 * time, not at bind time. In selection mode it reports the picture through onItemSelect; otherwise
 * it reports the bound position through onPositionClick. With no listener set it does nothing, and
 * it returns Unit so it can be wrapped by FunctionClickListener.
 */
package app.upload.grid;

import kotlin.Unit;

import app.avatar.model.AvatarAIPics;

public final class PackItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PackListAdapter adapter;
    public final AvatarAIPics item;
    /**
     * Captured when the holder was bound, so it reflects the list as it stood then until the item
     * is bound again.
     */
    public final int position;

    public PackItemClickAction(PackListAdapter adapter, AvatarAIPics item, int position) {
        super(0);
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        PackListAdapter packListAdapter = this.adapter;
        if (packListAdapter.selectionMode) {
            PackListAdapter.PackSelectionListener selectListener = packListAdapter.listener;
            if (selectListener != null) {
                selectListener.onItemSelect(this.item);
            }
        } else {
            PackListAdapter.PackSelectionListener packSelectionListener = packListAdapter.listener;
            if (packSelectionListener != null) {
                packSelectionListener.onPositionClick(this.position);
            }
        }
        return Unit.INSTANCE;
    }
}
