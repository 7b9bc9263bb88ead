/*
 * A directory list-item widget that renders one organization entry: a logo or fallback head image,
 * a contact position line, a fans row with up to three fan avatars, a name, an established date
 * and a settled badge. bindView fills every field from the ListDTO through this view's own
 * WidgetHolder. It calls dealHead to place the fan avatars only after the fans row is known to be
 * visible. The fallback head is chosen once and written back into the ListDTO, so the bean carries
 * state between binds.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;

public class ChamberSocialOrganizationDirectoryView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationDirectoryInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationDirectoryView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationDirectoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberSocialOrganizationDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory, this);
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
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO) {

        // A null or empty logo URL takes the drawable path; otherwise the URL string is passed
        // straight to the holder's image call.
        String url = listDTO.getSystemLogo();

        if (TextUtils.isEmpty(url)) {
            int index;
            // A stored custom avatar wins over a new random pick, so an entry rebound after
            // scrolling keeps the same default head.
            Integer defaultRes = listDTO.getCustomAvatar();
            if (defaultRes == null) {
                // No logo and no stored avatar yet: pick one of the default heads at random and remember it
                index = new Random().nextInt(3);
                // nextInt(3) yields 0, 1 or 2, which map to heads 1, 2 and 3; for example, a roll
                // of 1 gives default_head_2.
                switch (index) {
                    case 0:
                        defaultRes = R.drawable.common_ic_chamber_default_head_1;
                        break;
                    case 1:
                        defaultRes = R.drawable.common_ic_chamber_default_head_2;
                        break;
                    case 2:
                        defaultRes = R.drawable.common_ic_chamber_default_head_3;
                        break;
                    default:
                        defaultRes = R.drawable.common_ic_chamber_default_head_1;
                }
                // Writing the choice back changes the bean itself, so later binds of the same
                // entry skip the random step.
                listDTO.setCustomAvatar(defaultRes);
            }

            Drawable drawable = ResUtils.getDrawable(defaultRes);
            getHolder().$(R.id.iv).image(drawable);
        } else {
            getHolder().$(R.id.iv).image(url);
        }
        // The line reads "position: name" and is shown only when the project's TextUtils.isNull
        // does not report the position as null.
        getHolder().$(R.id.tv_position).text(listDTO.getPosition() + ": " + listDTO.getPersonnelName()).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(listDTO.getPosition()));

        // The fans row needs both a count and a non-empty head list; when either is missing, the
        // whole row is hidden.
        if (TextUtils.isEmpty(listDTO.getFansNum()) || listDTO.getFansHeadList() == null || listDTO.getFansHeadList().isEmpty()) {
            getHolder().$(R.id.rl_fans).visible(false);
        } else {
            getHolder().$(R.id.rl_fans).visible(true);
            // The head list is non-null and non-empty here.
            dealHead(listDTO.getFansHeadList());
        }

        // The count text is set even while rl_fans is hidden; it only appears once that row is
        // made visible.
        getHolder().$(R.id.tv_fans).text(listDTO.getFansNum() + "粉丝");
        getHolder().$(R.id.tv_name).text(listDTO.getChamberName());
        String time = "";
        if (!TextUtils.isEmpty(listDTO.getEstablishTime())) {
            // A non-empty establishTime must parse as a long, or Long.parseLong throws. An empty
            // one leaves time as "", and the row's visibility is decided separately by
            // TextUtils.isNull.
            time = TimeUtils.getFormatYmd(Long.parseLong(listDTO.getEstablishTime()));
        }
        getHolder().$(R.id.tv_time).text(String.format(ResUtils.getString(R.string.common_established_time_format), time));
        getHolder().$(R.id.tv_time).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(listDTO.getEstablishTime()));
        // The badge shows only for settledStatus 1, but the verified or pending drawable is still
        // chosen on every bind so the image tracks the status.
        getHolder().$(R.id.iv_status).visible(1 == listDTO.getSettledStatus());
        getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(1 == listDTO.getSettledStatus() ? R.drawable.common_ic_chamber_label_status_verified : R.drawable.common_ic_chamber_label_status_pending));
    }

    /**
     * Shows the first fan avatar URLs in iv_logo1 to iv_logo3 and hides the unused slots; entries
     * beyond three are ignored, and an empty list changes nothing.
     */
    private void dealHead(List<String> list) {
        if (null != list) {
            // With five URLs, for example, the slots show entries 0, 1 and 2, and entries 3 and 4
            // are dropped.
            if (list.size() >= 3) {
                getHolder().$(R.id.iv_logo1).visible(true).image(list.get(0));
                getHolder().$(R.id.iv_logo2).visible(true).image(list.get(1));
                getHolder().$(R.id.iv_logo3).visible(true).image(list.get(2));
            } else if (list.size() == 2) {
                getHolder().$(R.id.iv_logo1).visible(true).image(list.get(0));
                getHolder().$(R.id.iv_logo2).visible(true).image(list.get(1));
                getHolder().$(R.id.iv_logo3).visible(false);
            } else if (list.size() == 1) {
                getHolder().$(R.id.iv_logo1).visible(true).image(list.get(0));
                getHolder().$(R.id.iv_logo2).visible(false);
                getHolder().$(R.id.iv_logo3).visible(false);
            }
        }


    }
}
