/*
 * Tests binding on a support Fragment, on a plain object and on a FrameViewGroup built from XML.
 * The fragment inflates its layout through initView in onCreateView. It binds fields, arguments
 * and methods through init in onViewCreated, once the view exists. The plain object gets a freshly
 * inflated view back from bindIds, or null when its class has no @Layout. The card inflates its
 * layout as its only child.
 */
package brarelix.chengnuovax.easyanontion.simpleannotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brarelix.chengnuovax.easyanontion.FrameViewGroup;
import brarelix.chengnuovax.easyanontion.example.R;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AfterViews;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AnimationRes;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Click;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EFragment;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EFragmentArg;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Layout;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

@RunWith(RobolectricTestRunner.class)
public class FragmentAndViewBindingTest {
    @EFragment(R.layout.example)
    public static class ExampleFragment extends Fragment {
        @ViewById
        TextView title;
        @EFragmentArg("greeting")
        String greeting;
        @ViewById
        Button send;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // initView inflates the layout named in @EFragment and returns it as the fragment's
            // view.
            return AnnotionInit.getInstance().initView(this);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // This runs after onCreateView has returned, so the views that init binds are already
            // present.
            AnnotionInit.getInstance().init(this);
        }

        @AfterViews
        void ready() {
            // Copies the argument into the title. For a fragment without arguments, greeting is
            // null at this point.
            title.setText(greeting);
        }

        @Click(R.id.send)
        void onSend() {
            title.setText("Sent");
        }
    }

    /**
     * Plain class with no Android base type. bindIds inflates its layout and fills send and shake
     * from that view.
     */
    @Layout(R.layout.example)
    static class Panel {
        @ViewById
        Button send;
        @AnimationRes(R.anim.shake)
        Animation shake;
    }

    @Layout(R.layout.example)
    public static class Card extends FrameViewGroup {
        @ViewById
        TextView title;

        public Card(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    @Test
    public void fragmentBindsViewsArgumentsAndMethods() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleFragment fragment = new ExampleFragment();
        Bundle arguments = new Bundle();
        arguments.putString("greeting", "Hello");
        fragment.setArguments(arguments);
        // commitNow runs the transaction immediately, so onCreateView and onViewCreated have both
        // run before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(fragment.getView().findViewById(R.id.title), fragment.title);
        assertEquals("Hello", fragment.title.getText().toString());
        fragment.getView().findViewById(R.id.send).performClick();
        assertEquals("Sent", fragment.title.getText().toString());

        // Without arguments the argument field stays null and the fields after it are still bound.
        ExampleFragment bare = new ExampleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bare).commitNow();
        assertNull(bare.greeting);
        assertSame(bare.getView().findViewById(R.id.send), bare.send);
    }

    @Test
    public void plainObjectGetsItsLayoutOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        Panel panel = new Panel();

        // The returned root is the only reference to the inflated view, so the lookups below go
        // through it.
        View view = AnnotionInit.getInstance().bindIds(panel, context);

        assertSame(view.findViewById(R.id.send), panel.send);
        assertNotNull(panel.shake);
        // An object whose class has no @Layout gets null instead of a view.
        assertNull(AnnotionInit.getInstance().bindIds(new Object(), context));
    }

    @Test
    public void viewGroupFromXmlHoldsItsBoundLayout() {
        // Inflated with a null parent through the two-argument constructor. By the end of
        // inflation the card holds its @Layout content.
        Card card = (Card) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.card, null);

        // The card's single child is the inflated example layout, and title is the view found
        // inside that child.
        assertEquals(1, card.getChildCount());
        assertSame(card.getChildAt(0).findViewById(R.id.title), card.title);
    }
}
