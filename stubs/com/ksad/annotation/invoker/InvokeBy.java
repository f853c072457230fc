// Stand-in for the Kuaishou SDK's invoker annotation (marks a method its build tool calls from the invoker
// class's method of that id; no effect here).
package com.ksad.annotation.invoker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
