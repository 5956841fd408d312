/*
 * Robolectric tests for the tips activity: each test launches it through the package's launcher
 * intent, drives it with synthetic touch events, and checks which drawable backs the backmaintips
 * view. The tap helper waits 120 ms before each down/up pair so that the activity's timing check
 * accepts the tap. The tests cover the full-screen start with its hint toast, paging from tips1 to
 * tips20, ignored quick taps and moves, and the close button.
 */
package evtario.appnes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.amego.nesemulatortitaniumgames_zelda_usa_a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class tipsTest {

    /** Starts the activity that the manifest registers for MAIN/LAUNCHER, as the host does. */
    private tips launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails with ClassCastException unless the manifest's launcher activity is tips,
        // so the test also checks which activity is the entry point.
        return (tips) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void touch(tips activity, int action) {
        // The event and down times are both zero, so any timing the activity applies must come
        // from its own clock, not from the event.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void tap(tips activity) throws InterruptedException {
        Thread.sleep(120); // tips.java reads the real clock
        touch(activity, MotionEvent.ACTION_DOWN);
        touch(activity, MotionEvent.ACTION_UP);
    }

    private static int shown(tips activity) {
        // This yields the resource id that the background drawable was inflated from, so tests
        // compare against R.drawable ids.
        return shadowOf(activity.findViewById(R.id.backmaintips).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsFirstTipFullScreenWithHint() throws Exception {
        tips activity = launch();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(activity.getActionBar());
        int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Masking out the other window flags leaves only FLAG_FULLSCREEN, so the assertion holds
        // whatever else is set.
        assertEquals(fullscreen, window.getAttributes().flags & fullscreen);
        assertEquals(R.drawable.tips0, shown(activity));
        assertEquals("TAP TO NEXT", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsPageThroughEveryTipAndStayOnTheLast() throws Exception {
        tips activity = launch();
        for (int i = 1; i <= 20; i++) {
            tap(activity);
            // Comparing entry names like tips7 does not assume the drawable ids are consecutive
            // integers.
            assertEquals("tips" + i, activity.getResources().getResourceEntryName(shown(activity)));
        }
        // Two extra taps after tips20 must leave the last tip shown.
        tap(activity);
        tap(activity);
        assertEquals(R.drawable.tips20, shown(activity));
    }

    @Test
    public void moveSecondDownAndQuickTapDoNotAdvance() throws Exception {
        tips activity = launch();
        tap(activity);
        touch(activity, MotionEvent.ACTION_DOWN); // under 100 ms after the accepted tap
        touch(activity, MotionEvent.ACTION_UP);
        Thread.sleep(120);
        touch(activity, MotionEvent.ACTION_DOWN);
        touch(activity, MotionEvent.ACTION_MOVE);
        Thread.sleep(120);
        touch(activity, MotionEvent.ACTION_MOVE);
        touch(activity, MotionEvent.ACTION_DOWN);
        // The first tap showed tips1, so tips2 means exactly one step was accepted across the
        // quick tap, the move sequences and the repeated down.
        assertEquals(R.drawable.tips2, shown(activity));
    }

    @Test
    public void closeButtonFinishes() throws Exception {
        tips activity = launch();
        ((ViewGroup) activity.findViewById(R.id.backmaintips)).getChildAt(0).performClick();
        // The first child of backmaintips acts as the close control, and clicking it must finish
        // the activity.
        assertTrue(activity.isFinishing());
    }
}
