/*
 * Records a named sequence of timestamped points and renders them as one-line text. putPoint
 * appends each point with its gap from the previous point. getConsumePath lists those gaps in ms,
 * and getRecordPath lists each absolute time formatted to the millisecond.
 */
package net.kd.baseutils.bean;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.DateUtils;

/**
 * des:打点耗时数据
 */
public class TimeTrackInfo {
    public String name;
    public List<PointInfo> points;

    /**
     * The list is created on the first call, so both path methods return an empty string until a
     * point exists. Example: points at 1000 and then 1250 store consume 0 and 250.
     */
    public void putPoint(String pointName,long time){
        if (null == points){
            points = new ArrayList<>();
        }
        PointInfo lastPointInfo = null;
        if (points.size() > 0){
            lastPointInfo = points.get(points.size() - 1);
        }
        PointInfo pointInfo = new PointInfo();
        pointInfo.name = pointName;
        pointInfo.time = time;
        pointInfo.consume = lastPointInfo == null ? 0 : pointInfo.time - lastPointInfo.time;
        points.add(pointInfo);
    }

    /**
     * Empties the list but keeps it, so afterwards the path methods return the header and name
     * instead of an empty string.
     */
    public void clear(){
        if (null != points){
            points.clear();
        }
    }

    public String getConsumePath(){
        if (null == points){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" | ");
        sb.append("耗时记录");
        sb.append(" ｜ ");
        sb.append(name);
        for (int i = 0; i < points.size(); i++){
            PointInfo pointInfo = points.get(i);
            sb.append(" ｜ ");
            sb.append(pointInfo.name);
            sb.append("：");
            sb.append(pointInfo.consume);
            sb.append("ms");
        }
        sb.append(" | ");
        return sb.toString();
    }

    /**
     * Each raw long time is formatted by DateUtils.getTime with a date, time and milliseconds
     * pattern.
     */
    public String getRecordPath(){
        if (null == points){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" | ");
        sb.append("时间记录");
        sb.append(" ｜ ");
        sb.append(name);
        for (int i = 0; i < points.size(); i++){
            PointInfo pointInfo = points.get(i);
            sb.append(" ｜ ");
            sb.append(pointInfo.name);
            sb.append("：");
            sb.append(DateUtils.getTime(pointInfo.time,"yyyy-MM-dd HH:mm:ss.SSS"));
        }
        sb.append(" | ");
        return sb.toString();
    }

    private static class PointInfo {
        public String name;
        public long time;
        public long consume;
    }
}
