// Small stand-in for the Scheme runtime's misc class, with only the members this app calls.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

/** Symbol conversions and force. */
public final class misc {
    private misc() {
    }

    /** (symbol->string symbol): the symbol's name. */
    public static String symbol$To$String(Symbol symbol) {
        return symbol.getName();
    }

    /** (string->symbol string): the interned simple symbol of that name. */
    public static SimpleSymbol string$To$Symbol(CharSequence name) {
        return (SimpleSymbol) new SimpleSymbol(name.toString()).readResolve();
    }

    /** (force value): the value of a promise, forcing it if needed; any other value as it is. */
    public static Object force(Object value) throws Throwable {
        return value instanceof Promise ? ((Promise) value).force() : value;
    }
}
