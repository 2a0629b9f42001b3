/*
 * Routes annotation binding to one of three subclasses: init sends an Activity to InitActivity and
 * any other object to InitFragment, initView returns an inflated root only for a support Fragment,
 * and bindIds passes any object to SimpleBindTool. The protected methods below are empty hooks
 * that the subclasses override; on this base they do nothing or return null.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AnnotionInit {
    private static AnnotionInit annotionInit;

    /**
     * Builds a new instance on every call and overwrites the static field each time.
     */
    public synchronized static AnnotionInit getInstance() {
        annotionInit = new AnnotionInit();
        return annotionInit;
    }

    public void init(Object object) {
        if (Activity.class.isAssignableFrom(object.getClass())){ //傳進來的物件是activity
            InitActivity.getInstance().Regist(object);
        }else {
            InitFragment.getInstance().Regist(object);
        }
    }

    public View initView(Object object) {
        if (Fragment.class.isAssignableFrom(object.getClass())) { //傳進來的物件是fragment
            return InitFragment.getInstance().RegistView(object);
        }
        return null;
    }

    public View bindIds(Object object, Context context) {
        return SimpleBindTool.getInstance().bindSimpleId(object, context);
    }

    protected View bindSimpleId(Object object, Context context) {
        return null;
    }

    protected View RegistView(Object object) {
        return null;

    }

    protected void Regist(Object object) {
    }

    protected void initView() {

    }

    protected void initMethod() {

    }

    protected void invokeMethod(Method method) {

    }

    protected View getView(int value, String name) {
        return null;
    }

    protected void setIntentValue(Field field, String value) throws IllegalAccessException {

    }
}
