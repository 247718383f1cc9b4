// Small stand-in for the Scheme runtime's Consumer interface, with only the members this app calls.
package gnu.lists;

/** A sink for values produced by a module body. */
public interface Consumer {
    /** Takes one value. */
    void writeObject(Object v);
}
