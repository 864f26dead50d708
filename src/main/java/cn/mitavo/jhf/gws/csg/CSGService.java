package cn.mitavo.jhf.gws.csg;

import cn.mitavo.jhf.core.jms.bean.GwCpTradeRequestInfo;
import cn.mitavo.jhf.core.util.LogUtil;
import cn.mitavo.jhf.gws.csg.common.FixUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

import org.apache.commons.logging.Log;

/**
 * Gateway CSG Service
 */
public class CSGService {

    private static final Log LOG = LogUtil.getLog(CSGService.class);

    private static final CSGService INSTANCE = new CSGService();

    public static CSGService getInstance() {
        return INSTANCE;
    }

    /**
     * Closes the connection to the CSG host and ends the process.
     */
    public void endService() {
        LOG.info("CSG service end");
        CSGContext.close();
        System.exit(0);
    }

    /**
     * Reads cover trade requests from standard input, one a line
     * (currencyPair,side,rate,amount,tradeDate,valueDate,cpCoverId), sends each to the CSG host,
     * and ends the service at the end of input.
     */
    public static void main(String[] args) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = reader.readLine()) != null) {
            try {
                String[] f = line.split(",");
                GwCpTradeRequestInfo request = new GwCpTradeRequestInfo(f[0], Integer.parseInt(f[1]),
                    new BigDecimal(f[2]), new BigDecimal(f[3]), f[4], f[5], f[6]);
                FixUtil.sendToCSGTradeMessage(FixUtil.genNewOrderTicket(request));
            } catch (Exception e) {
                LOG.error("request failed :" + line, e);
            }
        }
        getInstance().endService();
    }
}
