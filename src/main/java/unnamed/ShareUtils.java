package unnamed;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {
    /** Shares a line with this app's store link. */
    public static void shareApp(Context context) {
        // A plain-text send that any app accepting text can receive.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the running package name, so it follows the installed application
        // ID.
        intent.putExtra(Intent.EXTRA_TEXT, "Type Amharic with this keyboard: http://play.google.com/store/apps/details?id="
                + context.getPackageName());
        // Callers pass the application context, which starts activities only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
