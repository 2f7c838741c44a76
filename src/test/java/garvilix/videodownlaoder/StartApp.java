/*
 * Finds the launcher activity through the package manager instead of naming a class, and points
 * the app at a local app-list server before building that activity. It then gives the main looper
 * about three seconds to deliver background results and lays the window out at a fixed 480 by 800.
 * That layout lets its visible texts be walked and its pixels drawn into a PNG.
 */
package garvilix.videodownlaoder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppListServer;
import unnamed.AppConfig;

/**
 * The README's start command (mvn -Pstart test): starts the app-list stand-in on 127.0.0.1,
 * launches the manifest's launcher activity under Robolectric, prints the screen's texts and saves
 * it as target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = AppListServer.start(0, new File("stubs/apps.json"));
        // AppConfig.serverUrl is a static field the app reads, so it has to be set before the
        // activity is built and starts any fetch.
        AppConfig.serverUrl = AppListServer.url(server);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Thirty rounds of idling plus a 100 ms sleep give about 3 seconds in which results posted
        // from background threads are run on the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at the same 480×800 as the bitmap, so
        // the text walk and the drawing see a sized view tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen of " + launcher.getName() + ":");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        server.stop(0);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE (invisible or gone) is skipped together with
     * its whole subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
