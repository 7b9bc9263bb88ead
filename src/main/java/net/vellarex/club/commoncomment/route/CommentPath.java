/*
 * Route path constants for the two comment dialog providers; an ARouter lookup must match one of
 * these strings exactly to reach its provider.
 */
package net.vellarex.club.commoncomment.route;

public interface CommentPath {
    /***********************************评论组件***************************************/
    String WriteCommentsDialogProvider = "/net_vellarex_comment/provider/WriteCommentsDialogProvider";
    String WriteCommentsAiDialogProvider = "/net_vellarex_comment/provider/WriteCommentsAiDialogProvider";

}
