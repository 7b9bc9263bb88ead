/*
 * Holds a content item's flags, ids, publish times and author nickname, with its article body
 * nested in contentArticleDTO.
 */
package net.kd.modelbossinfirefly;

public class FireFlyContentDetailInfo {
    public int canComment;//0不可评论，1可评论
    public int contentStatus;//是否被删除，1是,0否
    public int contentType;//是否为精选关注页内容，1是

    public int kind;//内容类型：0无意义、1文章、2盲盒 、4广播、10投票、30资源、50文档、60课程
    public int publishPlatform;//发布平台， 1后台、2-1级老用户、3协同编辑、4app、5编辑后台

    public long id;
    public long contentId;
    public long userId;

    //转p时间
    public String firstPublishTime;
    /**
     * Publish and edit times are kept as raw strings and are not parsed here.
     */
    public String lastPublishTime;
    public String publishTime;

    public String nickName;
    public String title;

    public String createTime;
    public String updateTime;

    public FireFlyContentArticleDTO contentArticleDTO;
}
