/*
 * Shared cancellation listener for Google Play services tasks that ignores cancellation.
 */
package app.remoteconfig;

public final class FetchNoopListener implements com.google.android.gms.tasks.OnCanceledListener {
    public static final FetchNoopListener INSTANCE = new FetchNoopListener();

    @Override
    public final void onCanceled() {
    }
}
