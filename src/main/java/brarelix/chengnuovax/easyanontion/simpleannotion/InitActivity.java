/*
 * Binds an annotated Activity by reflection. Regist sets the layout from EActivity. initView then
 * fills ViewById fields with views, Extra fields with intent extras and AnimationRes fields with
 * loaded animations. initMethod then wires Click, LongClick, AfterTextChange and CheckedChange
 * methods to listeners and calls AfterViews methods directly. The target is held in the activity
 * field, which every helper and listener reads, so Regist must run first. getView resolves each
 * view either by explicit id or from the member's name, and the singleton is cleared at the end of
 * Regist so the next getInstance builds a new instance.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import brarelix.chengnuovax.easyanontion.AppUtils;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AfterTextChange;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AfterViews;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AnimationRes;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.CheckedChange;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Click;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EActivity;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Extra;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.LongClick;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

public class InitActivity extends AnnotionInit {
    /**
     * The target being bound. Listeners read it when they fire, so it must still hold the same
     * Activity then; because Regist clears the singleton, a later registration gets a fresh
     * instance instead of overwriting this one.
     */
    private Context activity;
    private static InitActivity initActivity;

    public synchronized static InitActivity getInstance() {
        if (initActivity == null) {
            initActivity = new InitActivity();
        }
        return initActivity;
    }

    protected void Regist(final Object object) {
        // A non-Context object throws ClassCastException here, and the later casts to Activity
        // need an actual Activity.
        activity = (Context) object;
        if (activity.getClass().isAnnotationPresent(EActivity.class)) {
            int layoutId = activity.getClass().getAnnotation(EActivity.class).value();
            // A layout id of -1 is logged and neither pass runs; a class without EActivity also
            // skips both passes.
            if (layoutId != -1) {
                ((Activity) activity).setContentView(layoutId);
                // Fields are bound before methods, so AfterViews methods called during initMethod
                // already see their views, and both passes need setContentView first so
                // findViewById can succeed.
                initView();
                initMethod();
            } else {
                Log.e("没有绑定界面Layout", activity.getClass().getCanonicalName());
            }
        }
        initActivity = null;
    }

    protected void initMethod() {
        try {
            // Declared methods only, so annotated methods inherited from a superclass are not
            // wired.
            final Method[] methods = activity.getClass().getDeclaredMethods();
            for (Method method : methods) {
                method.setAccessible(true);
                // Only the first matching annotation in this chain applies, so a method with both
                // Click and LongClick gets just the click listener.
                if (method.isAnnotationPresent(Click.class)) {// 遍历的method被click注解修饰
                    int value = method.getAnnotation(Click.class).value();
                    View view = getView(value, method.getName());
                    if (view != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                invokeMethod(method);
                            }
                        });
                    }
                } else if (method.isAnnotationPresent(LongClick.class)) {
                    int value = method.getAnnotation(LongClick.class).value();
                    View view = getView(value, method.getName());
                    if (view != null) {
                        view.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                invokeMethod(method);
                                // Consumed, so a Click on the same view does not fire on release too.
                                return true;
                            }
                        });
                    }
                } else if (method.isAnnotationPresent(AfterTextChange.class)) {
                    int value = method.getAnnotation(AfterTextChange.class).value();
                    View view = getView(value, method.getName());
                    // instanceof is false for null, so a missing view or one that is not an
                    // EditText is skipped without a log.
                    if (view instanceof EditText) {
                        ((EditText) view).addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                invokeMethod(method);
                            }
                        });
                    }
                } else if (method.isAnnotationPresent(AfterViews.class)) {
                    // Runs at once during the scan; getDeclaredMethods has no fixed order, so
                    // several AfterViews methods may run in any order relative to each other and
                    // to listener setup.
                    invokeMethod(method);
                } else if (method.isAnnotationPresent(CheckedChange.class)) {
                    int value = method.getAnnotation(CheckedChange.class).value();
                    View view = getView(value, method.getName());
                    if (view instanceof CompoundButton) {
                        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                try {
                                    // The new checked state is the only argument, so the target
                                    // method must take a single boolean.
                                    method.invoke(activity, isChecked);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception that reaches here ends the scan, leaving all later methods unwired.
            e.printStackTrace();
        }
    }

    /**
     * A value of View.NO_ID looks the id up from the member name through AppUtils. Any exception
     * is logged and gives null, so the caller skips that member.
     */
    protected View getView(int value, String name) {
        try {
            View view;
            if (value == View.NO_ID) {
                view = ((Activity) activity).findViewById(AppUtils.getViewResourceId(activity, name));
            } else {
                view = ((Activity) activity).findViewById(value);
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("反射失败", activity.getClass().getCanonicalName() + name);
            return null;
        }
    }

    protected void invokeMethod(Method method) {
        try {
            // Calls with no arguments; an exception thrown by the target arrives wrapped in
            // InvocationTargetException and is only printed.
            method.invoke(activity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        try {
            // Declared fields only, so inherited annotated fields stay unset.
            Field[] fields = activity.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(ViewById.class)) {
                    int value = field.getAnnotation(ViewById.class).value();
                    View view = getView(value, field.getName());
                    if (view != null) {
                        // A view the field's type cannot hold throws, and the outer catch then
                        // stops binding every later field.
                        field.set(activity, view);
                    }
                } else if (field.isAnnotationPresent(Extra.class)) {
                    String value = field.getAnnotation(Extra.class).value();
                    setIntentValue(field, value);
                } else if (field.isAnnotationPresent(AnimationRes.class)) {
                    int value = field.getAnnotation(AnimationRes.class).value();
                    // An unknown resource id throws here, which also ends the field scan.
                    Animation animation = AnimationUtils.loadAnimation(activity, value);
                    if (animation != null) {
                        field.set(activity, animation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setIntentValue(Field field, String value) throws IllegalAccessException {
        try {
            // An empty key falls back to the field name: an empty value on a field called userName
            // reads the extra userName.
            value = TextUtils.isEmpty(value) ? field.getName() : value;
            // Absent extras leave the field as it was.
            if (((Activity) activity).getIntent().hasExtra(value)) {
                Object object = ((Activity) activity).getIntent().getExtras().get(value);
                // A value whose type does not fit the field throws IllegalArgumentException, which
                // this catch does not take; it ends initView's scan instead.
                field.set(activity, object);
            }
        } catch (IllegalAccessException e) {

        }
    }
}
