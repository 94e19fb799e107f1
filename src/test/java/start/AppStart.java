/*
 * Helpers shared by the other tests for driving the app under Robolectric. phone() fakes media and
 * network, start() builds an activity from an intent, and follow() turns an activity's next
 * started intent into the next screen. launch() chains these from the launcher intent, and texts()
 * and screenshot() read what a screen shows. follow() pops Robolectric's started-activity queue,
 * so each intent is consumed once and later calls see only newer ones.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the app as Android does, from the manifest's launcher activity, runs the main looper until
 * the splash has moved on, then prints the screen it reached and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** What a phone supplies: a media player for every sound, and a connected network. */
    public static void phone() {
        // Every data source reports 3000 ms, so any sound the app loads can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // A connected Wi-Fi network, so any connectivity check sees the device as online.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /** Builds and shows the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            // An intent with no component throws NullPointerException here; follow() filters those
            // intents out first.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create and resume, then makes the window visible,
            // so the views are laid out.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the activity of the app that the given one started, or null when it started none. */
    public static Activity follow(Activity from) {
        // Pops one intent; a second call would return the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // the system's permission dialog is not one of the app's screens
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next == null ? null : start(next);
    }

    /** The launcher activity, started and run until it has moved on; returns the screen reached. */
    public static Activity launch() {
        phone();
        Context context = RuntimeEnvironment.getApplication();
        // the launcher intent, as the home screen sends it
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity reached = null;
        // At most ten one-second steps; returns null if the splash has started nothing by then.
        for (int second = 0; second < 10 && reached == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            reached = follow(splash);
        }
        return reached;
    }

    public static void texts(View view, ArrayList<String> into) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts are collected; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Saves a screenshot of the activity's window as target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window, because a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target must already exist, or the stream
        // throws FileNotFoundException.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity reached = launch();
        ArrayList<String> texts = new ArrayList<>();
        texts(reached.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + reached.getClass().getSimpleName());
        System.out.println("Texts: " + texts);
        System.out.println("Screenshot: " + screenshot(reached, "screen-" + reached.getClass().getSimpleName()));
    }
}
