/*
 * Shows a visitor strip with up to three avatar slots, each paired with a background image, inside
 * the cl_guest container. initView and initView2 run the same steps on two different visitor
 * types. Each call first hides the container and all six images, then shows the container and
 * fills slots in list order. An empty or null list therefore leaves the whole strip hidden.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.my.R;

/**
 * 我的访客
 */
public class MyGuestView extends FrameLayout
        implements IView<WidgetHolder> {

    /**
     * Set by the field initializer before the constructor body runs init, so later lookups share
     * this holder.
     */
    private final WidgetHolder mHolder = getHolder();

    /******************************************* IView start ******************************************/
    public MyGuestView(Context context) {
        this(context, null);
    }

    public MyGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates my_widget_guest into this view.
        return WidgetHolder.initRootView(R.layout.my_widget_guest, this);
    }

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
    public void initData() {

    }

    /******************************************* IView end ********************************************/

    /******************************************* initEvent start **************************************/

    @Override
    public void initEvent() {

    }

    /******************************************* initEvent end ****************************************/

    public MyGuestView initView2(List<MyPersonalHomepageInfo.ViewListDTO> list) {
        // Hiding every slot first clears avatars left over from an earlier, longer list. Without
        // it, rebinding five visitors and then one would leave two stale avatars showing.
        getHolder().<CommonHolder>$(R.id.cl_guest).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest_bg).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest2).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest2_bg).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest3).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest3_bg).visible(false);

        // Returns with the container hidden, so no empty strip is shown.
        if (list == null || list.isEmpty()) {
            return this;
        }

        getHolder().<CommonHolder>$(R.id.cl_guest).visible(true);

        // 最多显示三个访客头像
        for (int index = 0; index < list.size(); index++) {
            MyPersonalHomepageInfo.ViewListDTO viewlistDTO = list.get(index);
            // Each avatar is shown together with its background. Index 0, 1 and 2 fill the first,
            // second and third slot.
            if (index == 0) {
                getHolder().$(R.id.iv_guest)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest_bg).visible(true);
            } else if (index == 1) {
                getHolder().$(R.id.iv_guest2)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest2_bg).visible(true);
            } else if (index == 2) {
                getHolder().$(R.id.iv_guest3)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest3_bg).visible(true);

                // Stops after the third entry, so a list of five shows three avatars; a list of
                // two leaves the third slot hidden.
                break;
            }
        }

        return this;
    }

    /**
     * Same steps as initView2, but reads avatars from CornerMarkCountInfo entries.
     */
    public MyGuestView initView(List<CornerMarkCountInfo.ViewlistDTO> list) {
        getHolder().<CommonHolder>$(R.id.cl_guest).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest_bg).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest2).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest2_bg).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest3).visible(false);
        getHolder().<CommonHolder>$(R.id.iv_guest3_bg).visible(false);

        // A null or empty list keeps the strip hidden.
        if (list == null || list.isEmpty()) {
            return this;
        }

        getHolder().<CommonHolder>$(R.id.cl_guest).visible(true);

        // 最多显示三个访客头像
        for (int index = 0; index < list.size(); index++) {
            CornerMarkCountInfo.ViewlistDTO viewlistDTO = list.get(index);
            if (index == 0) {
                getHolder().$(R.id.iv_guest)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest_bg).visible(true);
            } else if (index == 1) {
                getHolder().$(R.id.iv_guest2)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest2_bg).visible(true);
            } else if (index == 2) {
                getHolder().$(R.id.iv_guest3)
                        .visible(true)
                        .image(viewlistDTO.getUavatar());
                getHolder().<CommonHolder>$(R.id.iv_guest3_bg).visible(true);

                // The loop ends at the third slot, so any further entries are ignored.
                break;
            }
        }

        return this;
    }
}
