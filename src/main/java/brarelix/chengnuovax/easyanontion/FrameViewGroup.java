/*
 * Inflates an annotation-bound layout into a linear layout. Only the attribute-set constructor,
 * used for XML inflation, asks AnnotionInit to bind this view and adds the returned view as its
 * child.
 */
package brarelix.chengnuovax.easyanontion;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import brarelix.chengnuovax.easyanontion.simpleannotion.AnnotionInit;

public class FrameViewGroup extends LinearLayout {
    public FrameViewGroup(Context context) {
        super(context);
    }

    public FrameViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = AnnotionInit.getInstance().bindIds(this, context);
        addView(view);
    }

}
