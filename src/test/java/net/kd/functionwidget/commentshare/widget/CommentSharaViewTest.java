/*
 * Builds the comment-and-share bar from a Robolectric attribute set that names only a comment
 * icon, and checks the share ImageView. Its shadowed drawable must report that it was created from
 * the share icon resource, so giving one icon leaves the other at its own image.
 */
package net.kd.functionwidget.commentshare.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import net.kd.functionwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentSharaViewTest {

    /** The bar is given its comment icon; its share button shows the share icon. */
    @Test
    public void theShareButtonShowsTheShareIconBesideTheGivenCommentIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentSharaView bar = new CommentSharaView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.csv_commentIconRes, "@drawable/news_ic_has_comments").build());

        ImageView share = bar.findViewById(R.id.iv_share_icon);

        assertEquals(R.drawable.common_ic_share, shadowOf(share.getDrawable()).getCreatedFromResId());
    }
}
