/*
 * Describes one purchasable store product. It holds the product id, price, name, description and
 * emphasis text, icon and badge image URLs, and the section name and index it is grouped under. It
 * also keeps the billing library's SkuDetails for that product.
 */
package kr.co.taltador.ver1.model;

import com.android.billingclient.api.SkuDetails;

public class StoreItem {

    public String product_id;
    public double price;
    public String name;
    public String description;
    public String emphasis;
    public String icon_url;
    public String badge_url;
    public String sectionName;
    public int sectionIdx;
    public SkuDetails skuDetails;

    public StoreItem(String product_id, double price, String name, String description, String emphasis, String icon_url, String badge_url, String sectionName, int sectionIdx, SkuDetails skuDetails) {
        this.product_id = product_id;
        this.price = price;
        this.name = name;
        this.description = description;
        this.emphasis = emphasis;
        this.icon_url = icon_url;
        this.badge_url = badge_url;
        this.sectionName = sectionName;
        this.sectionIdx = sectionIdx;
        this.skuDetails = skuDetails;
    }

    /**
     * Lists every field except skuDetails, wrapping strings in single quotes; a null string prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "StoreItem{" +
                "product_id='" + product_id + '\'' +
                ", price=" + price +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", emphasis='" + emphasis + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", badge_url='" + badge_url + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", sectionIdx=" + sectionIdx +
                '}';
    }
}
