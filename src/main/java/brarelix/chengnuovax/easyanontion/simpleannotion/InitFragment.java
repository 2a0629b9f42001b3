/*
 * Binds a support Fragment by reflection, treating fields and methods as the Activity side does:
 * ViewById, EFragmentArg and AnimationRes fields are filled, and Click, LongClick,
 * AfterTextChange, CheckedChange and AfterViews methods are wired or called. Regist calls
 * RegistView, initView and initMethod in that order, while RegistView alone is reached through
 * AnnotionInit.initView for a caller that wants the inflated root. Both passes search
 * fragment.getView() rather than the freshly inflated view, so they find views only when the
 * fragment already has a root, as after onCreateView returns. The singleton is cleared at the end
 * of Regist, so the next getInstance builds a new instance.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EFragment;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EFragmentArg;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.LongClick;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

public class InitFragment extends AnnotionInit {
    /**
     * The fragment being bound; helpers and listener callbacks all read it when they run.
     */
    private Fragment fragment;
    /**
     * Root view from the last RegistView; the lookups here search fragment.getView() instead.
     */
    private View view;
    private static InitFragment initFragment;

    public synchronized static InitFragment getInstance() {
        if (initFragment == null) {
            initFragment = new InitFragment();
        }
        return initFragment;
    }

    protected View RegistView(Object object) {
        // A non-Fragment throws ClassCastException here, before any binding.
        fragment = (Fragment) object;
        if (fragment.getClass().isAnnotationPresent(EFragment.class)) {
            int layoutId = fragment.getClass().getAnnotation(EFragment.class).value();
            if (layoutId != -1) {
                // Inflating with a null parent means the root's layout_ attributes are not applied
                // until it is added to a container.
                view = LayoutInflater.from(fragment.getContext()).inflate(layoutId, null);
                return view;
            } else {
                Log.e("没有绑定界面Layout", fragment.getClass().getCanonicalName());
            }
        }
        // Returned when there is no EFragment annotation or the layout id is -1.
        return null;
    }

    /**
     * Unlike the Activity path, both passes run even without EFragment or with no layout, and the
     * inflated view is not what they search.
     */
    protected void Regist(Object object) {
        RegistView(object);
        initView();
        initMethod();
        initFragment = null;
    }

    protected void initMethod() {
        try {
            // Declared methods only, so inherited annotated methods are not wired.
            final Method[] methods = fragment.getClass().getDeclaredMethods();
            for (Method method : methods) {
                method.setAccessible(true);
                // The first matching annotation wins, so a method carrying both Click and
                // LongClick gets only the click listener.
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
                    // A null or non-EditText view is skipped without a log.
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
                    // Called at once during the scan, in the unspecified order of
                    // getDeclaredMethods.
                    invokeMethod(method);
                } else if (method.isAnnotationPresent(CheckedChange.class)) {
                    int value = method.getAnnotation(CheckedChange.class).value();
                    View view = getView(value, method.getName());
                    if (view instanceof CompoundButton) {
                        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                try {
                                    // Passes the new state as the sole argument, so the target
                                    // must accept one boolean.
                                    method.invoke(fragment, isChecked);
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
            // Any exception escaping the loop ends the scan for all later methods.
            e.printStackTrace();
        }
    }

    /**
     * With View.NO_ID the id comes from the member name through AppUtils. A null root view throws
     * here; that and any other exception are logged and give null.
     */
    protected View getView(int value, String name) {
        try {
            View view;
            if (value == View.NO_ID) {
                view = fragment.getView().findViewById(AppUtils.getViewResourceId(fragment.getContext(), name));
            } else {
                view = fragment.getView().findViewById(value);
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("反射失败", fragment.getClass().getCanonicalName() + name);
            return null;
        }
    }

    protected void invokeMethod(Method method) {
        try {
            // No-argument call; exceptions from the target are wrapped in
            // InvocationTargetException and only printed.
            method.invoke(fragment);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        try {
            // Declared fields only, so a superclass's annotated fields stay unset.
            Field[] fields = fragment.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(ViewById.class)) {
                    int value = field.getAnnotation(ViewById.class).value();
                    View view = getView(value, field.getName());
                    // A null lookup leaves the field's previous value in place.
                    if (view != null) {
                        field.set(fragment, view);
                    }
                } else if (field.isAnnotationPresent(EFragmentArg.class)) {
                    String value = field.getAnnotation(EFragmentArg.class).value();
                    setIntentValue(field, value);
                } else if (field.isAnnotationPresent(AnimationRes.class)) {
                    int value = field.getAnnotation(AnimationRes.class).value();
                    // getActivity() is null for a detached fragment, and loading then fails; that,
                    // like an unknown id, ends the field scan.
                    Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), value);
                    if (animation != null) {
                        field.set(fragment, animation);
                    }
                }
            }
        } catch (Exception e) {
            // Catches the first failure and skips every field after it.
            e.printStackTrace();
        }
    }

    /**
     * An empty key falls back to the field name. Without arguments the field is left as it was.
     * The stored value's type must fit the field.
     */
    protected void setIntentValue(Field field, String value) throws IllegalAccessException {
        value = TextUtils.isEmpty(value) ? field.getName() : value;
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(value)) {
            Object object = fragment.getArguments().get(value);
            // A mismatch throws out to initView's catch, which skips all later fields.
            field.set(fragment, object);
        }
    }
}
