package unnamed;

import android.app.Activity;

/*
 * The base of the splash screens and the privacy policy screen
 */
public class BaseActivity extends Activity {
}
