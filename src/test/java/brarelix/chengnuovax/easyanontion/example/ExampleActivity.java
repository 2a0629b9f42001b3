/*
 * Sample activity whose layout the framework inflates. The framework binds title and send, runs
 * ready once the views are bound, and calls onSend when send is clicked, which replaces "Ready"
 * with "Sent".
 */
package brarelix.chengnuovax.easyanontion.example;

import android.widget.Button;
import android.widget.TextView;

import brarelix.chengnuovax.easyanontion.FrameActivity;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.AfterViews;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Click;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.EActivity;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

@EActivity(R.layout.example)
public class ExampleActivity extends FrameActivity {
    @ViewById(R.id.title)
    TextView title;

    @ViewById // no id given: the field's name finds @+id/send
    Button send;

    @AfterViews
    void ready() {
        title.setText("Ready");
    }

    @Click(R.id.send)
    void onSend() {
        title.setText("Sent");
    }
}
