// Stands in for DRouter's @Router annotation (com.didi.drouter, not served by Maven Central).
// The app registers the marked classes in its own table, app.router.RouterTable.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String path();
}
