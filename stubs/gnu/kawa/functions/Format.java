// Small stand-in for the Scheme runtime's Format class, with only the members this app calls.
package gnu.kawa.functions;

/** Scheme-style string formatting with the ~A, ~~ and ~% directives. */
public final class Format {
    private Format() {
    }

    /**
     * Formats {@code fmtAndArgs[arg]} (the format string; callers pass 0) with the elements after
     * it as arguments: ~A (or ~a) inserts the next argument's display form (strings as they are,
     * null as #!null, anything else by toString), ~~ a tilde and ~% a newline.
     */
    public static String formatToString(int arg, Object[] fmtAndArgs) {
        String format = fmtAndArgs[arg].toString();
        int next = arg + 1;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '~') {
                out.append(c);
                continue;
            }
            if (++i == format.length()) {
                throw new IllegalArgumentException("format string ends with ~: " + format);
            }
            char directive = format.charAt(i);
            if (directive == 'A' || directive == 'a') {
                if (next >= fmtAndArgs.length) {
                    throw new IllegalArgumentException("too few arguments for format: " + format);
                }
                Object value = fmtAndArgs[next++];
                out.append(value == null ? "#!null" : value.toString());
            } else if (directive == '~') {
                out.append('~');
            } else if (directive == '%') {
                out.append('\n');
            } else {
                // Kawa's format accepts many more directives, such as ~S and ~D; this stub throws
                // on any directive other than ~A, ~~ and ~%.
                throw new IllegalArgumentException("unsupported format directive ~" + directive + " in " + format);
            }
        }
        return out.toString();
    }
}
