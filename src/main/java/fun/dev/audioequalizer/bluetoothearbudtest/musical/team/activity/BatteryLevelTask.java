/*
 * Shows one Bluetooth device's battery level on the earbud test screen, run on the main thread
 * after ProfileServiceListener posts it with a delay. It reads the level through
 * BudTestActivity.readBatteryLevel and copies that value to both the left and right bars and
 * texts. It tints both bars when the level is 20 or lower.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class BatteryLevelTask implements Runnable {
    public final ProfileServiceListener listener;
    public final BluetoothDevice device;

    public BatteryLevelTask(ProfileServiceListener listener, BluetoothDevice bluetoothDevice) {
        this.listener = listener;
        this.device = bluetoothDevice;
    }

    @SuppressLint({"SetTextI18n"})
    public final void run() {
        BudTestActivity budTestActivity = this.listener.activity;
        // Each later use calls readBatteryLevel again, so the bars and texts can show a newer
        // reading than the one tested here. A failed reflective read gives 0, which still passes
        // this check and shows 0 %.
        int batteryPercentage = BudTestActivity.readBatteryLevel(this.device);
        if (batteryPercentage >= 0) {
            budTestActivity.leftProgressBar.setProgress(BudTestActivity.readBatteryLevel(this.device));
            budTestActivity.rightProgressBar.setProgress(BudTestActivity.readBatteryLevel(this.device));
            // For example, a reading of 20 tints both bars and 21 leaves their tint as it is.
            // Nothing in this task resets the tint once it is set.
            if (BudTestActivity.readBatteryLevel(this.device) <= 20) {
                Drawable progressDrawable1 = budTestActivity.leftProgressBar.getProgressDrawable();
                Drawable progressDrawable2 = budTestActivity.rightProgressBar.getProgressDrawable();
                // mutate gives each bar its own drawable state, so the color filter does not reach
                // other views that share the same drawable resource.
                progressDrawable1 = progressDrawable1.mutate();
                progressDrawable2 = progressDrawable2.mutate();
                progressDrawable1.setColorFilter(Color.parseColor("#e35c5c"), PorterDuff.Mode.SRC_IN);
                progressDrawable2.setColorFilter(Color.parseColor("#e35c5c"), PorterDuff.Mode.SRC_IN);
                budTestActivity.leftProgressBar.setProgressDrawable(progressDrawable1);
                budTestActivity.rightProgressBar.setProgressDrawable(progressDrawable2);
            }

            budTestActivity.leftBatteryText.setText(BudTestActivity.readBatteryLevel(this.device) + " %");
            budTestActivity.rightBatteryText.setText(BudTestActivity.readBatteryLevel(this.device) + " %");
        }
    }
}
