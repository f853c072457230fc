package app.reflect.dump;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.regex.Pattern;

public class FieldDumper {
    private static final Pattern ID_PATTERN = Pattern.compile("[0-9A-Za-z_\\-]+");

    public static class Matches {
        private final ArrayList<String> values = new ArrayList<>();

        public ArrayList<String> getValues() {
            return values;
        }
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static boolean matchesPattern(String s) {
        return s != null && ID_PATTERN.matcher(s).matches();
    }

    public static String getClassName(Class<?> cls) {
        return cls.getName();
    }

    /** Reads the String values held in the fields that cls declares on target, and in the objects they hold,
     * down to maxDepth levels; values are kept from level minLevel on, and at any level inside an object of
     * className or of a class named in tracker's items. */
    public static Matches findMatches(Object target, Class<?> cls, String className, int maxDepth, int minLevel, AdStateTracker tracker) {
        Matches matches = new Matches();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        seen.add(target);
        walk(target, cls, className, maxDepth, minLevel, 1, false, tracker, matches, seen);
        return matches;
    }

    private static void walk(Object target, Class<?> cls, String className, int maxDepth, int minLevel, int level, boolean inside, AdStateTracker tracker, Matches matches, Set<Object> seen) {
        if (target == null || cls == null || level > maxDepth) return;
        for (Field field : cls.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(target);
            } catch (Exception e) {
                continue;
            }
            tracker.incrementCountA();
            if (value == null) continue;
            if (value instanceof CharSequence) {
                String s = value.toString();
                if (!s.isEmpty() && (inside || level >= minLevel) && !matches.values.contains(s)) {
                    matches.values.add(s);
                    tracker.incrementCountB();
                }
                continue;
            }
            Class<?> type = value.getClass();
            String name = type.getName();
            if (type.isPrimitive() || type.isArray() || value instanceof Number || value instanceof Boolean || name.startsWith("java.") || name.startsWith("android.")) continue;
            boolean slot = name.equals(className) || tracker.getItems().contains(name);
            if (slot) {
                tracker.setFlag(true);
                tracker.getExtras().add(name);
            }
            if (!seen.add(value)) continue;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                walk(value, c, className, maxDepth, minLevel, level + 1, inside || slot, tracker, matches, seen);
            }
        }
    }

    /** Follows fieldNames, one a level, from the fields cls declares on target; answers the fields found at the
     * last level named and the object that holds them. */
    public static FieldHolder resolvePath(Object target, Class<?> cls, ArrayList<String> fieldNames) {
        Object current = target;
        Class<?> currentClass = cls;
        ArrayList<Field> found = new ArrayList<>();
        for (int i = 0; i < fieldNames.size() && current != null; i++) {
            found.clear();
            Object next = null;
            for (Class<?> c = currentClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!field.getName().equals(fieldNames.get(i))) continue;
                    field.setAccessible(true);
                    found.add(field);
                    try {
                        if (next == null) next = field.get(current);
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
            if (i == fieldNames.size() - 1 || next == null) break;
            current = next;
            currentClass = next.getClass();
        }
        return new FieldHolder(found.toArray(new Field[0]), current);
    }
}
