// Stand-in for the Kuaishou SDK's invoker annotation (marks methods its build tool wires up; no effect here).
package com.ksad.annotation.invoker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ForInvoker {
    String methodId();
}
