package net.vellarex.club.commoncard.bean;

/**
 * 收藏的名片分页列表
 */
public class CardFavoritesInfo {
}
