/*
 * Binds course catalogue entries to chapter rows. Each row shows a two-digit serial number taken
 * from its position, the title coloured by whether the entry is playing, and a duration text built
 * by formatTime. The Context for the duration string must be supplied through setAdapterContext
 * before any row is bound. getCurrPlay scans the same isPlay flags that bindView reads.
 */
package net.kd.businessbossincourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Formatter;
import java.util.Locale;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossincourse.R;
import net.kd.modelbossincourse.CourseCatalogueInfo;

public class CourseChapterAdapter extends CommonAdapter<CourseCatalogueInfo> {
    private Context mContext;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return R.layout.business_bossincourse_adapter_chapter;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseCatalogueInfo item) {
        // Position is zero-based, so the first row shows "01". Locale.US keeps the digits ASCII
        // whatever the device locale is.
        holder.$(R.id.tv_serial_number)
                .text(String.format(Locale.US,"%02d", position + 1));
        holder.$(R.id.tv_chapter_title)
                .text(item.title)
                .textColorRes(item.isPlay ? R.color.orange_F7321C : R.color.black_222222);
        // item.times is multiplied by 1000 to give milliseconds for formatTime. mContext stays
        // null until setAdapterContext has run.
        holder.$(R.id.tv_type)
                .text(mContext.getString(R.string.course_video_duration,CourseChapterAdapter.formatTime((int) item.times * 1000)));
    }

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, CourseCatalogueInfo item) {
        return new Object[0];
    }

    /**
     * 设置Context
     */
    public CourseChapterAdapter setAdapterContext(Context context){
        mContext = context;
        return this;
    }

    /**
     * 获取当前播放课程
     */
    public int getCurrPlay(){
        // Only the first entry with isPlay set is reported, even if several are flagged.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isPlay){
                return i;
            }
        }
        // -1 means no entry is flagged, which includes an empty list.
        return -1;
    }

    /**
     * 时长转换
     */
    public static String formatTime(int timeMs) {
        // Zero, negative values and anything of a full day or more all give the zero text.
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00分00秒";
        }
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // Example: 3725000 ms is 3725 seconds, which is 1 hour, 2 minutes and 5 seconds, giving
        // "01小时02分05秒". 65000 ms has no hours and gives "01分05秒". 5000 ms gives "05秒".
        if (minutes > 0 || hours > 0){
            if (hours > 0){
                return mFormatter.format("%02d小时%02d分%02d秒", hours, minutes, seconds).toString();
            }else{
                return mFormatter.format("%02d分%02d秒", minutes, seconds).toString();
            }
        }else{
            return mFormatter.format("%02d秒",  seconds).toString();
        }
    }
}
