/*
 * Checks the More screen's navigation. Each button must start its own screen, which FromMore
 * asserts. The result returned by setup decides whether the preview opens.
 */
package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Test
    public void buttonsOpenTheirScreens() {
        FromMore.open(R.id.btn_try, PreviewActivity.class);
        FromMore.open(R.id.btn_quotes, QuotesActivity.class);
        FromMore.open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class);
    }

    @Test
    public void setupResultOkOpensThePreview() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(more);
        more.findViewById(R.id.btn_setup).performClick();
        // Keeping this intent lets receiveResult find the request code the screen used when it
        // started setup.
        Intent setup = shadow.getNextStartedActivity();

        // A canceled result must start nothing; only RESULT_OK for the same intent puts the
        // preview next in the queue.
        shadow.receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(setup, Activity.RESULT_OK, null);
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
