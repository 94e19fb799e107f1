// Stand-in for the Google Mobile Ads SDK's ad error as sent over a binder.
package t2;

import android.os.Parcel;
import android.os.Parcelable;

public final class q2_2 implements Parcelable {
    public final int a; // error code
    public final String b; // error message

    public q2_2(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeString(b);
    }

    public static final Parcelable.Creator<q2_2> CREATOR = new Parcelable.Creator<q2_2>() {
        @Override
        public q2_2 createFromParcel(Parcel parcel) {
            return new q2_2(parcel.readInt(), parcel.readString());
        }

        @Override
        public q2_2[] newArray(int size) {
            return new q2_2[size];
        }
    };
}
