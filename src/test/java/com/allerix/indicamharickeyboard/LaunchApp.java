/*
 * Resolves the launcher activity through the package manager instead of naming it, then builds and
 * lays it out. Native graphics mode makes drawing produce real pixels. printTexts walks the view
 * tree depth first in child order and prints each shown TextView. The decor view is then drawn
 * into a bitmap and saved as a PNG.
 */
package com.allerix.indicamharickeyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would (the README's start command; not part of the test run):
 * prints the texts on the launcher screen and writes target/launcher-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        // Limiting the query to this package means only this app's launcher entry can resolve.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Class.forName loads the resolved name, and asSubclass throws if that entry is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Launcher screen: " + launcher.activityInfo.name);
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size after setup; a width or height of zero
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launcher-screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false for a view that is hidden itself or sits under a hidden ancestor, so
        // only visible texts print.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
