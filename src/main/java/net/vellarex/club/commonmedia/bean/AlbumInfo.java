package net.vellarex.club.commonmedia.bean;

/**
 * <pre>
 *     @Description: 专辑信息
 * </pre>
 */
public class AlbumInfo {
}
