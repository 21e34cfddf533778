package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Timer;

/**
 * State shared by the screens: the preview's font choice, whether the preview is in front, and the
 * timer the setup screen polls on.
 */
public class AppState {
    /**
     * These are plain static fields. They last for the process and are shared by all screens, and
     * only the font fields are reloaded from preferences.
     */
    public static boolean previewOpen = false;
    // 1 is plain bold; any other value picks fontFiles[fontIndex] from assets.
    public static int fontStyle = 0;
    /**
     * Index into fontFiles, which has four entries, so 0 to 3.
     */
    public static int fontIndex = 0;
    public static String[] fontFiles = {"rob.ttf", "POPPINS-SEMIBOLD.TTF", "heavy.otf", "AvenirLTStd-Medium.otf"};
    /**
     * One timer for the whole process. Its tasks run on the timer's own thread.
     */
    public static Timer timer = new Timer();
    public static int notificationId = 1;

    /** Reloads the stored state from the app's preferences; what is not stored stays. */
    public static void update(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        fontStyle = preferences.getInt("fontStyle", fontStyle);
        fontIndex = preferences.getInt("fontIndex", fontIndex);
    }
}
