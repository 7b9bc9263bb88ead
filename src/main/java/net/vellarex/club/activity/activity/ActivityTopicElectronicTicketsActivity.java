/*
 * Shows an electronic ticket screen drawn entirely from constants. In initData, an image loaded
 * from a fixed URL is shown at 112dp square and 40% alpha, and a fixed ticket-code text is shown
 * in faded grey inside a stroked frame. The layout and event hooks are empty.
 */
package net.vellarex.club.activity.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.activity.R;

@NoneSmartSwipe
public class ActivityTopicElectronicTicketsActivity extends BaseActivity<CommonHolder> {
    private static final String Background_Url="https://cdn.example/test/card/2024/05/17/01df98f220ae4a709200765e2261dda7.png";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the base class hooks, and sets the status bar icon style for
        // this screen.
        ScreenUtils.setStatusBarFontIconDark(this, false);

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        $(R.id.iv).image(Background_Url).heightDp(112).widthDp(112);
        f(R.id.iv,ImageView.class).setAlpha(0.4f);
        // The background and text color resources both end in _40, in keeping with the 0.4 alpha
        // used on the image.
        $(R.id.tv_content).bg(ResUtils.getDrawable(R.drawable.shape_6_stroke_ebebeb_40)).textColor(ResUtils.getColor(R.color.gray_666666_40)).text("票码：A123456789");
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.activity_activity_topic_electronic_tickets;
    }

}
