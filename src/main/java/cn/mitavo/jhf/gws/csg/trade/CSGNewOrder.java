/*
 * Bean for one order to the CSG host: FixUtil.genNewOrderTicket fills it from a
 * GwCpTradeRequestInfo, and FixUtil.sendToCSGTradeMessage sends it. In the tests, USD/JPY splits
 * into ccy1 USD and ccy2 JPY. The dates go from yyyyMMdd to yyyy-MM-dd, and the cover id becomes
 * orderRef.
 */
package cn.mitavo.jhf.gws.csg.trade;

import java.math.BigDecimal;

/**
 * CSG new order. Trade is "2" for a buy and "1" for a sell; the dates are yyyy-MM-dd.
 */
public class CSGNewOrder {

    private String ccy1;
    private String ccy2;
    private BigDecimal rate;
    private BigDecimal amount1;
    /**
     * Counter-currency amount, the product of amount and rate: 10000 at 110.5 gives 1105000.0,
     * whose scale of 1 is the sum of the operands' scales.
     */
    private BigDecimal amount2;
    /**
     * A String code, so the order carries "2" or "1" rather than the signed SideEnum value.
     */
    private String trade;
    private String tradeDate;
    /**
     * Null when the request's date did not parse, as the sell test shows for tradeDate.
     */
    private String valueDate;
    private String user;
    /**
     * Carries the request's cpCoverId unchanged, COVER-1 in the tests.
     */
    private String orderRef;
    private BigDecimal clientSlippage;

    public String getCcy1() {
        return ccy1;
    }

    public void setCcy1(String ccy1) {
        this.ccy1 = ccy1;
    }

    public String getCcy2() {
        return ccy2;
    }

    public void setCcy2(String ccy2) {
        this.ccy2 = ccy2;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getAmount1() {
        return amount1;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public BigDecimal getAmount2() {
        return amount2;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getUser() {
        return user;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public BigDecimal getClientSlippage() {
        return clientSlippage;
    }

    public void setClientSlippage(BigDecimal clientSlippage) {
        this.clientSlippage = clientSlippage;
    }
}
