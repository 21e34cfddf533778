package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.allerix.indicamharickeyboard.SetKeypadKeyBoardActivityGreen;

import java.util.TimerTask;

/**
 * Polls whether this app's keyboard is among the enabled input methods; once it is, stops itself
 * and, when asked to, brings the setup screen back so that it refreshes.
 */
public class KeyboardCheckTask extends TimerTask {
    private final Context context;
    private final boolean reopenSetup;

    public KeyboardCheckTask(Context context, boolean reopenSetup) {
        this.context = context;
        this.reopenSetup = reopenSetup;
    }

    @Override
    public void run() {
        // Runs on the timer's thread, not the main thread.
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The same check as the setup screen's: the package name in the enabled list's string form.
        if (imManager.getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            // Stops later runs; the run in progress still finishes.
            cancel();
            if (reopenSetup) {
                Intent intent = new Intent(context, SetKeypadKeyBoardActivityGreen.class);
                // NEW_TASK is needed because the context need not be an activity. CLEAR_TOP drops
                // screens above an existing setup screen instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }
}
