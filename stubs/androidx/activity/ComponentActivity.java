// Stand-in for AndroidX Activity's ComponentActivity: the base activity of the compat screens.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
