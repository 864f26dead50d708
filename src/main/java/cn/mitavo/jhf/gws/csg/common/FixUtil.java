/*
 * Builds a CSG order from a gateway trade request and hands its fields to the CSG context.
 * genNewOrderTicket fills the order, and sendToCSGTradeMessage forwards its fields unchanged.
 */
package cn.mitavo.jhf.gws.csg.common;

import cn.mitavo.jhf.core.bo.enums.SideEnum;
import cn.mitavo.jhf.core.jms.bean.GwCpTradeRequestInfo;
import cn.mitavo.jhf.gws.csg.CSGContext;
import cn.mitavo.jhf.gws.csg.trade.CSGNewOrder;
import cn.mitavo.jhf.gws.csg.util.DateUtil;

import java.io.IOException;

/**
 * FIX Utilities
 * 
 */

public class FixUtil {

	public static CSGNewOrder genNewOrderTicket(GwCpTradeRequestInfo tradeRequest) {

		CSGNewOrder no = new CSGNewOrder();

		// The pair is cut by position, so it needs at least seven characters: "USD/JPY" gives
		// "USD" and "JPY", skipping the separator at index 3.
		String ContractCurrency = tradeRequest.getCurrencyPair().substring(0, 3);
		String CounterCurrency = tradeRequest.getCurrencyPair().substring(4, 7);

		// A buy side becomes "2"; every other side value becomes "1".
		String trade = tradeRequest.getSide() == SideEnum.SIDE_BUY.getValue() ? "2" : "1";

		no.setCcy1(ContractCurrency);
		no.setCcy2(CounterCurrency);
		no.setRate(tradeRequest.getRate());
		no.setAmount1(tradeRequest.getAmount());
		// The counter amount is amount times rate, so 10000 at 110.5 gives 1105000.0.
		no.setAmount2(tradeRequest.getAmount().multiply(tradeRequest.getRate()));
		no.setTrade(trade);

		no.setTradeDate(DateUtil.parseCSGDashDate(tradeRequest.getTradeDate()));
		no.setValueDate(DateUtil.parseCSGDashDate(tradeRequest.getValueDate()));
		no.setOrderRef(tradeRequest.getCpCoverId());
		no.setClientSlippage(null);

		return no;
	}

	public static void sendToCSGTradeMessage(CSGNewOrder trade) throws ClassNotFoundException, IOException {

		CSGContext.getContext().requestLIBOrder(trade.getCcy1(), trade.getCcy2(), trade.getRate(), trade.getAmount1(),
				trade.getAmount2(), trade.getTrade(), trade.getTradeDate(), trade.getValueDate(), trade.getUser(),
				trade.getOrderRef(), trade.getClientSlippage());

	}
}
