package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens a screen the way the app does: a tap on its button on the More screen. */
final class FromMore {
    /**
     * Fails unless the button starts exactly the given screen. Returns that screen built from the
     * very intent, not yet created.
     */
    static <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(buttonId).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }
}
