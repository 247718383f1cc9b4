// Small stand-in for the Scheme runtime's WrongType class, with only the members this app calls.
package gnu.mapping;

/** Thrown when a procedure gets an argument of the wrong type or a call it cannot accept. */
public class WrongType extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * A failed cast of {@code arg}, argument {@code argNo} (1-based; zero or less when it is not
     * a numbered argument) of the procedure named {@code procName}.
     */
    public WrongType(ClassCastException cause, String procName, int argNo, Object arg) {
        super(message(procName, argNo, arg), cause);
    }

    /** Argument {@code argNo} (1-based) of {@code proc} is refused. */
    public WrongType(Procedure proc, int argNo, Object arg) {
        super(message(nameOf(proc), argNo, arg));
    }

    /** {@code proc} refuses the call as a whole, for the reason given in {@code problem}. */
    public WrongType(Procedure proc, String problem) {
        super("'" + nameOf(proc) + "' " + problem);
    }

    private static String message(String procName, int argNo, Object arg) {
        String value = arg == null ? "#!null" : String.valueOf(arg);
        String where = argNo > 0 ? "argument " + argNo + " to '" + procName + "'" : "'" + procName + "'";
        return "Value '" + value + "' for " + where + " has wrong type";
    }

    private static String nameOf(Procedure proc) {
        return proc.getName() != null ? String.valueOf(proc.getName()) : proc.toString();
    }
}
