/*
 * RecyclerView adapter for a city picker list. Each row's type comes from both its position and
 * its class: a LocatedCity at 0, a HistoryCity at 1 and a HotCity at 2 give the location row and
 * two three-column grids, and everything else is a text row. updateLocateState sets
 * mLocationChanged, and refreshLocationItem redraws row 0 only when that flag is set and the
 * header rows are present. Clicks go to InnerListener: dismiss for a chosen city, and locate when
 * the location row is clicked before a successful locate. scrollToSection needs setLayoutManager
 * to have been called first.
 */
package net.vellarex.club.commonwidget.citypicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.vellarex.club.commonwidget.citypicker.bean.City;
import net.vellarex.club.commonwidget.citypicker.bean.HistoryCity;
import net.vellarex.club.commonwidget.citypicker.bean.HotCity;
import net.vellarex.club.commonwidget.citypicker.bean.LocatedCity;

/**
 * 城市列表：第0项是定位城市，第1项历史城市（网格），第2项热门城市（网格），之后是全部城市。
 * 点城市时通过InnerListener.dismiss回调；定位项在定位中或定位失败时点击会要求重新定位。
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 定位状态：定位中、定位成功、定位失败
     */
    public static final int Locating = 123;
    public static final int Locate_Success = 132;
    public static final int Locate_Failed = 321;

    /**
     * The view types are only compared with one another.
     */
    private static final int Type_Location = 10;
    private static final int Type_History = 11;
    private static final int Type_Hot = 12;
    private static final int Type_Default = 13;
    /**
     * Columns in each of the history and hot grids.
     */
    private static final int Grid_Columns = 3;

    private final Context mContext;
    /**
     * Replaced by updateData, and written at index 0 by updateLocateState, so a list with headers
     * must support set.
     */
    private List<City> mData;
    /**
     * Fixed after construction, whereas the history list can be replaced through refreshHistory.
     */
    private final List<HotCity> mHotData;
    private List<HistoryCity> mHistoryData;
    private int mLocateState;
    private LocatedCity mLocatedCity;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;
    private boolean mAutoLocate;
    /**
     * Makes auto-locate fire at most once per adapter instance.
     */
    private boolean mHasAutoLocated;
    /**
     * Set by updateLocateState and cleared when row 0 is actually refreshed.
     */
    private boolean mLocationChanged;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData, List<HistoryCity> historyData, int locateState) {
        this.mContext = context;
        this.mData = data;
        this.mHotData = hotData;
        this.mHistoryData = historyData;
        this.mLocateState = locateState;
        // Takes the initial located city from row 0 if the data already starts with one. Otherwise
        // mLocatedCity stays null until updateLocateState.
        if (data != null && !data.isEmpty() && data.get(0) instanceof LocatedCity) {
            mLocatedCity = (LocatedCity) data.get(0);
        }
    }

    /**
     * 为true时，定位项第一次显示且还在定位中就自动要求定位
     */
    public void autoLocate(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    public void updateData(List<City> data) {
        this.mData = data;
        // Full refresh. mLocatedCity is left as it was.
        notifyDataSetChanged();
    }

    public void refreshHistory(List<HistoryCity> historyData) {
        this.mHistoryData = historyData;
        // Row 1 is the history grid only when headers are present, so for a list without headers
        // nothing is notified.
        if (hasHeaders()) {
            notifyItemChanged(1);
        }
    }

    /**
     * 定位结果；列表滚动停下后refreshLocationItem才刷新定位项
     */
    public void updateLocateState(LocatedCity location, int state) {
        this.mLocatedCity = location;
        this.mLocateState = state;
        if (hasHeaders()) {
            // Row 0 is overwritten only when the headers are present, so a list without a
            // LocatedCity first is never changed.
            mData.set(0, location);
        }
        mLocationChanged = true;
        // If the headers are missing, the flag stays set, and a later refreshLocationItem call
        // notifies once they are back.
        refreshLocationItem();
    }

    /**
     * 定位结果有变化时刷新定位项
     */
    public void refreshLocationItem() {
        if (mLocationChanged && hasHeaders()) {
            mLocationChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * 滚到给定分组的第一项
     */
    public void scrollToSection(String section) {
        if (mData == null || mLayoutManager == null || TextUtils.isEmpty(section)) {
            return;
        }
        // A linear scan where the first match wins. Example: if section "B" first appears at row
        // 9, row 9 scrolls to the top with offset 0. When there is no match, the list does not
        // scroll.
        for (int i = 0; i < mData.size(); i++) {
            if (section.equals(mData.get(i).getSection())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * 列表的前三项是不是定位、历史、热门（搜索结果里没有这三项）
     */
    private boolean hasHeaders() {
        return mData != null && mData.size() > 2 && mData.get(0) instanceof LocatedCity
                && mData.get(1) instanceof HistoryCity && mData.get(2) instanceof HotCity;
    }

    @Override
    public int getItemViewType(int position) {
        City city = mData.get(position);
        // Position is checked along with class, so a LocatedCity anywhere else is shown as a plain
        // row.
        if (position == 0 && city instanceof LocatedCity) {
            return Type_Location;
        }
        if (position == 1 && city instanceof HistoryCity) {
            return Type_History;
        }
        if (position == 2 && city instanceof HotCity) {
            return Type_Hot;
        }
        return Type_Default;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both grid types share one empty holder. bindGrid fills its cells.
        if (viewType == Type_History || viewType == Type_Hot) {
            GridLayout grid = new GridLayout(mContext);
            grid.setColumnCount(Grid_Columns);
            int padding = dp(16);
            grid.setPadding(padding, dp(8), padding, dp(8));
            grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(grid) {
            };
        }
        TextView textView = createTextView();
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == Type_Location) {
            bindLocation((TextView) holder.itemView);
        } else if (viewType == Type_History) {
            bindGrid((GridLayout) holder.itemView, mHistoryData);
        } else if (viewType == Type_Hot) {
            bindGrid((GridLayout) holder.itemView, mHotData);
        } else {
            City city = mData.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(city.getName());
            textView.setOnClickListener(v -> {
                // The position is read when the row is clicked, not when it was bound, so rows
                // that moved since binding still report the right city. NO_POSITION is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mInnerListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mInnerListener.dismiss(adapterPosition, mData.get(adapterPosition));
                }
            });
        }
    }

    private void bindLocation(TextView textView) {
        // Shows empty text until a located city is known.
        String name = mLocatedCity == null ? "" : mLocatedCity.getName();
        textView.setText(name);
        textView.setOnClickListener(v -> {
            if (mInnerListener == null) {
                return;
            }
            // Only Locate_Success dismisses with the located city. Locating, Locate_Failed or any
            // other state asks for a new locate.
            if (mLocateState == Locate_Success) {
                mInnerListener.dismiss(0, mLocatedCity);
            } else {
                mInnerListener.locate();
            }
        });
        // Runs during binding, so it fires the first time row 0 is bound while still in the
        // Locating state. The listener has to be set before that bind, and later binds skip it.
        if (mAutoLocate && !mHasAutoLocated && mLocateState == Locating && mInnerListener != null) {
            mHasAutoLocated = true;
            mInnerListener.locate();
        }
    }

    private void bindGrid(GridLayout grid, List<? extends City> cities) {
        // The cells are rebuilt from scratch on every bind.
        grid.removeAllViews();
        if (cities == null) {
            return;
        }
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            TextView item = createTextView();
            item.setGravity(Gravity.CENTER);
            item.setText(city.getName());
            item.setBackgroundColor(Color.parseColor("#F6F6F6"));
            // Weight 1 with width 0 splits each grid row evenly across the three columns.
            // UNDEFINED lets cells fill in order, so 5 cities make a row of 3 and a row of 2.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = dp(36);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            grid.addView(item, params);
            // dismiss gets the index within the grid list, not the adapter position.
            final int index = i;
            item.setOnClickListener(v -> {
                if (mInnerListener != null) {
                    mInnerListener.dismiss(index, city);
                }
            });
        }
    }

    private TextView createTextView() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    private int dp(int value) {
        // Converts dp to px and truncates. Example: 16 dp at density 1.5 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
