/*
 * Tests binding that goes beyond views: intent extras looked up by explicit key or by field name,
 * an animation resource, and long-click, text-change and checked-change listeners. It also checks
 * that an @EActivity without a layout binds no views. Every bound method appends to calls, so one
 * assertion proves both that each listener fired and the order in which they fired.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarelix.chengnuovax.easyanontion.FrameActivity;
import brarelix.chengnuovax.easyanontion.example.R;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AfterTextChange;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AnimationRes;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.CheckedChange;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EActivity;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Extra;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.LongClick;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

@RunWith(RobolectricTestRunner.class)
public class ActivityBindingTest {
    @EActivity(R.layout.binding)
    public static class BindingActivity extends FrameActivity {
        @Extra("user_name")
        String userName;
        /**
         * With no key given, the field name "count" is used as the extra key, which matches
         * putExtra("count", 3) in the test.
         */
        @Extra
        int count;
        @AnimationRes(R.anim.shake)
        Animation shake;
        @ViewById
        EditText name;
        @ViewById
        CheckBox agree;
        @ViewById
        TextView hold;
        /**
         * Log of listener calls in the order they fired.
         */
        List<String> calls = new ArrayList<>();

        @LongClick // no id given: the method's name finds @+id/hold
        void hold() {
            calls.add("long");
        }

        @AfterTextChange(R.id.name)
        void nameChanged() {
            // The text is read after the change, so the log shows the new value.
            calls.add("text " + name.getText());
        }

        /**
         * The boolean parameter receives the new checked state.
         */
        @CheckedChange(R.id.agree)
        void agreed(boolean checked) {
            calls.add("checked " + checked);
        }
    }

    /**
     * No layout id is given, so no content view is inflated and title is left null.
     */
    @EActivity
    public static class NoLayoutActivity extends FrameActivity {
        @ViewById
        TextView title;
    }

    @Test
    public void bindsExtrasAnimationAndListeners() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingActivity.class)
                .putExtra("user_name", "Ann").putExtra("count", 3);
        BindingActivity activity = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();

        assertEquals("Ann", activity.userName);
        assertEquals(3, activity.count);
        assertNotNull(activity.shake);

        activity.hold.performLongClick();
        // Each action runs its bound method immediately, which fixes the order of the entries in
        // calls.
        activity.name.setText("Bo");
        activity.agree.setChecked(true);
        assertEquals(Arrays.asList("long", "text Bo", "checked true"), activity.calls);
    }

    @Test
    public void activityWithoutLayoutBindsNothing() {
        NoLayoutActivity activity = Robolectric.buildActivity(NoLayoutActivity.class).setup().get();

        assertNull(activity.title);
    }
}
