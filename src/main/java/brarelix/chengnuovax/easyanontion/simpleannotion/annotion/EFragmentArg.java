/*
 * Tags fields with an optional String value that reflection can read at runtime.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps the tag readable by reflection; the FIELD target forbids it elsewhere.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface EFragmentArg {
    // Optional; an annotated field that gives no value gets the default.
    String value() default "";
}
