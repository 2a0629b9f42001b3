/*
 * Runs ExampleActivity through Robolectric's full setup lifecycle. It checks that both fields hold
 * the layout's own views, that the after-views method has already run, and that clicking send
 * rewrites the title.
 */
package brarelix.chengnuovax.easyanontion.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    @Test
    public void bindsViewsRunsAfterViewsAndClicks() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

        assertEquals(activity.findViewById(R.id.title), activity.title);
        assertEquals(activity.findViewById(R.id.send), activity.send);
        assertEquals("Ready", activity.title.getText().toString());

        // performClick calls the bound listener synchronously, so the new title can be checked on
        // the next line.
        activity.send.performClick();
        assertEquals("Sent", activity.title.getText().toString());
    }
}
