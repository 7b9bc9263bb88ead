package net.kd.functionwidget.imgviewer.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 看图的事件
 */
public interface ImgViewerEvent {
    /** 点击图片，关闭看图 */
    String Hide_Image_Viewer = EventActionFactory.createNotify(ImgViewerEvent.class, "Hide_Image_Viewer");
    /** 长按图片 View extra [长按的View] */
    String Long_Image_Viewer = EventActionFactory.createNotify(ImgViewerEvent.class, "Long_Image_Viewer");
}
