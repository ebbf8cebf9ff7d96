/*
 * Pairs a display title with a key string.
 */
package kr.co.taltador.ver1.model;

public class FreeChargeItem {
    public String title;
    public String key;

    public FreeChargeItem(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
