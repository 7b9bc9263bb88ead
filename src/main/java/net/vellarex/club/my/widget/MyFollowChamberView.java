/*
 * Displays one followed-chamber row with a logo image and a name. When the chamber has no system
 * logo, one of three default head drawables is picked at random. The pick is stored on the
 * ChamberInfo, so rebinding the same item shows the same head rather than drawing a new one. The
 * logo URL is used whenever it is non-empty.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

public class MyFollowChamberView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberInfo, CommonHolder> {

    public MyFollowChamberView(Context context) {
        this(context, null);
    }

    public MyFollowChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs once.
     */
    public MyFollowChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_follow_chamber, this);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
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

    @Override
    public void bindView(CommonHolder holder, int type, View view, int location, ChamberInfo data) {
        String cover = data.getSystemLogo();

        // A null or empty logo selects the default-head branch.
        if (TextUtils.isEmpty(cover)) {
            Integer customAvatar = data.getCustomAvatar();

            // no logo: pick one of the default heads once and keep it on the item
            if (customAvatar == null) {
                // nextInt(3) yields 0, 1 or 2. A 1 maps to head 2, a 2 to head 3, and 0 falls
                // through to head 1.
                int result = new Random().nextInt(3);
                switch (result) {
                    case 1:
                        customAvatar = R.drawable.common_ic_chamber_default_head_2;
                        break;
                    case 2:
                        customAvatar = R.drawable.common_ic_chamber_default_head_3;
                        break;
                    default:
                        customAvatar = R.drawable.common_ic_chamber_default_head_1;
                }
            }
            // Writing the pick back makes it stick for this item. An avatar that was already
            // stored is written back unchanged.
            data.setCustomAvatar(customAvatar);
            getHolder().$(R.id.iv).image(customAvatar);
        } else {
            // The logo string goes straight to the image loader.
            getHolder().$(R.id.iv).image(cover);
        }
        getHolder().<CommonHolder>$(R.id.tv_name).text(data.getName());

    }
}
