/*
 * Wraps one recommendation module's paged result so that IPageData callers receive its records.
 */
package net.kd.modelbossinfirefly;

import java.util.Collection;

import net.kd.basedata.IPageData;

//获取服务器返回的推荐数据
public class FireFlySingleRecommendInfo implements IPageData {
    public FireFlyRecommendInfo pageResult;//分页信息
    public String moduleName;

    @Override
    public Collection getData(Object... objects) {
        // The arguments are ignored, and pageResult must be set first or this throws
        // NullPointerException.
        return pageResult.getRecords();//返回数据
    }

}
