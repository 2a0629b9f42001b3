package brarelix.chengnuovax.easyanontion.simpleannotion.annotion;

import android.support.annotation.AnimRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 加载动画
 *
 * this annotion is to inject animation file from res/anim folder
 * like inject a shake animation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AnimationRes {
    // @AnimRes lets lint flag non-animation ids; the -1 default is no valid animation resource.
    @AnimRes int value() default -1;
}
