/*
 * Pairs an array of reflected fields with the object they are meant to be read from, keeping both
 * references exactly as given, with no null checks.
 */
package app.reflect.dump;

import java.lang.reflect.Field;

public class FieldHolder {
    private Field[] fields;
    private Object target;

    public FieldHolder(Field[] fields, Object target) {
        this.fields = fields;
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Field[] getFields() {
        // Returns the stored array itself, so writing into it changes what this holder contains.
        return fields;
    }
}
