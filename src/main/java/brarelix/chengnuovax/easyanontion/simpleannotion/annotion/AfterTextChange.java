package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 输入框文本改变监听
 * 用于EditText的afterTextChanged回调
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AfterTextChange {
    // Defaults to View.NO_ID, which no generated resource id has.
    int value() default View.NO_ID;
}
