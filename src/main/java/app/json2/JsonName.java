/*
 * Runtime-retained annotation giving a name and optional alternates, empty by default.
 */
package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {
   String value();
   
   String[] alternate() default {};
}
