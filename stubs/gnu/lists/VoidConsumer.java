// Small stand-in for the Scheme runtime's VoidConsumer class, with only the members this app calls.
package gnu.lists;

/** A consumer that drops everything written to it. */
public final class VoidConsumer implements Consumer {
    /** The shared instance. */
    public static final VoidConsumer instance = new VoidConsumer();

    private VoidConsumer() {
    }

    /** Discards {@code v}. */
    @Override
    public void writeObject(Object v) {
    }
}
