/*
 * Renders one news item with several pictures: title, column tag, source, publish time, a picture
 * count and the first three pictures as thumbnails. A tag click opens the linked chamber's home
 * after the login step when the item has no usable column id. Otherwise it selects the column by
 * event when there is a ckey, and opens a label page when there is not. bindView only forwards to
 * setData, so the view can also be filled directly.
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

public class NormalMultiGraphNewsView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ContentListInfo, CommonHolder> {
    public NormalMultiGraphNewsView(Context context) {
        this(context,null);
    }

    public NormalMultiGraphNewsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NormalMultiGraphNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater vInflater, ViewGroup viewParent) {
        return WidgetHolder.initRootView(R.layout.home_view_normal_multi_news_v2, this);
    }

    /**
     * Runs after the RelativeLayout constructor and before the constructor body, so the holder is
     * set before init(attrs).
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

        //是否显示tag
        getHolder().$(R.id.tv_tag).visible(!data.isChamberTagList());

        // Shows the total picture count even though only three are drawn. For example, five
        // pictures gives "+ 5".
        getHolder().$(R.id.tv_num).text("+ "+data.getImgLst().size());
        // With a column name present, the tag keeps the visibility set from isChamberTagList
        // above. Without one, it is hidden.
        if(!TextUtils.isNull(data.getContentColumnName())){
            //tag名字处理
            String name = "#"+data.getContentColumnName();
            getHolder().$(R.id.tv_tag).text(name).listener((View.OnClickListener) v -> {
                // An absent column id or "0" means the tag leads to the chamber, and with no
                // chamber id either the click does nothing. For example, id "0" with a chamber id
                // goes to the login step and then to the chamber home.
                if(TextUtils.isNull(data.getContentColumnId())
                        || data.getContentColumnId().equals("0")){
                    String chamberId = data.getChamberId();
                    if(TextUtils.isNull(chamberId))
                        return;

                    // The chamber home is opened from the callback handed to the login step, and
                    // that callback does not read isSuccess.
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
                    // With a ckey, the column is selected by sending Select_Label_Tab with the
                    // column id. Without one, a label page is opened for that id.
                    EventManager.send(HomeEvent.Select_Label_Tab, data.getContentColumnId());
                } else {
                    HomeRouteUtils.goHomeLabelActivity(getContext(), data.getContentColumnId());
                }
            });
        } else {
            //Tag为空情况
            getHolder().$(R.id.tv_tag).visible(false);
        }

        getHolder().$(R.id.tv_source).text(data.getSource());

        // The publish timestamp is formatted by TimeUtils.getDisplayTime.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getPublishTs()));
        // Indices 0 to 2 are read without a check, so the picture list must hold at least three
        // entries. The query suffix asks the image host for a copy resized to 50 percent.
        getHolder().$(R.id.iv1).image(data.getImgLst().get(0)+"?x-oss-process=image/resize,p_50");
        getHolder().$(R.id.iv2).image(data.getImgLst().get(1)+"?x-oss-process=image/resize,p_50");
        getHolder().$(R.id.iv3).image(data.getImgLst().get(2)+"?x-oss-process=image/resize,p_50");
    }
}
