package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为指定id的视图设置长按监听
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LongClick {
    // Target view id; the View.NO_ID default matches no resource.
    int value() default View.NO_ID;
}
