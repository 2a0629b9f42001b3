/*
 * Checks that a swipe starting at the left edge finishes an activity that carries @SlideBack, and
 * that other activities stay open. swipe sends a synthetic down, move and up sequence to the
 * activity. The test first swipes the annotated activity from mid-screen and then from near the
 * edge, and finally gives ExampleActivity, which has no @SlideBack, the same edge swipe.
 */
package brarelix.chengnuovax.easyanontion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarelix.chengnuovax.easyanontion.example.ExampleActivity;
import brarelix.chengnuovax.easyanontion.example.R;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EActivity;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.SlideBack;

@RunWith(RobolectricTestRunner.class)
public class SlideBackTest {
    @SlideBack
    @EActivity(R.layout.example)
    public static class SlideBackActivity extends FrameActivity {
    }

    private static void swipe(Activity activity, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The move event sits halfway between the start and end points, so a swipe from 5 to 300
        // moves through 152.5.
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        for (int i = 0; i < actions.length; i++) {
            // Events are 10 ms apart at a fixed y of 200. Each one is recycled after dispatch
            // because obtain takes it from MotionEvent's shared pool.
            MotionEvent event = MotionEvent.obtain(time, time + 10 * i, actions[i], xs[i], 200, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void swipeFromTheLeftEdgeFinishesOnlyAnAnnotatedActivity() {
        SlideBackActivity annotated = Robolectric.buildActivity(SlideBackActivity.class).setup().get();
        // A swipe that starts at x 100 does not count as an edge swipe, so the activity must not
        // be finishing yet.
        swipe(annotated, 100, 300);
        assertFalse(annotated.isFinishing());
        swipe(annotated, 5, 300);
        assertTrue(annotated.isFinishing());

        ExampleActivity plain = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        swipe(plain, 5, 300);
        assertFalse(plain.isFinishing());
    }
}
