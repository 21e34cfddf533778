package com.allerix.indicamharickeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

/**
 * The Amharic keyboard: the 33 base Ge'ez letters, space, delete and enter, typed into the editor
 * in use.
 */
public class HindiKeypad extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Called by the framework when it needs the input view. Registering this service as the
     * listener is what routes every key press to onKey.
     */
    @Override
    public View onCreateInputView() {
        KeyboardView keyboardView = new KeyboardView(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.keys));
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            InputConnection connection = getCurrentInputConnection();
            if (connection != null) {
                // Removes one character before the cursor. With no editor connected, the press is
                // dropped.
                connection.deleteSurroundingText(1, 0);
            }
        } else {
            // Letters and space are committed as text; '\n' goes out as the enter key.
            sendKeyChar((char) primaryCode);
        }
    }

    /**
     * Press, release, text and swipe events do nothing; all typing happens in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
