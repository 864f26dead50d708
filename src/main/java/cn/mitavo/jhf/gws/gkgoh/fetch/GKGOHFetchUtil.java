package cn.mitavo.jhf.gws.gkgoh.fetch;

import cn.mitavo.jhf.core.util.LogUtil;

import org.apache.commons.logging.Log;

import quickfix.Session;
import quickfix.SessionID;
import quickfix.fix44.TradeCaptureReportAck;

/**
 * GKGOH Fetch Utilities
 */
public class GKGOHFetchUtil {

    private static Log log = LogUtil.getLog(GKGOHFetchUtil.class);

    private static volatile SessionID sessionID = null;

    public static void setSessionID(SessionID id) {
        sessionID = id;
    }

    /**
     * Sends the ack on the GKGOH session; where none is logged on, logs that and returns.
     */
    public static void sendCaptureReportAckMessage(TradeCaptureReportAck ack) {
        Session session = sessionID == null ? null : Session.lookupSession(sessionID);
        if (session == null || !session.isLoggedOn()) {
            log.error("GKGOH session is not logged on, ack not sent :" + ack);
            return;
        }
        session.send(ack);
    }
}
