/*
 * Checks under Robolectric at xxhdpi that MainActivity shows its action bar and a MyKinjiofp7Eng
 * as content and stores density 480 in MainActivity.ritsu. It also checks the first frames leave
 * ct at 1 and pai at exactly √6, with the picture scaled to 230×300, and that three touches run,
 * stop and reset the view. It drives the view through Start's launch, frames and touch helpers.
 */
package jp.raltarex.wuena.mykinjiofp7eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// At 480 dpi the picture is decoded 3 times its size and then scaled by 320/480.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class MainActivityTest {

    @Test
    public void launchShowsTheViewWithItsActionBarAndStoresTheDensity() {
        // Zeroing first means the 480 checked below must be written by this launch, not left over
        // in the static field.
        MainActivity.ritsu = 0;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(a.getSupportActionBar().isShowing());
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof MyKinjiofp7Eng);
        // 480 is the xxhdpi density that the @Config qualifier selects.
        assertEquals(480, MainActivity.ritsu);
    }

    @Test
    public void firstDrawShowsOneTermAndThePictureScaledBy320OverTheDensity() {
        MyKinjiofp7Eng v = Start.launch();
        Bitmap b = Start.frames(v, 10);
        assertEquals(1, v.ct);
        assertEquals(Math.sqrt(6), v.pai, 0);

        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates match the bitmap's pixels because frames sizes the bitmap to the root
        // view.
        int x = at[0] + v.getWidth() / 2 - 360 + 245, y = at[1] + v.getHeight() / 2 - 600 + 150;
        // The 115×150 placeholder shows 230×300: its far corner, then the panel just right of it.
        assertEquals(0xFFE65100, b.getPixel(x + 225, y + 295));
        // Picture width: 115 × 3 = 345, then 345 × 320/480 = 230, so x+235 lies 5 px past its
        // right edge.
        assertNotEquals(0xFFE65100, b.getPixel(x + 235, y + 150));
    }

    @Test
    public void touchesRunStopAndReset() {
        MyKinjiofp7Eng v = Start.launch();
        Start.frames(v, 10);

        Start.touch(v);
        Start.frames(v, 10);
        assertEquals(11, v.ct);
        // Still dirty means ten draws used up max while the view kept asking for frames.
        assertTrue(v.isDirty());
        double before = v.pai;
        Start.frames(v, 1);
        assertTrue(v.pai > before && v.pai < Math.PI);

        Start.touch(v);
        Start.frames(v, 10);
        // Not dirty here means the view stopped asking for frames before ten draws.
        assertEquals(13, v.ct);
        assertFalse(v.isDirty());

        Start.touch(v);
        Start.frames(v, 10);
        // The third touch brings back the launch state checked in the second test.
        assertEquals(1, v.ct);
        assertEquals(Math.sqrt(6), v.pai, 0);
    }
}
