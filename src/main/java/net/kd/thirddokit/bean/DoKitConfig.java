/*
 * Plain settings object handed to DoKitManager.init; debug starts true, and the other fields keep
 * Java defaults until the caller sets them.
 */
package net.kd.thirddokit.bean;

import net.kd.appinspector.bean.InspectorConfig;
import net.kd.appinspector.helper.WindowHelper;

public class DoKitConfig {

    public boolean debug = true;
    //是否一直显示
    public boolean alwaysShow;
    public Object callBack;
    //Inspector 相关配置
    public InspectorConfig inspectorConfig;
    //Inspector 相关监听
    public WindowHelper.OnListener inspectorListener;
    public String productId;

}
