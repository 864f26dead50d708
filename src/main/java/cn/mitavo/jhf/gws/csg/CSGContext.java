package cn.mitavo.jhf.gws.csg;

import cn.mitavo.jhf.core.util.LogUtil;
import cn.mitavo.jhf.gws.csg.common.CSGProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;

/**
 * Connection to the CSG host named by CSG_HOST and CSG_PORT in GwCSGConfig.properties. Orders go
 * out as serialized maps of plain Java values, and the host answers each with one object.
 */
public class CSGContext {

    private static final Log LOG = LogUtil.getLog(CSGContext.class);

    private static CSGContext context = null;

    private final Socket socket;
    private final ObjectOutputStream out;
    private final ObjectInputStream in;

    private CSGContext() throws IOException {
        Properties p = CSGProperty.getProperties();
        socket = new Socket(p.getProperty("CSG_HOST"), Integer.parseInt(p.getProperty("CSG_PORT")));
        out = new ObjectOutputStream(socket.getOutputStream());
        out.flush();
        in = new ObjectInputStream(socket.getInputStream());
    }

    /**
     * @return the context, connecting to the CSG host on first use.
     */
    public static synchronized CSGContext getContext() throws IOException {
        if (context == null) {
            context = new CSGContext();
        }
        return context;
    }

    /**
     * Closes the connection to the CSG host, if one is open.
     */
    public static synchronized void close() {
        if (context != null) {
            try {
                context.socket.close();
            } catch (IOException e) {
                LOG.error("close CSG connection failed", e);
            }
            context = null;
        }
    }

    /**
     * Sends one order to the CSG host and logs its answer.
     */
    public synchronized void requestLIBOrder(String ccy1, String ccy2, BigDecimal rate, BigDecimal amount1,
        BigDecimal amount2, String trade, String tradeDate, String valueDate, String user, String orderRef,
        BigDecimal clientSlippage) throws ClassNotFoundException, IOException {
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("ccy1", ccy1);
        order.put("ccy2", ccy2);
        order.put("rate", rate);
        order.put("amount1", amount1);
        order.put("amount2", amount2);
        order.put("trade", trade);
        order.put("tradeDate", tradeDate);
        order.put("valueDate", valueDate);
        order.put("user", user);
        order.put("orderRef", orderRef);
        order.put("clientSlippage", clientSlippage);
        LOG.info("send CSG order :" + order);
        out.writeObject(order);
        out.flush();
        LOG.info("CSG answer :" + in.readObject());
    }
}
