package app.avatar.capture;

/**
 * The one-shot container
 *
 * @param <T> the type of stored object
 */
public class OneShot<T> {
    /**
     * The object that we should take.
     */
    public final T value;

    /**
     * Whether this object is already taken.
     */
    public boolean consumed = false;

    /**
     * Creates a container for the given value.
     */
    public OneShot(T value) {
        this.value = value;
    }

    /**
     * Returns the value on the first call and null on every later call.
     *
     * @return the value on the first function call.
     */
    public final T take() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return value;
    }
}
