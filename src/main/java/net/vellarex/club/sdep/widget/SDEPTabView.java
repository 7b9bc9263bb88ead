/*
 * Shows a horizontal strip of tab titles linked to a ViewPager, plus a shadow and a classify icon
 * and label that appear only when the titles are wider than the screen. The constructor stores the
 * holder before init wires the classify icon and label to onClick, which forwards to the listener.
 * setTabView builds a new CommonNavigator from a list, installs it in the mi_tab indicator, binds
 * it to the pager, and then posts a width check that shows or hides the classify controls. Title
 * taps and classify taps reach nothing until setListener supplies a listener.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.commonysh.widget.CustomScaleTransitionPagerTitleView;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.OnSDEPTabViewClickListener;

/**
 * Description: Tab软件
 */
public class SDEPTabView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Set once in the constructor from getHolder() while this field is still null; every later
     * getHolder() call passes the stored value back in.
     */
    private final WidgetHolder mHolder;
    /**
     * May stay null; both click paths check for null before calling it.
     */
    private OnSDEPTabViewClickListener mListener;

    public SDEPTabView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The holder must be stored before init runs, because initEvent looks up child views through
     * getHolder().
     */
    public SDEPTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_tab, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The data argument (the attrs passed by the constructor) is not read; only the three init
        // steps run, in this order.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // The icon and the label share one handler, so a tap on either raises the same classify
        // callback.
        getHolder().$(R.id.iv_classify).listener(this);
        getHolder().$(R.id.tv_classify).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_classify == id || R.id.tv_classify == id) {
            //分类
            if (null != mListener) {
                mListener.onClassifyClick(v);
            }
        }
    }

    /**
     * Each call creates a new navigator and replaces the one in mi_tab, so calling it again with a
     * new list rebuilds all titles; returns this for chaining.
     */
    public SDEPTabView setTabView(final List<?> list, ViewPager viewPager) {
        //初始化CommonNavigator
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles rather than an exception.
                return null == list ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomScaleTransitionPagerTitleView simplePagerTitleView = new CustomScaleTransitionPagerTitleView(context);
                // Stays empty for a null entry or any type other than the three checked below,
                // because instanceof is false for null.
                String text = "";
                if (null != list && !list.isEmpty()) {
                    // SDEPTabInfo gives its label name, SDEPThemeTabInfo its theme name, and a
                    // String is used as is.
                    Object object = list.get(index);
                    if (object instanceof SDEPTabInfo) {
                        SDEPTabInfo result = ((SDEPTabInfo) list.get(index));
                        if (null != result) {
                            text = result.getLabelName();
                        }
                    } else if (object instanceof SDEPThemeTabInfo) {
                        SDEPThemeTabInfo result = ((SDEPThemeTabInfo) list.get(index));
                        if (null != result) {
                            text = result.getThemeName();
                        }
                    } else if (object instanceof String) {
                        text = (String) object;
                    }
                }
                simplePagerTitleView.setText(text);
                // Unselected titles are gray and the selected one is purple; the title view itself
                // switches between the two colours.
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.gray_666666));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.purple_872FF9));
                // A tap only reports the title's index to the listener; this adapter does not call
                // setCurrentItem on the pager itself.
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mListener) {
                            mListener.onClick(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection is shown only through the title colours.
                return null;
            }
        });

        MagicIndicator magicIndicator = getHolder().f(R.id.mi_tab, MagicIndicator.class);
        magicIndicator.setNavigator(mCommonNavigator);
        // Binding makes the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //添加暗影，隐藏显示
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Run later with a delay argument of 100 because getWidth() reads 0 until the
                // container has been laid out, which would hide the controls.
                LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
                int width = 0;
                if (null != titleContainer) {
                    width = titleContainer.getWidth();
                }
                // For example, a screen 1080 wide with titles 1400 wide gives true and shows the
                // shadow, icon and label; titles 900 wide give false and hide all three.
                boolean bool = (ResUtils.getScreenWidth() < width);
                getHolder().$(R.id.iv_classify_shadow).visible(bool);
                getHolder().$(R.id.iv_classify).visible(bool);
                getHolder().$(R.id.tv_classify).visible(bool);
            }
        }, 100);
        return this;
    }

    /**
     * Passes the object straight to the holder's image call on iv_classify_shadow and returns this
     * for chaining.
     */
    public SDEPTabView setShadow(Object object) {
        getHolder().$(R.id.iv_classify_shadow).image(object);
        return this;
    }

    public void setListener(OnSDEPTabViewClickListener listener) {
        mListener = listener;
    }
}
