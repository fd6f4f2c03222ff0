/*
 * Runtime-retained annotation with serialize and deserialize flags, both true by default.
 */
package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeOptions {
   boolean serialize() default true;
   
   boolean deserialize() default true;
}
