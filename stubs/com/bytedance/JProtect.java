// Stand-in for the Pangle (CSJ) ad SDK: its code-protection marker annotation (no effect here).
package com.bytedance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface JProtect {
}
