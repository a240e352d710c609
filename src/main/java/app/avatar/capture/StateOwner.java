package app.avatar.capture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle owner whose state is set to INITIALIZED on creation.
 */
public final class StateOwner implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public StateOwner() {
        final Lifecycle.State initialState = Lifecycle.State.INITIALIZED;

        //init lifecycle state
        registry.setCurrentState(initialState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
