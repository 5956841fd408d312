/*
 * A full-screen activity steps through tip images shown as its background, starting at tips0 and
 * moving to the next picture on each tap, up to tips20. onCreate sets up the window, shows tips0
 * and a hint toast; onTouchEvent then advances tipIndex and swaps the drawable. tapReady and
 * lastTapTime carry state between touch events: lifting the finger re-arms tapReady, and an
 * advance needs tapReady plus more than 100 ms since the last accepted advance. finish(View)
 * closes the screen.
 */
package evtario.appnes;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amego.nesemulatortitaniumgames_zelda_usa_a.R;

public class tips extends Activity {

    /**
     * Bound once in onCreate; every image change after that goes through its background resource.
     */
    RelativeLayout backgroundLayout;
    long lastTapTime = 0; // Initialize the time of the last tap to 0
    /**
     * Index of the tip on screen: 0 stands for tips0 set in onCreate, and each accepted tap raises
     * it by one before the image is picked.
     */
    int tipIndex = 0;
    /**
     * Equals the highest case handled in onTouchEvent, so tips20 is the last image that can
     * appear.
     */
    int tipLimit = 20;

    /**
     * Limits advancing to once per gesture: cleared when a tap is accepted and set again only on
     * ACTION_UP.
     */
    boolean tapReady = true;

    private void showTapHint() {
        Toast.makeText(this, "TAP TO NEXT", Toast.LENGTH_LONG).show();
    }

    private void enterFullscreen() {
        // Android requires window features to be requested before setContentView, which is why
        // onCreate calls this before inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Public with one View parameter, the form a layout onClick handler takes; it just closes the
     * activity.
     */
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterFullscreen();
        setContentView(R.layout.activity_tips);

        backgroundLayout = findViewById(R.id.backmaintips);
        backgroundLayout.setBackgroundResource(R.drawable.tips0);
        showTapHint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A DOWN event can advance, but the MOVE events of the same gesture find tapReady false
        // and are ignored until the finger lifts.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                tapReady = true;
                // The lift only re-arms tapping and never changes the image.
                return false;
            default:
                if (!tapReady) return false;
                break;
        }
        // Example: a DOWN accepted at 1000 ms, then UP, then DOWN at 1080 ms gives 80, not over
        // 100, so nothing changes; tapReady stays true, so a MOVE at 1120 ms (120 past) advances
        // instead.
        if (System.currentTimeMillis() - lastTapTime > 100) {
            lastTapTime = System.currentTimeMillis();
            tipIndex++;
            tapReady = false;
            // Once past tipLimit the index stops mattering, yet it keeps growing by one per accepted
            // tap; the screen stays on the last image set.
            if (tipIndex > tipLimit) return true;
            if (tipIndex <= tipLimit) {
                // Only cases 1 to 6 break out to the refresh below; cases 7 to 20 set the image
                // and return straight away.
                switch (tipIndex) {
                    case 1:
                        backgroundLayout.setBackgroundResource(R.drawable.tips1);
                        break;
                    case 2:
                        backgroundLayout.setBackgroundResource(R.drawable.tips2);
                        break;
                    case 3:
                        backgroundLayout.setBackgroundResource(R.drawable.tips3);
                        break;
                    case 4:
                        backgroundLayout.setBackgroundResource(R.drawable.tips4);
                        break;
                    case 5:
                        backgroundLayout.setBackgroundResource(R.drawable.tips5);
                        break;
                    case 6:
                        backgroundLayout.setBackgroundResource(R.drawable.tips6);
                        break;
                    case 7:
                        backgroundLayout.setBackgroundResource(R.drawable.tips7);
                        return true;
                    case 8:
                        backgroundLayout.setBackgroundResource(R.drawable.tips8);
                        return true;
                    case 9:
                        backgroundLayout.setBackgroundResource(R.drawable.tips9);
                        return true;
                    case 10:
                        backgroundLayout.setBackgroundResource(R.drawable.tips10);
                        return true;
                    case 11:
                        backgroundLayout.setBackgroundResource(R.drawable.tips11);
                        return true;
                    case 12:
                        backgroundLayout.setBackgroundResource(R.drawable.tips12);
                        return true;
                    case 13:
                        backgroundLayout.setBackgroundResource(R.drawable.tips13);
                        return true;
                    case 14:
                        backgroundLayout.setBackgroundResource(R.drawable.tips14);
                        return true;
                    case 15:
                        backgroundLayout.setBackgroundResource(R.drawable.tips15);
                        return true;
                    case 16:
                        backgroundLayout.setBackgroundResource(R.drawable.tips16);
                        return true;
                    case 17:
                        backgroundLayout.setBackgroundResource(R.drawable.tips17);
                        return true;
                    case 18:
                        backgroundLayout.setBackgroundResource(R.drawable.tips18);
                        return true;
                    case 19:
                        backgroundLayout.setBackgroundResource(R.drawable.tips19);
                        return true;
                    case 20:
                        backgroundLayout.setBackgroundResource(R.drawable.tips20);
                        return true;
                    default:
                        return true;
                }
                // Refresh the layout's drawable state
                backgroundLayout.refreshDrawableState();
            }
        }

        return true;
    }
}
