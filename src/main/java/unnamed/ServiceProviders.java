/*
 * Supplies the coroutine exception-handler and main-dispatcher providers as fixed one-element
 * iterators, each building one Android implementation directly instead of looking it up.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

// Fixed provider lists for the coroutine service interfaces.
public final class ServiceProviders {
    public static Iterator loadExceptionHandlers() {
        try {
            // The list from Arrays.asList is fixed-size, so the iterator's remove is unsupported.
            return Arrays.asList((CoroutineExceptionHandler) new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable e) {
            // Catching Throwable turns any construction failure, errors included, into the error a
            // service lookup raises.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList((MainDispatcherFactory) new AndroidDispatcherFactory()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
