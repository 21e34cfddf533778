/*
 * Checks how the preview screen uses AppState. The editor's typeface must follow fontStyle and
 * fontIndex as set before the screen opens. previewOpen must track whether the screen is in front
 * across pause, resume and its two buttons.
 */
package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    /**
     * The fields are static and outlive each screen within a run, so every call sets both before
     * setup.
     */
    private static ActivityController<PreviewActivity> open(int fontStyle, int fontIndex) {
        AppState.fontStyle = fontStyle;
        AppState.fontIndex = fontIndex;
        return FromMore.open(R.id.btn_try, PreviewActivity.class).setup();
    }

    @Test
    public void editorTakesTheFontAppStateNames() {
        // fontStyle 1 gives plain bold whatever the index. With fontStyle 0, index 2 picks
        // fontFiles[2], which is heavy.otf.
        assertEquals(Typeface.DEFAULT_BOLD, open(1, 2).get().editor.getTypeface());
        Typeface font = open(0, 2).get().editor.getTypeface();
        assertEquals("heavy.otf", shadowOf(font).getFontDescription().getFamilyName());
    }

    @Test
    public void previewOpenOnlyWhileInFront() {
        ActivityController<PreviewActivity> controller = open(0, 0);
        PreviewActivity preview = controller.get();
        assertTrue(AppState.previewOpen);
        controller.pause();
        assertFalse(AppState.previewOpen);
        controller.resume();
        assertTrue(AppState.previewOpen);

        // btnpreview starts MoreActivity while leaving the flag set; backpressbtn clears
        // previewOpen and finishes the screen.
        preview.findViewById(R.id.btnpreview).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        preview.findViewById(R.id.backpressbtn).performClick();
        assertFalse(AppState.previewOpen);
        assertTrue(preview.isFinishing());
    }
}
