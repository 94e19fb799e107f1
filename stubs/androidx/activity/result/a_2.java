// Stand-in for AndroidX Activity's ActivityResult: a result code and the intent returned with it.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int resultCode;
    public final Intent data;

    public a_2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
