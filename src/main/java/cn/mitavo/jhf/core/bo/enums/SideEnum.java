/*
 * Buy and sell sides, each carrying a signed int: buy 1, sell -1.
 */
package cn.mitavo.jhf.core.bo.enums;

/**
 * Trade side
 */
public enum SideEnum {

    SIDE_BUY(1), SIDE_SELL(-1);

    private final int value;

    SideEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
