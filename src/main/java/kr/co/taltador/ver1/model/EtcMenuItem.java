/*
 * A mutable holder for one menu entry: its EtcType kind, display name, resource id and a "new"
 * flag. The fields are public and are also reachable through getter and setter pairs.
 */
package kr.co.taltador.ver1.model;

public class EtcMenuItem {
    public enum EtcType { Charge, FreeCharge, Center, Setting };

    public EtcType etcType;
    public String menuName;
    public int resId;
    public boolean isNew;

    public EtcMenuItem(EtcType etcType, String menuName, int resId ,boolean isNew) {
        this.etcType = etcType;
        this.menuName = menuName;
        this.resId = resId;
        this.isNew = isNew;
    }

    public EtcType getEtcType() {
        return etcType;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getResId() {
        return resId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setEtcType(EtcType etcType) {
        this.etcType = etcType;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Named to pair with isNew(), the usual JavaBean form for a boolean property.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
