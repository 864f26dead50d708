/*
 * Cover trade request whose fields are set only by the constructor and then read through getters.
 * CSGService builds one from a comma-separated line, and FixUtil turns it into a CSGNewOrder. In
 * the tests, USD/JPY with side 1 becomes ccy1 USD, ccy2 JPY and trade "2".
 */
package cn.mitavo.jhf.core.jms.bean;

import java.math.BigDecimal;

/**
 * Cover trade request sent to a counterparty gateway. Side is a SideEnum value; the dates are
 * yyyyMMdd.
 */
public class GwCpTradeRequestInfo {

    private String currencyPair;
    /**
     * Holds SideEnum.getValue(): 1 for buy, -1 for sell.
     */
    private int side;
    private BigDecimal rate;
    private BigDecimal amount;
    /**
     * Text such as 20101109; FixUtil gives the order a null date when this text fails to parse, as
     * 2010XX09 does in its test.
     */
    private String tradeDate;
    private String valueDate;
    private String cpCoverId;

    public GwCpTradeRequestInfo(String currencyPair, int side, BigDecimal rate, BigDecimal amount, String tradeDate,
        String valueDate, String cpCoverId) {
        this.currencyPair = currencyPair;
        this.side = side;
        this.rate = rate;
        this.amount = amount;
        this.tradeDate = tradeDate;
        this.valueDate = valueDate;
        this.cpCoverId = cpCoverId;
    }

    public String getCurrencyPair() {
        return currencyPair;
    }

    public int getSide() {
        return side;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getValueDate() {
        return valueDate;
    }

    public String getCpCoverId() {
        return cpCoverId;
    }
}
