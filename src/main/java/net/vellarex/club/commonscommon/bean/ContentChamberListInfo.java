package net.vellarex.club.commonscommon.bean;

/**
 * 文章所属的商会
 */
public class ContentChamberListInfo {
}
