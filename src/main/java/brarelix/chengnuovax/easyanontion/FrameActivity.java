package brarelix.chengnuovax.easyanontion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import brarelix.chengnuovax.easyanontion.simpleannotion.AnnotionInit;

public class FrameActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each subclass gets AnnotionInit applied to it right after base activity creation has
        // run.
        super.onCreate(savedInstanceState);
        AnnotionInit.getInstance().init(this);
    }

}
