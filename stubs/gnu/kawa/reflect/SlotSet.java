// Small stand-in for the Scheme runtime's SlotSet class, with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** Assigns a public field by name, as in (set-field! object 'name value). */
public final class SlotSet {
    /**
     * {@code apply3(object, name, value)}, name a symbol or string: sets that public field and
     * returns Values.empty.
     */
    public static final Procedure set$Mnfield$Ex = new Procedure("set-field!") {
        @Override
        public Object apply3(Object object, Object name, Object value) throws Throwable {
            SlotGet.publicField(this, object, name).set(object, value);
            return Values.empty;
        }
    };

    private SlotSet() {
    }
}
