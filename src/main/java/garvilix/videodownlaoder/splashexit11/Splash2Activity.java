/*
 * Shows the second start screen and opens the download screen (Main) when its start button is
 * tapped. The click listener is attached in onCreate after the layout is set, because findViewById
 * only finds the button once the layout is inflated.
 */
package garvilix.videodownlaoder.splashexit11;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import garvilix.videodownlaoder.Main;
import garvilix.videodownlaoder.R;

import unnamed.BaseActivity;

/**
 * The screen after the splash; its start button opens the download manager.
 */
public class Splash2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so it stays on the back stack under Main.
                startActivity(new Intent(Splash2Activity.this, Main.class));
            }
        });
    }
}
