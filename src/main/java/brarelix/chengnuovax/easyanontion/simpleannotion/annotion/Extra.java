/*
 * Tags fields with an optional String value, kept at runtime so reflection can read it on live
 * objects.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Intent跳转参数传递
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Extra {
    // Optional; a field that gives no value gets the default.
    String value() default "";
}
