package unnamed;

import android.app.Activity;

/** Base of the quotes screen. */
public class BaseActivity extends Activity {
}
