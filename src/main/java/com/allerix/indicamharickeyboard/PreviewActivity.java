/*
 * Shows a text editor where the user can try the keyboard in the currently chosen font, and sets
 * AppState.previewOpen to true while this screen is in the foreground. onCreate and onResume set
 * the flag, and onPause, onStop, onDestroy and the back path clear it. A button opens MoreActivity
 * and an image button goes back.
 */
package com.allerix.indicamharickeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppState;

public class PreviewActivity extends Activity{
	String[] shareOptions = {"Tell your friend", "Rate Us"};
	ImageView backButton;

    EditText editor;
    ImageButton previewButton;

Typeface typeface;
    public static PreviewActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.preview_activity);
        editor = findViewById(R.id.Editor);
        // This local font is used only for the header text. It shadows the field, which is set for
        // the editor in the else branch below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "rob.ttf");
        TextView textview= findViewById(R.id.textView1);
        textview.setTypeface(typeface);

        AppState.previewOpen = true;

        // A fontStyle of 1 selects the platform bold face. Any other value loads the asset named
        // at fontFiles[fontIndex], so fontIndex must lie within that array or the lookup throws.
        if(AppState.fontStyle == 1) {
            editor.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else {

            this.typeface     =  Typeface.createFromAsset(this.getAssets(),AppState.fontFiles[AppState.fontIndex]);
            editor.setTypeface(this.typeface);
        }

        // The editor has no window yet in onCreate, so the window itself is told to keep the soft
        // keyboard up once the focused editor gets input focus.
        editor.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        previewButton = findViewById(R.id.btnpreview);
        previewButton.setOnClickListener(new PreviewMoreListener());

        backButton = findViewById(R.id.backpressbtn);
        backButton.setOnClickListener(new PreviewBackListener());

    }




    class PreviewBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class PreviewMoreListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent startIntent = new Intent(PreviewActivity.this, MoreActivity.class);
            startActivity(startIntent);
        }
    }


    @Override
	public void onBackPressed() {
    	// Cleared here because super.onBackPressed finishes the activity.
    	AppState.previewOpen = false;
        super.onBackPressed();
    }



    


    


    @Override
    protected void onStop() {
        AppState.previewOpen = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        AppState.previewOpen = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set again on resume because onPause clears it whenever another screen, such as
        // MoreActivity, comes on top.
        AppState.previewOpen = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        AppState.previewOpen = false;
        super.onDestroy();
    }
    
    
    
    
}
