package com.brilano.dongchidi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.GuideActivity;
import com.brilano.dongchidi.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * The start command: runs the program as a phone would, against the stand-in server on the port
 * the domian_* strings name. It starts the launcher activity of the manifest and follows every
 * activity it starts (first run: splash, guide, main screen; second run: splash with the boot ad,
 * main screen), acting as a user only where a screen waits for one (paging through the guide,
 * its enter button, the five tabs), and saves each screen shown as target/screens/NN-name.png.
 * Run with: mvn -B -ntp test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    private static final File SCREENS = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(R.string.domian_api)).getPort();
        StubServer server = StubServer.start(port);
        try {
            SCREENS.mkdirs();
            // the phone allows location; its GPS reports a fix in Xuhui once the splash asks
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity main = follow(launcher, "first-run");
            showTabs(main);
            follow(launcher, "second-run");
        } finally {
            server.stop();
        }
    }

    /** Starts the intent and follows each activity started from there until the main screen shows. */
    private Activity follow(Intent intent, String run) throws Exception {
        while (true) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            if (activity instanceof LaunchActivity) {
                reportLocation(activity);
            }
            settle(1500);
            save(activity, run + "-" + activity.getClass().getSimpleName());
            if (activity instanceof AC_Main) {
                return activity;
            }
            if (activity instanceof GuideActivity) {
                pageThroughGuide(activity, run);
            }
            Intent next;
            for (long end = System.currentTimeMillis() + 15000; !ownActivity(next = shadowOf(activity).getNextStartedActivity()); ) {
                if (next != null) {
                    System.out.println("not followed (not an activity of this app): " + next);
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError(activity.getClass().getSimpleName() + " started nothing within 15 s");
                }
                settle(100);
            }
            save(activity, run + "-" + activity.getClass().getSimpleName() + "-last");
            intent = next;
        }
    }

    /** The phone's GPS: a fix at 31.19 N, 121.44 E (Xuhui, Shanghai). */
    private static void reportLocation(Activity activity) {
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.19);
        fix.setLongitude(121.44);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
    }

    /** The guide waits for its reader: each page in turn, then its enter button. */
    private void pageThroughGuide(Activity guide, String run) throws Exception {
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i, false);
            settle(300);
            save(guide, run + "-GuideActivity-page" + (i + 1));
        }
        guide.findViewById(R.id.tv_quick_into).performClick();
    }

    /** Each of the five tabs, as a tap on it shows it. */
    private void showTabs(Activity main) throws Exception {
        int[] tabs = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(1500);
            save(main, "AC_Main-tab" + (i + 1));
        }
        main.findViewById(tabs[0]).performClick();
        settle(300);
    }

    /** Whether the intent names an activity of this app (the system's own screens are not followed). */
    private static boolean ownActivity(Intent intent) {
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper (its clock too) while network answers and timers come in. */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lays the window out at phone size and saves what it draws. */
    private void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
