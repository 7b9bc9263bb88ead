/*
 * One list item's data: the video id to play and its cover string.
 */
package net.kd.modelbossinvideo;

public interface IVideoListData {
    public String getVid();
    public String getVideoCover();
}
