package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  用于填充CheckedChangeListener
 *处理单选和多选框
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckedChange {
    // View id to bind; View.NO_ID is the default and never a generated id.
    int value() default View.NO_ID;
}
