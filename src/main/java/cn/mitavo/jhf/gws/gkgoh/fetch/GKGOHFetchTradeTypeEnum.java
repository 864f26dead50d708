package cn.mitavo.jhf.gws.gkgoh.fetch;

/**
 * Trade types by the SymbolSfx code the counterparty sends; the value is the booking type stored.
 */
public enum GKGOHFetchTradeTypeEnum {

    SPOT("SP", 1), OUTRIGHT("OR", 2), SWAP("SW", 3);

    private final String code;

    private final int value;

    GKGOHFetchTradeTypeEnum(String code, int value) {
        this.code = code;
        this.value = value;
    }

    /**
     * @return the type of that code, or null for an unknown code.
     */
    public static GKGOHFetchTradeTypeEnum getEnum(String code) {
        for (GKGOHFetchTradeTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    /**
     * Spot and outright get the spot fields.
     */
    public static boolean isSp(int value) {
        return value == SPOT.value || value == OUTRIGHT.value;
    }

    public static boolean isSw(int value) {
        return value == SWAP.value;
    }

    public static boolean isOr(int value) {
        return value == OUTRIGHT.value;
    }
}
