// Small stand-in for the Scheme runtime's Language class, with only the members this app calls.
package gnu.expr;

/** A source language; one of them is the current default. */
public abstract class Language {
    private static volatile Language current;

    /** Makes {@code language} the current default. */
    public static void setDefaults(Language language) {
        // This stub only stores the language; Kawa's setDefaults also sets up the global
        // environment.
        current = language;
    }
}
