/*
 * Tags a class with an int value kept at runtime, readable by reflection when the class is used.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在Activity或者Fragment处用以指定使用指定layout.xml
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Layout {
   // The -1 default equals View.NO_ID, so an omitted value names no layout resource.
   int value() default -1;
}
