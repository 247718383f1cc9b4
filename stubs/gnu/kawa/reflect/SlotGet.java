// Small stand-in for the Scheme runtime's SlotGet class, with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Reads a public field by name, as in (field object 'name). */
public final class SlotGet {
    /** {@code apply2(object, name)}, name a symbol or string: the value of that public field. */
    public static final Procedure field = new Procedure("field") {
        @Override
        public Object apply2(Object object, Object name) throws Throwable {
            return publicField(this, object, name).get(object);
        }
    };

    private SlotGet() {
    }

    /** The public field called {@code name} of the object's class (shared with SlotSet). */
    static Field publicField(Procedure proc, Object object, Object name) throws NoSuchFieldException {
        if (object == null) {
            throw new WrongType(proc, 1, null);
        }
        String fieldName;
        if (name instanceof Symbol) {
            fieldName = ((Symbol) name).getName();
        } else if (name instanceof CharSequence) {
            fieldName = name.toString();
        } else {
            throw new WrongType(proc, 2, name);
        }
        Field f = object.getClass().getField(fieldName);
        if (!Modifier.isPublic(f.getDeclaringClass().getModifiers())) {
            f.trySetAccessible();
        }
        return f;
    }
}
