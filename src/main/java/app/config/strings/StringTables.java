/*
 * Holds two tables of public static String fields whose values are computed when each table is
 * first used, by calling one of two statically imported helpers, decodeString or decodeText, with
 * a byte array and an int. The outer class only groups the two nested classes, ValueStrings and
 * NameStrings. Each nested class is initialized separately by the JVM the first time one of its
 * fields is read, and its initializers then run top to bottom. The fields are neither final nor
 * private, so any code can overwrite them after initialization.
 */
package app.config.strings;

import static com.x.q.NativeStringDecoder.decodeString;
import static app.util.crypto.Base64XorKt.decodeText;

/**
 * Declared final so it cannot be subclassed; it has no fields or methods of its own, only the two
 * nested tables.
 */
public final class StringTables {

    /**
     * Unlike NameStrings this class is not final. A static field read through a subclass name
     * still resolves to the field declared here.
     */
    public static class ValueStrings {
        /**
         * Reading any field here first runs all initializers of ValueStrings in order. If any
         * helper call throws, the JVM wraps the error in ExceptionInInitializerError, and later
         * accesses to ValueStrings fail with NoClassDefFoundError.
         */
        public static String valueString01 = decodeString(new byte[]{}, 194);
        public static String valueString02 = decodeText(new byte[]{}, 172);
        /**
         * This field is set to null rather than computed by a helper, so callers that read
         * valueString03 must handle null.
         */
        public static String valueString03 = null;
        public static String valueString04 = decodeText(new byte[]{}, 154);
        public static String valueString05 = decodeText(new byte[]{}, 194);
        public static String valueString06 = decodeString(new byte[]{}, 172);
        public static String valueString07 = decodeText(new byte[]{}, 150);
        public static String valueString08 = decodeText(new byte[]{}, 47);
        public static String valueString09 = decodeString(new byte[]{}, 11);
        public static String valueString10 = decodeText(new byte[]{}, 124);
        public static String valueString11 = decodeString(new byte[]{}, 95);
        public static String valueString12 = decodeString(new byte[]{}, 30);
        public static String valueString13 = decodeString(new byte[]{}, 108);
        public static String valueString14 = decodeString(new byte[]{}, 42);
        public static String valueString15 = decodeText(new byte[]{}, 231);
        public static String valueString16 = decodeText(new byte[]{}, 61);
        public static String valueString17 = decodeString(new byte[]{}, 232);
        public static String valueString18 = decodeText(new byte[]{}, 40);
        public static String valueString19 = decodeString(new byte[]{}, 219);
        public static String valueString20 = decodeString(new byte[]{}, 125);
        public static String valueString21 = decodeString(new byte[]{}, 231);
    }

    /**
     * Initialized independently of ValueStrings. Reading one of these fields evaluates only the
     * forty initializers below, not the other table's.
     */
    public static final class NameStrings {
        /**
         * The helper is chosen field by field rather than table by table. The int argument differs
         * per field and is passed as written.
         */
        public static String nameString01 = decodeString(new byte[]{}, 48);
        public static String nameString02 = decodeText(new byte[]{}, 235);
        public static String nameString03 = decodeString(new byte[]{}, 103);
        public static String nameString04 = decodeString(new byte[]{}, 99);
        public static String nameString05 = decodeText(new byte[]{}, 20);
        public static String nameString06 = decodeText(new byte[]{}, 90);
        public static String nameString07 = decodeText(new byte[]{}, 14);
        public static String nameString08 = decodeText(new byte[]{}, 50);
        public static String nameString09 = decodeString(new byte[]{}, 247);
        public static String nameString10 = decodeText(new byte[]{}, 80);
        public static String nameString11 = decodeText(new byte[]{}, 68);
        public static String nameString12 = decodeString(new byte[]{}, 66);
        public static String nameString13 = decodeText(new byte[]{}, 162);
        public static String nameString14 = decodeString(new byte[]{}, 200);
        public static String nameString15 = decodeString(new byte[]{}, 19);
        public static String nameString16 = decodeText(new byte[]{}, 199);
        public static String nameString17 = decodeText(new byte[]{}, 180);
        public static String nameString18 = decodeText(new byte[]{}, 4);
        public static String nameString19 = decodeText(new byte[]{}, 72);
        public static String nameString20 = decodeText(new byte[]{}, 55);
        public static String nameString21 = decodeString(new byte[]{}, 14);
        public static String nameString22 = decodeText(new byte[]{}, 247);
        public static String nameString23 = decodeText(new byte[]{}, 71);
        public static String nameString24 = decodeString(new byte[]{}, 118);
        public static String nameString25 = decodeString(new byte[]{}, 216);
        public static String nameString26 = decodeString(new byte[]{}, 204);
        public static String nameString27 = decodeString(new byte[]{}, 111);
        public static String nameString28 = decodeText(new byte[]{}, 11);
        public static String nameString29 = decodeText(new byte[]{}, 33);
        public static String nameString30 = decodeString(new byte[]{}, 146);
        public static String nameString31 = decodeText(new byte[]{}, 253);
        public static String nameString32 = decodeString(new byte[]{}, 152);
        public static String nameString33 = decodeString(new byte[]{}, 217);
        public static String nameString34 = decodeText(new byte[]{}, 120);
        public static String nameString35 = decodeText(new byte[]{}, 84);
        public static String nameString36 = decodeString(new byte[]{}, 231);
        public static String nameString37 = decodeString(new byte[]{}, 170);
        public static String nameString38 = decodeString(new byte[]{}, 112);
        public static String nameString39 = decodeText(new byte[]{}, 83);
        public static String nameString40 = decodeString(new byte[]{}, 119);
    }
}
