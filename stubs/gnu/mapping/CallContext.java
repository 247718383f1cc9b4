// Small stand-in for the Scheme runtime's CallContext class, with only the members this app calls.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/** Per-thread call state: the output consumer and the slots a match method fills in. */
public class CallContext {
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

    /** Where module bodies write their results; starts as the discarding consumer. */
    public Consumer consumer = VoidConsumer.instance;
    /** Arguments recorded by the last successful match. */
    public Object value1, value2, value3, value4;
    /** Procedure recorded by the last successful match. */
    public Procedure proc;
    /** Argument count recorded by the last successful match. */
    public int pc;

    private CallContext() {
    }

    /** The context of the current thread, created on first use. */
    public static CallContext getInstance() {
        return CURRENT.get();
    }
}
