/*
 * Binds one quick-entry shortcut: its icon, its name with a text size chosen by name length and,
 * for entries flagged haveBg, a background drawable with white bold title text. The flag and
 * drawable are set before the item is bound, so this view only reads them.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.home.R;

/**
 * 自定义接口实现View
 */
public class KingKongItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<KingKongInfo.KingKongListInfo , CommonHolder> {


    public KingKongItemView(@NonNull Context context) {
        this(context, null);
    }

    public KingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * super runs first, then field initializers such as mHolder, then init.
     */
    public KingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //<editor-fold desc="IView">
    /**
     * 根布局.不推荐重写
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflaterParam, ViewGroup containerParam) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_top, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectParam) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    //</editor-fold>

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View convertView, int position, KingKongInfo.KingKongListInfo listInfo) {
        getHolder().$(R.id.iv_logo).image(listInfo.image);
        String  title = listInfo.name;
        getHolder().$(R.id.tv_title).text(title);
        // A null name skips sizing. Names longer than five characters get size 12, so a
        // six-character name gets 12 and a five-character one gets 13.
        if(null !=title){
            getHolder().$(R.id.tv_title).textSize(title.length()>5?12:13);
        }
        // Only flagged entries get a new background and text style; this bind leaves other entries
        // unchanged.
        if(listInfo.haveBg){
            Drawable drawableBg = listInfo.drawableBg;
            // A flagged entry with no drawable falls back to the first background shape.
            if(null ==drawableBg){
                drawableBg = ResUtils.getDrawable(R.drawable.shape_king_kong_bg1);
            }
            getHolder().$(R.id.rl_container).bg(drawableBg);
            getHolder().$(R.id.tv_title).textColor(ResUtils.getColor(R.color.white_FFFFFF)).textStyle(Typeface.BOLD);
        }
    }

}
