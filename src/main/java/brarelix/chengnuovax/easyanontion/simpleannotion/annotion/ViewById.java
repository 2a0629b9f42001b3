package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * findView方法整合
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewById {
      // View id to look up; the View.NO_ID default is no real id.
      int value() default View.NO_ID;
}
