/*
 * Single callback that reports the selected category by its string id.
 */
package net.vellarex.club.investment.listener;

public interface OnInvestmentPromotionCategoryListener {
    void OnSelectCategory(String categoryId);
}
