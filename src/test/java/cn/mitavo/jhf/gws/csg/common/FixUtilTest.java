/*
 * Tests how FixUtil maps a GwCpTradeRequestInfo to a CSGNewOrder and sends it to a CSG host played
 * by a local ServerSocket. The send test listens on CSG_PORT from the config, so that port must be
 * free here and the sender must connect to this machine.
 */
package cn.mitavo.jhf.gws.csg.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.mitavo.jhf.core.bo.enums.SideEnum;
import cn.mitavo.jhf.core.jms.bean.GwCpTradeRequestInfo;
import cn.mitavo.jhf.gws.csg.trade.CSGNewOrder;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FixUtilTest {

    /**
     * Fixed USD/JPY request of 10000 at 110.5, value date 20101111 and cover id COVER-1; only side
     * and trade date vary.
     */
    private static GwCpTradeRequestInfo request(SideEnum side, String tradeDate) {
        return new GwCpTradeRequestInfo("USD/JPY", side.getValue(), new BigDecimal("110.5"), new BigDecimal("10000"),
            tradeDate, "20101111", "COVER-1");
    }

    @Test
    public void buildsOrderTicket() {
        CSGNewOrder no = FixUtil.genNewOrderTicket(request(SideEnum.SIDE_BUY, "20101109"));
        assertEquals("USD", no.getCcy1());
        assertEquals("JPY", no.getCcy2());
        assertEquals("2", no.getTrade());
        // BigDecimal.equals compares scale, so the expected 1105000.0 (scale 1) would not match
        // 1105000.
        assertEquals(new BigDecimal("1105000.0"), no.getAmount2());
        assertEquals("2010-11-09", no.getTradeDate());
        assertEquals("2010-11-11", no.getValueDate());
        assertEquals("COVER-1", no.getOrderRef());
    }

    @Test
    public void sellAndUnparsableDate() {
        // The X in 2010XX09 makes the date unparsable, which gives a null trade date rather than
        // an exception.
        CSGNewOrder no = FixUtil.genNewOrderTicket(request(SideEnum.SIDE_SELL, "2010XX09"));
        assertEquals("1", no.getTrade());
        assertNull(no.getTradeDate());
    }

    @Test
    public void sendsOrderToCSGHost() throws Exception {
        int port = Integer.parseInt(CSGProperty.getProperties().getProperty("CSG_PORT"));
        try (ServerSocket host = new ServerSocket(port)) {
            // The host creates and flushes its output stream before opening its input stream,
            // because each ObjectInputStream constructor blocks until it reads the other side's
            // header.
            FutureTask<Object> received = new FutureTask<Object>(() -> {
                try (Socket socket = host.accept()) {
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.flush();
                    Object order = new ObjectInputStream(socket.getInputStream()).readObject();
                    // Answers once, so a sender waiting for a reply is released.
                    out.writeObject("FILLED");
                    out.flush();
                    return order;
                }
            });
            new Thread(received).start();
            FixUtil.sendToCSGTradeMessage(FixUtil.genNewOrderTicket(request(SideEnum.SIDE_BUY, "20101109")));
            // Waits up to 10 seconds for the received order; on timeout, get throws
            // TimeoutException and the test fails.
            Map<?, ?> order = (Map<?, ?>) received.get(10, TimeUnit.SECONDS);
            assertEquals("USD", order.get("ccy1"));
            assertEquals("2", order.get("trade"));
            assertEquals("2010-11-09", order.get("tradeDate"));
            assertEquals("COVER-1", order.get("orderRef"));
        }
    }
}
