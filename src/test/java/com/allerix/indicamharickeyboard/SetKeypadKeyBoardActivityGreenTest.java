/*
 * Drives the setup screen through its two steps with the input method manager shadowed. Enabling
 * opens system settings and polls until this keyboard is listed. Choosing shows the picker until
 * this keyboard is the default. Every test starts with another keyboard as default, and
 * enableKeypad makes this app's service the only enabled input method. Further tests cover what
 * stopping the screen reloads and cancels, and the banner row.
 */
package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetKeypadKeyBoardActivityGreenTest.PickerShadow.class)
public class SetKeypadKeyBoardActivityGreenTest {
    /** Records the input-method picker, which the framework shows from another process. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * The flag is static and survives between tests, so a test resets it before the click it
         * checks.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service's component; its flattened short name is the value DEFAULT_INPUT_METHOD holds
     * once this keyboard is the default.
     */
    private final ComponentName keypad = new ComponentName(app, HindiKeypad.class);

    @Before
    public void deviceHasAnotherDefaultKeyboard() {
        // Any id other than this app's works here, since it keeps the keyboard from counting as
        // the default.
        setDefaultKeyboard("com.example.other/.OtherKeyboard");
    }

    private void setDefaultKeyboard(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    private void enableKeypad() {
        // Only package and class matter to the check, which looks for the package name in the
        // enabled list's string form.
        InputMethodInfo info = new InputMethodInfo(keypad.getPackageName(), keypad.getClassName(), "Amharic", null);
        PickerShadow imm = (PickerShadow) shadowOf(app.getSystemService(InputMethodManager.class));
        // Replaces the enabled list with this single entry.
        imm.setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    private static int background(SetKeypadKeyBoardActivityGreen screen, int viewId) {
        // Returns the drawable resource a view's background was created from, which tells the
        // button states apart.
        return shadowOf(screen.findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void enableOpensSettingsAndPollsUntilEnabled() {
        SetKeypadKeyBoardActivityGreen screen =
                FromMore.open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class).setup().get();
        // Before enabling, the enable button shows ic_enable and the choose button is disabled.
        assertEquals(R.drawable.ic_enable, background(screen, R.id.btnEnableKeyboard));
        assertFalse(screen.findViewById(R.id.btnSetKeyboard).isEnabled());

        screen.findViewById(R.id.btnEnableKeyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // cancel() is true only for a task that was scheduled; the test runs it itself from here.
        assertTrue(screen.keyboardTask.cancel());

        // The keypad is not enabled yet, so a run starts nothing.
        screen.keyboardTask.run();
        assertNull(shadowOf(app).getNextStartedActivity());

        enableKeypad();
        // Once the keypad is enabled, the task brings the setup screen back. It needs
        // FLAG_ACTIVITY_NEW_TASK because it starts from a non-activity context, and CLEAR_TOP
        // drops anything above the screen.
        screen.keyboardTask.run();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SetKeypadKeyBoardActivityGreen.class.getName(), back.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag makes this fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void chooseOpensPickerAndFinishesOnceDefault() {
        enableKeypad();
        ActivityController<SetKeypadKeyBoardActivityGreen> controller =
                FromMore.open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class).setup();
        SetKeypadKeyBoardActivityGreen screen = controller.get();
        // The test fires regaining focus by hand, since that is when the screen rechecks the
        // keyboard's state.
        screen.onWindowFocusChanged(true);
        // Enabled but not the default: the screen stays, with enable done and choose available.
        assertFalse(screen.isFinishing());
        assertEquals(R.drawable.ic_disable, background(screen, R.id.btnEnableKeyboard));
        assertEquals(R.drawable.ic_activate_enable, background(screen, R.id.btnSetKeyboard));
        assertFalse(screen.findViewById(R.id.btnEnableKeyboard).isEnabled());
        assertTrue(screen.findViewById(R.id.btnSetKeyboard).isEnabled());

        PickerShadow.pickerShown = false;
        // PickerShadow records the picker call in place of the framework's picker.
        screen.findViewById(R.id.btnSetKeyboard).performClick();
        assertTrue(PickerShadow.pickerShown);

        // Once this service is the default, the next focus change ends setup. The screen finishes
        // with RESULT_OK, which MoreActivity turns into opening the preview.
        setDefaultKeyboard(keypad.flattenToShortString());
        screen.onWindowFocusChanged(true);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void stopReloadsStateAndCancelsTheNotification() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A notification posted under AppState.notificationId must be gone after the screen stops.
        notifications.notify(AppState.notificationId, new Notification.Builder(app, "setup").build());
        // commit writes synchronously, so both values are stored before the screen stops.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("fontStyle", 1).putInt("fontIndex", 2).commit();

        // After stop, AppState must hold the stored values 1 and 2 rather than what it held
        // before.
        FromMore.open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class).setup().stop();
        assertEquals(1, AppState.fontStyle);
        assertEquals(2, AppState.fontIndex);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void bannerAdIsRendered() {
        SetKeypadKeyBoardActivityGreen screen =
                FromMore.open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class).setup().get();
        LinearLayout container = screen.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, container.getChildCount());
        // Here the container holds the rendered banner row itself: a single TextView whose text
        // begins with the ad's advertiser name.
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().startsWith("Stand-in ad"));
    }
}
