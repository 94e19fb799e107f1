/*
 * Contract that launches the given Intent unchanged and wraps the returned result code and data
 * Intent in androidx.activity.result.a_2.
 */
package d;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class StartIntentContract extends ActivityResultContract {
    @Override
    public final Intent a(ComponentActivity componentActivity, Object input) {
        // The input must itself be an Intent.
        return (Intent) input;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        return new androidx.activity.result.a_2(resultCode, intent);
    }
}
