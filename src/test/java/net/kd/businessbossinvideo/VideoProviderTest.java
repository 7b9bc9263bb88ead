/*
 * Looks up the video provider through RouteManager by VideoRoute.VideoProvider and asks it for a
 * common video view on behalf of AskingView. AskingView is a minimal FrameLayout implementing
 * IView<CommonHolder>, built in a set-up activity. The test checks that the result is a
 * CommonVideoView, that its context is the very activity the asking view was made with, and that
 * it comes with a player.
 */
package net.kd.businessbossinvideo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseview.IView;
import net.kd.businessbossinvideo.widget.CommonVideoView;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.servicebossinvideo.route.VideoRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video service found by its route makes the video view, with its player, for the view that
 * asks, in that view's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoProviderTest {

    @Test
    public void videoViewIsMadeInTheContextOfTheAskingView() {
        // setup runs create, start and resume, so the activity is a live context for the views
        // built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AskingView asking = new AskingView(activity);

        IVideoView video = RouteManager.navigation(VideoRoute.VideoProvider, IVideoProvider.class)
                .getCommonVideoView(asking, null);

        assertTrue(video instanceof CommonVideoView);
        // assertSame checks identity, so a wrapping or application context would fail this check.
        assertSame(activity, video.getContext());
        assertNotNull(video.getPlayer());
    }

    /** A view of a screen that shows a video, as the course and entry banner views are. */
    private static class AskingView extends FrameLayout implements IView<CommonHolder> {
        /**
         * Passing the activity to FrameLayout makes it this view's context, which the returned
         * video view must share.
         */
        AskingView(Activity activity) {
            super(activity);
        }

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            // The test uses only the view and its context, so each IView method here returns null
            // or does nothing.
            return null;
        }

        @Override
        public CommonHolder getHolder() {
            return null;
        }

        @Override
        public void init(Object data) {
        }

        @Override
        public void initLayout() {
        }

        @Override
        public void initEvent() {
        }

        @Override
        public void initData() {
        }
    }
}
