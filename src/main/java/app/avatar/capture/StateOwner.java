package app.avatar.capture;

import b.r.q;
import b.r.s;

/**
 * Lifecycle owner whose state is set to INITIALIZED on creation.
 */
public final class StateOwner implements q {
    public final s registry = new s(this);

    public StateOwner() {
        final b.r.k.b_2 initialState = b.r.k.b_2.INITIALIZED;

        //init lifecycle state
        registry.e("setCurrentState");
        registry.h(initialState);
    }

    @Override
    public b.r.k a() {
        return registry;
    }
}
