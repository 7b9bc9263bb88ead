/*
 * Binds an SDEP widget directly, with detail data parsed by Gson, and checks the layout parameter
 * it sets. No server answers are registered; the class setup only sets the app's server address.
 */
package net.vellarex.club.sdep;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.widget.SDEPSpecialUnitedMeetingHeadImgView;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SDEP widgets fed what a screen plainly gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class SDEPWidgetInputTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void unitedMeetingHeaderTakesTheLayoutOfItsSpecialsStyle() {
        // A plain activity serves only as the context for building the view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDEPSpecialUnitedMeetingHeadImgView header = new SDEPSpecialUnitedMeetingHeadImgView(activity);
        // specialStyle "red" with an empty mainBgUrl.
        SDEPSpecialDetailInfo detail = new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"red\",\"style\":{\"mainBgUrl\":\"\"}}", SDEPSpecialDetailInfo.class);

        // The header is passed as its own third argument, and detail is the data being bound.
        header.bindView(null, 0, header, 0, detail);

        // In ConstraintLayout the dimensionRatio "375:324" means width:height, so the image's
        // height is 324/375 of its width.
        assertEquals("375:324", ((ConstraintLayout.LayoutParams) header.findViewById(R.id.iv_img).getLayoutParams()).dimensionRatio);
    }
}
