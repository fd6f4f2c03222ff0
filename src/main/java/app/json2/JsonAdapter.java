/*
 * Runtime-retained annotation naming a Class, with nullSafe defaulting to true.
 */
package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {
   Class value();
   
   boolean nullSafe() default true;
}
