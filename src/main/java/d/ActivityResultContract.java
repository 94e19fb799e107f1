/*
 * Base for contracts that build a launch Intent from an input through a and turn a result code
 * plus returned Intent into an output through c; b may answer at once with a SynchronousResult and
 * returns null by default.
 */
package d;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {

        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }

    public abstract Intent a(ComponentActivity componentActivity, Object input);

    public SynchronousResult b(ComponentActivity componentActivity, Object input) {
        return null;
    }

    public abstract O c(int resultCode, Intent intent);
}
