package app.upload.grid;

import e.k;

import app.avatar.model.AvatarAIPics;

public final class PackItemClickAction extends e.p.b.i_2 implements e.p.a.a {
    public final PackListAdapter adapter;
    public final AvatarAIPics item;
    public final int position;

    public PackItemClickAction(PackListAdapter packListAdapter, AvatarAIPics avatarAIPics, int i2) {
        super(0);
        this.adapter = packListAdapter;
        this.item = avatarAIPics;
        this.position = i2;
    }

    @Override // e.p.a.a
    public Object a() {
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
        return k.a;
    }
}
