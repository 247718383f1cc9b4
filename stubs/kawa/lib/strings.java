// Small stand-in for the Scheme runtime's strings class, with only the members this app calls.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.WrongType;

/** Scheme string operations; this module's body runs string-append. */
public final class strings extends ModuleBody {
    private static final int STRING_APPEND = 1;

    /** (string-append s ...), taking any number of char sequences. */
    public static final ModuleMethod string$Mnappend =
            new ModuleMethod(new strings(), STRING_APPEND, "string-append", -4096);

    private strings() {
    }

    /** A new string joining {@code parts}, each a CharSequence (else WrongType). */
    public static FString stringAppend(Object[] parts) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            try {
                out.append((CharSequence) parts[i]);
            } catch (ClassCastException e) {
                throw new WrongType(e, "string-append", i + 1, parts[i]);
            }
        }
        return new FString(out);
    }

    /** Runs string-append for its selector; apply0 to apply4 reach this through ModuleBody. */
    @Override
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        return proc.selector == STRING_APPEND ? stringAppend(args) : super.applyN(proc, args);
    }
}
