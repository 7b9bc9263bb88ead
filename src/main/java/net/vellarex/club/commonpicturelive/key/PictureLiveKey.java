/*
 * Declares cache keys for album state, such as list and manager tabs, manager mode, the
 * share-click flag and draft data. Each key is made by CacheKeyFactory.create from this
 * interface's class and the field's own name.
 */
package net.vellarex.club.commonpicturelive.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface PictureLiveKey {
    /**
     * 专辑Id
     */
    String Album_Id = CacheKeyFactory.create(PictureLiveKey.class, "Album_Id");
    /**
     * 是否管理个人图集
     */
    String Is_Manager_Personal = CacheKeyFactory.create(PictureLiveKey.class, "Is_Manager_Personal");
    /**
     * 是否点击了图集分享
     */
    String Is_Click_Album_Share = CacheKeyFactory.create(PictureLiveKey.class, "Is_Click_Album_Share");
    /**
     * 图集管理的tab
     */
    String Picture_Live_Manager_List_Tab = CacheKeyFactory.create(PictureLiveKey.class, "Picture_Live_Manager_List_Tab");
    /**
     * 图集tab
     */
    String Picture_Live_List_Tab = CacheKeyFactory.create(PictureLiveKey.class, "Picture_Live_List_Tab");
    /**
     * 草稿箱信息
     */
    String Draft_Info = CacheKeyFactory.create(PictureLiveKey.class, "Draft_Info");

}
