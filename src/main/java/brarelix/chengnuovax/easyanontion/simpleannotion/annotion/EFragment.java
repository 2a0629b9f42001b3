/*
 * Marks a class with an int value kept at runtime, so reflection can read it on a live object.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记Fragment类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface EFragment {
    // The -1 default equals View.NO_ID, so an omitted value names no resource.
    int value() default -1;
}
