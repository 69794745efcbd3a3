/*
 * Launches MainActivity under Robolectric at xhdpi and plays the display: frames repaints the root
 * view while the given view stays dirty, and touch sends one ACTION_DOWN. The start test draws,
 * then repeats touch-and-draw as many times as the touches property asks, printing ct and pai each
 * time, and saves the last bitmap. MainActivityTest reuses these helpers under its own density.
 */
package jp.raltarex.wuena.mykinjiofp7eng;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

// Starts the app in Robolectric, its host here: mvn -q test -Dtest=Start -Dtouches=3
// It plays the display's part, drawing the window again while the view asks for a frame.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    static MyKinjiofp7Eng launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails if the activity's first content child is another view type.
        return (MyKinjiofp7Eng) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Draws the window, then again while the view asks for another frame, at most max frames.
    static Bitmap frames(View v, int max) {
        View root = v.getRootView();
        // Each draw paints over the same bitmap, so the returned bitmap holds only the final
        // frame.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The do-while always draws once, and the pre-decrement caps the draws at max; max 10
        // allows ten draws.
        do root.draw(new Canvas(b)); while (v.isDirty() && --max > 0);
        return b;
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // The event lands at (360, 600) in the view's coordinates. No ACTION_UP follows.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 600, 0));
    }

    @Test
    public void start() throws Exception {
        MyKinjiofp7Eng v = launch();
        Bitmap b = frames(v, 60);
        System.out.println("Number of terms = " + v.ct + "  ＝" + v.pai);
        // With no touches property, getInteger gives 0 and no touch is sent.
        for (int i = Integer.getInteger("touches", 0); i > 0; i--) {
            touch(v);
            b = frames(v, 60);
            System.out.println("Number of terms = " + v.ct + "  ＝" + v.pai);
        }
        // The path is relative to the working directory, and the stream closes even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
