/*
 * Exercises the quotes screen opened from the More screen: the quote list, the dialog each row
 * opens, the overflow popup's intents and the banner ad row. The field initializer builds a fresh
 * screen for every test. Started intents are popped one at a time from the screen's shadow, so
 * each action is checked right after it happens.
 */
package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.Quote;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    /**
     * The text of the list's second quote, at position 1.
     */
    private static final String SECOND = "Silence is the best answer to a FOOL.";

    /**
     * JUnit creates a new test instance per test, so each test gets its own screen.
     */
    private final QuotesActivity quotes = FromMore.open(R.id.btn_quotes, QuotesActivity.class).setup().get();

    /** Taps the second quote, then the given button of the dialog that opens. */
    private Dialog tapSecondQuoteThen(int buttonId) {
        ListView list = quotes.findViewById(R.id.dialoglist);
        // performItemClick takes a position and an id, and the item click listener still runs with
        // a null view.
        list.performItemClick(null, 1, 1);
        // The dialog the row click opened is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        // Every dialog button checked here, close included, must dismiss the dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private Intent nextStarted() {
        // Pops the next started intent, or returns null when nothing more was started.
        return shadowOf(quotes).getNextStartedActivity();
    }

    @Test
    public void quotesListedAndShared() {
        ListView list = quotes.findViewById(R.id.dialoglist);
        // The list holds 42 quotes; the items at positions 1 and 41 are checked by their text.
        assertEquals(42, list.getAdapter().getCount());
        assertEquals(SECOND, ((Quote) list.getAdapter().getItem(1)).getText());
        assertTrue(((Quote) list.getAdapter().getItem(41)).getText().startsWith("Love is the strongest force"));

        tapSecondQuoteThen(R.id.btn_whatsapp);
        // With the target package not installed, the button falls back to a market: details link
        // for that package.
        assertEquals("market://details?id=com.whatsapp", nextStarted().getDataString());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(quotes.getPackageManager());
        // Registering the package with a launcher activity makes it count as installed. The same
        // tap then sends the quote straight to that package as ACTION_SEND.
        packages.addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsapp, launcher);
        tapSecondQuoteThen(R.id.btn_whatsapp);
        Intent sent = nextStarted();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(SECOND, sent.getStringExtra(Intent.EXTRA_TEXT));

        // The share button sends the same quote text without naming a package.
        tapSecondQuoteThen(R.id.btn_share_dialog);
        sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(SECOND, sent.getStringExtra(Intent.EXTRA_TEXT));

        tapSecondQuoteThen(R.id.btn_copy_dialog);
        ClipboardManager clipboard = quotes.getSystemService(ClipboardManager.class);
        // Copy puts the quote on the clipboard instead of starting an activity.
        assertEquals(SECOND, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapSecondQuoteThen(R.id.iv_close);
        // Close only dismisses the dialog; the empty queue also shows that no earlier intent was
        // left unread.
        assertNull(nextStarted());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // Tapping the overflow view shows a popup; its item listener is then called directly for
        // each item.
        quotes.findViewById(R.id.more_opt).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.share));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text must end with this package's details link, and the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + quotes.getPackageName()));
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.rate));
        assertEquals("http://play.google.com/store/apps/details?id=" + quotes.getPackageName(), nextStarted().getDataString());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.privacy));
        // The privacy and more-apps links come from string resources, so the test compares against
        // the same resources.
        assertEquals(quotes.getString(R.string.privacy_policy), nextStarted().getDataString());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.more));
        assertEquals(quotes.getString(R.string.more_app), nextStarted().getDataString());
    }

    @Test
    public void bannerAdIsRendered() {
        // The container must hold exactly one ad layout, with its title, call to action and
        // ad-choices holder filled from the loaded ad.
        ViewGroup container = quotes.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText());
        assertEquals("Open", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText());
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
    }
}
