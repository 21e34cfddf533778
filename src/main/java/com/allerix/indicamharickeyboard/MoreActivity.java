/*
 * Serves as the app's hub screen, where each of three buttons starts another activity. The setup
 * button starts its screen for a result under SETUP_REQUEST. onActivityResult reacts only to that
 * code paired with RESULT_OK, and then opens the preview. Both listeners are inner classes, so
 * they start activities from the enclosing MoreActivity instance.
 */
package com.allerix.indicamharickeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's start: a way to each screen. Setup is started for a result; once it reports the
 * keyboard enabled and chosen, the preview opens so the user can try it.
 */
public class MoreActivity extends Activity {
    /**
     * The request code that onActivityResult matches; results carrying any other code are ignored.
     */
    static final int SETUP_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        findViewById(R.id.btn_setup).setOnClickListener(new SetupListener());
        findViewById(R.id.btn_try).setOnClickListener(new OpenScreenListener(PreviewActivity.class));
        findViewById(R.id.btn_quotes).setOnClickListener(new OpenScreenListener(QuotesActivity.class));
    }

    /**
     * Starts setup for a result, unlike the plain buttons, so that finishing setup can lead to the
     * preview.
     */
    class SetupListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(MoreActivity.this, SetKeypadKeyBoardActivityGreen.class), SETUP_REQUEST);
        }
    }

    /**
     * Both plain buttons share this one listener type; only the target activity class differs.
     */
    class OpenScreenListener implements View.OnClickListener {
        final Class<? extends Activity> screen;

        OpenScreenListener(Class<? extends Activity> screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(MoreActivity.this, screen));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a canceled setup returns here without opening anything.
        if (requestCode == SETUP_REQUEST && resultCode == RESULT_OK) {
            startActivity(new Intent(this, PreviewActivity.class));
        }
    }
}
