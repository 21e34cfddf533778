/*
 * Guides the user through turning on this app's input method. One button opens the system
 * input-method settings and the other opens the keyboard picker. The screen finishes with
 * RESULT_OK once the keyboard is both enabled and the default. State is read from
 * InputMethodManager's enabled list and the secure DEFAULT_INPUT_METHOD setting, first in onCreate
 * and again in onWindowFocusChanged, which fires when the user comes back from settings or the
 * picker. A KeyboardCheckTask runs on the shared AppState.timer after the enable button is tapped
 * and is cancelled when the keyboard turns up enabled, on back and on destroy. A native banner ad
 * is loaded at start.
 */
package com.allerix.indicamharickeyboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Timer;

import unnamed.AppState;
import unnamed.KeyboardCheckTask;

public class SetKeypadKeyBoardActivityGreen extends Activity
{

    /**
     * Scheduled with Timer.scheduleAtFixedRate, so it is a TimerTask. Only the instance built by
     * the enable listener is ever scheduled.
     */
    KeyboardCheckTask keyboardTask;
    ImageView enableKeyboardButton;
    ImageView setKeyboardButton;

    TextView enableText;
    TextView switchText;

    boolean  keyboardEnabled;
    boolean isDefaultKeyboard;
    private Typeface typeface;

    private NativeBannerAd nativeAd;

    @Override
    protected void onDestroy() {
        // The cancel is wrapped so an exception there still lets the ad be destroyed and
        // super.onDestroy run.
        try
        {
            if(keyboardTask != null)
            {
                keyboardTask.cancel();
            }
        }
        catch (Exception e) {}
        nativeAd.destroy();
        System.gc();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_set_keypad_keyboard_demo);

        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                Log.w("msg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.w("msg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                // Create native UI using the ad metadata
                View adView = NativeBannerAdView.render(SetKeypadKeyBoardActivityGreen.this, nativeAd, NativeBannerAdView.Type.HEIGHT_100);

                // Add the Ad view into the ad container.
                LinearLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);

                // The ad view is added only when a load succeeds. On error, nothing is added to
                // this container.
                nativeAdContainer.addView(adView);
                Log.w("msg", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.w("msg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.w("msg", "Native ad impression logged!");
            }

        });

        // Request an ad
        nativeAd.loadAd();

        // This first task is created but not scheduled. onResume and the enable listener cancel it
        // or replace it.
        keyboardTask = new KeyboardCheckTask(getApplicationContext(), true);
        // Timer to check Keyboard is Enable and Selected

        enableKeyboardButton = findViewById(R.id.btnEnableKeyboard);
        setKeyboardButton    = findViewById(R.id.btnSetKeyboard);

        enableText = findViewById(R.id.txt_enable);
        typeface = Typeface.createFromAsset(getAssets(), "POPPINS-SEMIBOLD.TTF");
        TextView textView = findViewById(R.id.textview);
        textView.setTypeface(typeface);
        switchText = findViewById(R.id.txt_switch);


        // AvenirLTStd-Medium
        applyFonts();

        // Both flags are read once here to set the initial images and enabled states.
        // onWindowFocusChanged reads them again later.
        keyboardEnabled  = isKeyboardEnabled();
        isDefaultKeyboard = isDefaultKeyboard();


        if (keyboardEnabled) {
            enableText.setTextColor(Color.BLACK);
            switchText.setTextColor(Color.BLACK);
            enableKeyboardButton.setBackgroundResource(R.drawable.ic_disable);
            setKeyboardButton.setBackgroundResource(R.drawable.ic_activate_enable);
        } else {
            enableText.setTextColor(Color.BLACK);
            switchText.setTextColor(Color.BLACK);
            enableKeyboardButton.setBackgroundResource(R.drawable.ic_enable);
            setKeyboardButton.setBackgroundResource(R.drawable.ic_activate_disable);
        }

        // The enable button works only while the keyboard is not enabled. When the keyboard is
        // enabled, the set button is disabled too. Otherwise the set button follows
        // isDefaultKeyboard. Example: enabled false and default false leave the enable button on
        // and the set button off.
        enableKeyboardButton.setEnabled(!keyboardEnabled);

        if(keyboardEnabled)
        {

            setKeyboardButton.setEnabled(!keyboardEnabled);
        }
        else
        {
            setKeyboardButton.setEnabled(isDefaultKeyboard);
        }

        enableKeyboardButton.setOnClickListener(new EnableKeyboardListener());
        setKeyboardButton.setOnClickListener(new InputMethodPickerListener());
    }

    class EnableKeyboardListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 7);
            // A cancelled Timer accepts no new tasks, which is why a new one is built below. purge
            // clears cancelled tasks out of the old queue first.
            AppState.timer.purge();
            AppState.timer.cancel();
            // The old Timer is cancelled and swapped for a new one, and the old task cancelled, so
            // repeated taps keep only one poller thread, firing every 500 ms after a 500 ms delay.
            AppState.timer = new Timer();
            if(keyboardTask != null)
            {
                keyboardTask.cancel();
            }
            keyboardTask = new KeyboardCheckTask(getApplicationContext(), true);
            AppState.timer.scheduleAtFixedRate(keyboardTask, 500, 500);
        }
    }

    class InputMethodPickerListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            // getSystemService can return null. In that case a toast is shown instead of the
            // picker.
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            } else {
                Toast.makeText(SetKeypadKeyBoardActivityGreen.this, "Error", Toast.LENGTH_LONG).show();
            }

        }
    }

    private void applyFonts() {
         // Loaded from the assets on every call. applyFonts is called once, from onCreate.
         Typeface AvenirLTStd    = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf" );

        enableText.setTypeface(AvenirLTStd);
        switchText.setTypeface(AvenirLTStd);

    }

    private boolean isKeyboardEnabled()
    {
        InputMethodManager IMM =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


        // Turns the enabled input-method list into its string form and returns true when this
        // app's package name appears anywhere in that text.
        if(IMM.getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private boolean isDefaultKeyboard()
    {
        // Builds the HindiKeypad component and compares it with the flattened package/class value
        // stored in DEFAULT_INPUT_METHOD. unflattenFromString parses that value, and equals
        // matches on both package and class.
        ComponentName componentName = new ComponentName(getApplicationContext(), HindiKeypad.class);

        String activeId = Settings.Secure.getString(getApplicationContext().
                        getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);

        ComponentName currentComponentName = ComponentName.unflattenFromString(activeId);
        return componentName.equals(currentComponentName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Runs on each focus gain or loss, including the return from the settings or picker
        // screens, so the state is read again here.
        keyboardEnabled  = isKeyboardEnabled();
        try
        {
            // Once the keyboard is enabled, the poller has nothing left to wait for, so it is
            // cancelled.
            if(keyboardEnabled)
            {
                if(keyboardTask != null)
                {
                    keyboardTask.cancel();
                }
            }
        }
        catch(Exception e){}
        if (keyboardEnabled) {
            enableText.setTextColor(Color.BLACK);
            switchText.setTextColor(Color.BLACK);
            enableKeyboardButton.setBackgroundResource(R.drawable.ic_disable);
            setKeyboardButton.setBackgroundResource(R.drawable.ic_activate_enable);

        } else {
            enableText.setTextColor(Color.BLACK);
            switchText.setTextColor(Color.BLACK);
            enableKeyboardButton.setBackgroundResource(R.drawable.ic_enable);
            setKeyboardButton.setBackgroundResource(R.drawable.ic_activate_disable);

        }

        this.isDefaultKeyboard = isDefaultKeyboard();
        // Not enabled keeps the enable button active. Enabled and default reports RESULT_OK and
        // closes the screen. Enabled but not default turns the enable button off and the set
        // button on. Example: enabled true and default false give setEnabled(false) and
        // setEnabled(true).
        if(!keyboardEnabled)
        {
            enableKeyboardButton.setEnabled(!keyboardEnabled);
        }
        else
        {

            if(this.isDefaultKeyboard)
            {
                setResult(RESULT_OK);
                finish();
                super.onWindowFocusChanged(hasFocus);
            }
            else
            {
                enableKeyboardButton.setEnabled(!keyboardEnabled);
                setKeyboardButton.setEnabled(!this.isDefaultKeyboard);
            }
        }

    }




    @Override
    public void onBackPressed()
    {
        try
        {
            // Stops the poller before leaving so it does not keep running on the shared timer.
            if(keyboardTask != null)
            {
                keyboardTask.cancel();
            }
        }
        catch(Exception e){}
        finish();
        super.onBackPressed();
    }





    @Override
    protected void onResume() {
        // Under TimerTask's contract, cancel returns false for a task that was never scheduled or
        // is already cancelled, and true for a scheduled repeating task. So the unscheduled
        // onCreate task, or one already cancelled, is swapped for a fresh unscheduled task, while
        // a running poller is simply stopped.
        if(!keyboardTask.cancel())
        {
            keyboardTask = new KeyboardCheckTask(getApplicationContext(), true);
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        try
        {
            // AppState.update runs first. Then the notification with AppState.notificationId is
            // cancelled in every case except enabled-but-not-default. Enabled and default cancels
            // it, not enabled cancels it, and enabled but not default keeps it.
            AppState.update(getApplicationContext());
            if(keyboardEnabled)
            {
                if(this.isDefaultKeyboard)
                {
                    ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(AppState.notificationId);
                    super.onStop();
                }
                else
                {
                    super.onStop();
                }
            }
            else
            {
                ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(AppState.notificationId);
                super.onStop();
            }
        }
        catch (Exception e) {
        }
    }
}
