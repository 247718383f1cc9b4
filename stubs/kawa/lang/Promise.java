// Small stand-in for the Scheme runtime's Promise class, with only the members this app calls.
package kawa.lang;

import gnu.mapping.Procedure;

/** A delayed value: the thunk runs on the first force and its result is kept. */
public class Promise {
    private Procedure thunk;
    private boolean forced;
    private Object value;

    /** A promise of the value of {@code thunk}, called with no arguments. */
    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    /** Runs the thunk the first time and returns its (cached) value. */
    public synchronized Object force() throws Throwable {
        if (!forced) {
            Object result = thunk.apply0();
            if (!forced) {
                value = result;
                forced = true;
                thunk = null;
            }
        }
        return value;
    }
}
