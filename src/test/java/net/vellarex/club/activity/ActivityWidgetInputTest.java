/*
 * A Robolectric test binds an ActivityApplyCoverItemView directly to a bean parsed from JSON that
 * has no start time, then checks that the title is shown and the time text is left empty.
 */
package net.vellarex.club.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;

import net.vellarex.club.activity.widget.ActivityApplyCoverItemView;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Activity list widgets fed what a list plainly gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityWidgetInputTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void applyCoverItemWithoutAStartTimeShowsItsTitleAndNoTime() {
        // A bare activity hosts the item, giving it a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityApplyCoverItemView item = new ActivityApplyCoverItemView(activity);
        // The JSON has no activityStartTime, so the bean's start time stays unset.
        ActivityApplyCoverListInfo info = new Gson().fromJson("{\"id\":\"a1\",\"activityName\":\"Spring Forum\",\"applyStatus\":\"-1\"}", ActivityApplyCoverListInfo.class);

        item.bindView(null, 0, item, 0, info);

        assertEquals("Spring Forum", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        // With no start time, the time view is left with empty text.
        assertEquals("", ((TextView) item.findViewById(R.id.tv_activity_time)).getText().toString());
    }
}
