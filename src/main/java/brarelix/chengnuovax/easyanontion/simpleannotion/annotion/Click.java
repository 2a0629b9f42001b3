package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为指定id的视图设置点击监听
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Click {
    // Target view id; -1 default equals View.NO_ID and matches no resource.
    int value() default -1;
}
