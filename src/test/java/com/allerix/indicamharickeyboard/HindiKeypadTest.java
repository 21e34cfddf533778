/*
 * Drives the keyboard service against a real editor. The preview is opened through the More screen
 * and its editor is focused. Then the service is created and its key layout inflated. The service
 * is bound to the editor's input connection, and key codes are fed to onKey one at a time.
 */
package com.allerix.indicamharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HindiKeypadTest {
    @Test
    public void keysTypeIntoTheEditor() {
        EditText editor = FromMore.open(R.id.btn_try, PreviewActivity.class).setup().windowFocusChanged(true).get().editor;
        editor.requestFocus();
        HindiKeypad keypad = Robolectric.buildService(HindiKeypad.class).create().get();
        List<Keyboard.Key> keys = ((KeyboardView) keypad.onCreateInputView()).getKeyboard().getKeys();
        // There are 36 keys: the letters at 0 to 32, then delete at 33, space at 34 and enter at
        // 35.
        assertEquals(36, keys.size());
        assertEquals(0x1200, keys.get(0).codes[0]);
        // Key codes are Ethiopic code points, running from U+1200 on the first key to U+1350 on
        // the 33rd.
        assertEquals(0x1350, keys.get(32).codes[0]);

        // The system hands the service the editor's connection, then the keyboard view its keys.
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethod) keypad.onCreateInputMethodInterface())
                .startInput(editor.onCreateInputConnection(editorInfo), editorInfo);
        // Traced: 0 and 1 give "ሀለ", 34 adds a space, 9 types a letter that delete at 33 removes,
        // 35 adds "\n", and 2 gives "ሐ".
        for (int key : new int[] {0, 1, 34, 9, 33, 35, 2}) {
            keypad.onKey(keys.get(key).codes[0], keys.get(key).codes);
            // Idling the main looper after each press lets any work that press posted finish
            // before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ሀለ \nሐ", editor.getText().toString());
    }
}
