/*
 * Checks two ImageUtils helpers. setSingleImage given no size must leave a view's layout size as
 * it was, and setImageFileSize must format byte counts with two fraction digits.
 */
package net.vellarex.club.commonysh.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void singleImageWithoutSizeKeepsItsLayout() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(120, 80));

        ImageUtils.setSingleImage(view, null, null);

        assertEquals(120, view.getLayoutParams().width);
        assertEquals(80, view.getLayoutParams().height);
    }

    @Test
    public void fileSizeKeepsTwoFractionDigits() {
        // 5 MB plus 60 KB is 5.0586 MB. The expected 5.05 shows that digits past the second are
        // dropped, not rounded up to 5.06.
        assertEquals("5.05MB", ImageUtils.setImageFileSize(5 * 1024 * 1024 + 60 * 1024));
        // 1065 MB divided by 1024 is 1.0400 GB, which shows as 1.04GB.
        assertEquals("1.04GB", ImageUtils.setImageFileSize(1065L * 1024 * 1024));
    }
}
