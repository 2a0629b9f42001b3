/*
 * Inflates the layout named by a Layout annotation on any object and fills that object's ViewById
 * fields from the new view and its AnimationRes fields from resources, returning the inflated
 * view. ViewById ids always come from the field name through AppUtils; the annotation's own value
 * is not read. Without a Layout annotation nothing is bound and null is returned.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

import brarelix.chengnuovax.easyanontion.AppUtils;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AnimationRes;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Layout;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

public class SimpleBindTool extends AnnotionInit {
    private static SimpleBindTool bindTool;

    public static SimpleBindTool getInstance() {
        if (bindTool == null) {
            bindTool = new SimpleBindTool();
        }
        return bindTool;
    }

    protected View bindSimpleId(Object object, Context context) {
        Layout layout;
        View layoutView = null;

        if (object.getClass().isAnnotationPresent(Layout.class)) {
            layout = object.getClass().getAnnotation(Layout.class);
            int layoutId = layout.value();
            // Inflated with a null parent, so the root's layout_ attributes are not applied until
            // it is added to a container.
            layoutView = LayoutInflater.from(context).inflate(layoutId, null);
            try {
                Field[] fields = object.getClass().getDeclaredFields();
                Field field;
                for (int i = 0; i < fields.length; i++) {
                    field = fields[i];
                    if (field.isAnnotationPresent(ViewById.class)) {
                        field.setAccessible(true);
                        // This inner try lets one failed name lookup skip only its own field.
                        try {
                            int viewId = AppUtils.getViewResourceId(context, field.getName());
                            // Only positive ids are used; an id that exists but is absent from
                            // this layout still sets the field to null.
                            if (viewId > 0) {
                                field.set(object, layoutView.findViewById(viewId));
                            }
                        } catch (Exception e) {
                            Log.e("反射失败", object.getClass().getCanonicalName() + field.getName());
                        }
                    } else if (field.isAnnotationPresent(AnimationRes.class)) {
                        field.setAccessible(true);
                        int value = field.getAnnotation(AnimationRes.class).value();
                        // Non-positive ids are skipped; an unknown positive id throws to the outer
                        // catch, ending the scan.
                        if (value > 0) {
                            field.set(object, AnimationUtils.loadAnimation(context, value));
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return layoutView;
    }
}
