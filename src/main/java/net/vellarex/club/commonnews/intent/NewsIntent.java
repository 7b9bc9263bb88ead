/*
 * Supplies the intent extra keys for the news screens, each made by IntentKeyFactory.create from
 * this interface's class and a name spelled like the field, so sender and receiver must use the
 * same constant.
 */
package net.vellarex.club.commonnews.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * Intent:key 名称
 */
public interface NewsIntent {
    /**
     * 用于传递给评论最上面(置顶)滑动
     */
    String Is_Swipe_Comment= IntentKeyFactory.create(NewsIntent.class, "Is_Swipe_Comment");

    //------------------------------------------------------

    String Position=IntentKeyFactory.create(NewsIntent.class, "Position");
    String Picture_List=IntentKeyFactory.create(NewsIntent.class, "Picture_List");
    String Article_Id = IntentKeyFactory.create(NewsIntent.class, "Article_Id");
    /**
     * 商会id
     */
    String Chamber_Id = IntentKeyFactory.create(NewsIntent.class, "Chamber_Id");
    /**
     * 商会名称
     */
    String Chamber_Name = IntentKeyFactory.create(NewsIntent.class, "Chamber_Name");


}
