/*
 * Renders one news item with at most one picture: title, source, publish time, an optional column
 * tag and a thumbnail of the first picture. A tag click goes through the login step to the linked
 * chamber's home when the column id is absent or "0". Otherwise it selects the column by event
 * when there is a ckey, and opens a label page when there is not. bindView only forwards to
 * setData.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class NormalNewsView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ContentListInfo, CommonHolder> {
    public NormalNewsView(Context context) {
        this(context,null);
    }

    public NormalNewsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NormalNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater vInflater, ViewGroup viewParent) {
        return WidgetHolder.initRootView(R.layout.home_view_normal_news_v2, this);
    }

    /**
     * Runs after the RelativeLayout constructor and before the constructor body, so init(attrs)
     * already sees the holder.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initParams) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ContentListInfo data) {
        setData(data);
    }

    public void setData(ContentListInfo data){
        getHolder().$(R.id.tv_title).text(data.getTitle());
        getHolder().$(R.id.tv_source).text(data.getSource());
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getPublishTs()));

        //是否显示tag
        getHolder().$(R.id.tv_tag).visible(!data.isChamberTagList());

        String contentColumnName = data.getContentColumnName();
        // With no column name, the tag is hidden whatever isChamberTagList said.
        if(!TextUtils.isNull(contentColumnName)){
            //tag名字处理
            String name = "#" + contentColumnName;
            getHolder().$(R.id.tv_tag).text(name).listener((View.OnClickListener) v -> {

                // The handler reads the captured item at click time. With no usable column id and
                // no chamber id, it returns without doing anything.
                if(TextUtils.isNull(data.getContentColumnId())
                    || data.getContentColumnId().equals("0")){
                    String chamberId = data.getChamberId();
                    if(TextUtils.isNull(chamberId))
                        return;

                    // The chamber home opens from the callback passed to the login step, using
                    // this item's chamber id, ckey and chamber name.
                    LoginUtils.goLoginPage(
                            getContext(),
                            isSuccess -> ChamberRouteUtils.goChamberHome(getContext(),
                                    chamberId,
                                    data.getCkey(),
                                    data.getChamberName(),
                                    null)
                    );
                    return;
                }

                //跳转tag
                if(!TextUtils.isNull(data.getCkey())){
                    // A ckey means the column is selected by event. Without one, the column's
                    // label page is opened instead.
                    EventManager.send(HomeEvent.Select_Label_Tab, data.getContentColumnId());
                } else {
                    HomeRouteUtils.goHomeLabelActivity(getContext(), data.getContentColumnId());
                }
            });
        } else {
            //Tag为空情况
            getHolder().$(R.id.tv_tag).visible(false);
        }

        // The thumbnail is shown only for a non-null, non-empty list, and is set GONE otherwise so
        // the row collapses. Only the first picture is used, with a query suffix asking for a 70
        // percent resize.
        if(data.getImgLst() != null && data.getImgLst().size() > 0) {
            getHolder().$(R.id.iv).visible(VISIBLE);
            getHolder().$(R.id.iv).image(data.getImgLst().get(0)+"?x-oss-process=image/resize,p_70");
        } else getHolder().$(R.id.iv).visible(GONE);
    }
}
