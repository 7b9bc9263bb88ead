// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a product shown in a live room.
package com.plv.socket.event.commodity;

import java.math.BigDecimal;

public class PLVProductContentBean {

    public static final String PRODUCT_TYPE_NORMAL = "normal";
    public static final String PRODUCT_TYPE_FINANCE = "finance";
    /** The product links to one address for all platforms. */
    public static final int LINK_TYPE_NORMAL = 10;
    /** The product has a separate address for mobile apps. */
    public static final int LINK_TYPE_MULTI = 11;

    private int productId;
    private String name;
    private String cover;
    private String price;
    private String realPrice;
    private String yield;
    private String features;
    private String productType;
    private int linkType;
    private String link;
    private String mobileAppLink;
    private String productDesc;

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getYield() {
        return yield;
    }

    /** The feature tags, as a JSON array of strings. */
    public String getFeatures() {
        return features;
    }

    public boolean isNormalProduct() {
        return productType == null || PRODUCT_TYPE_NORMAL.equals(productType);
    }

    public boolean isFinanceProduct() {
        return PRODUCT_TYPE_FINANCE.equals(productType);
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean isRealPriceEqualsPrice() {
        BigDecimal a = amount(price);
        BigDecimal b = amount(realPrice);
        return a != null && b != null && a.compareTo(b) == 0;
    }

    public boolean isSrcPriceZero() {
        BigDecimal a = amount(price);
        return a != null && a.signum() == 0;
    }

    public boolean isFreeForPay() {
        BigDecimal b = amount(realPrice);
        return b != null && b.signum() == 0;
    }

    /** The address for this app: the mobile-app one for multi-platform links, else the common one. */
    public String getLinkByType() {
        return linkType == LINK_TYPE_MULTI && mobileAppLink != null ? mobileAppLink : link;
    }
}
