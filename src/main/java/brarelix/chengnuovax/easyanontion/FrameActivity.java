package brarelix.chengnuovax.easyanontion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import brarelix.chengnuovax.easyanontion.simpleannotion.AnnotionInit;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.SlideBack;

public class FrameActivity extends AppCompatActivity {
    // Width of the left edge a SlideBack swipe starts in, in dp.
    private static final int SLIDE_EDGE_DP = 24;
    // X where the current touch started at the left edge, or -1.
    private float slideStartX = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each subclass gets AnnotionInit applied to it right after base activity creation has
        // run.
        super.onCreate(savedInstanceState);
        AnnotionInit.getInstance().init(this);
    }

    /**
     * On a class marked SlideBack, a swipe to the right over a third of the screen that starts at
     * its left edge finishes the activity; the views are then sent a cancel in place of the up.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getClass().isAnnotationPresent(SlideBack.class)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                slideStartX = ev.getRawX() <= SLIDE_EDGE_DP * metrics.density ? ev.getRawX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && slideStartX >= 0
                    && ev.getRawX() - slideStartX > metrics.widthPixels / 3f) {
                finish();
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
