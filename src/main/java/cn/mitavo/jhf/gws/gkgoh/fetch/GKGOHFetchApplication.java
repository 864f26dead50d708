/*
 * QuickFIX/J initiator for the GKGOH session. main builds one session from GKGOHFetchProperty,
 * starts a SocketInitiator and blocks. On logon the session id goes to GKGOHFetchUtil, which later
 * sends acks on it. Each incoming TradeCaptureReport is queued on a GKGOHFetchCallback, and other
 * application messages are dropped.
 */
package cn.mitavo.jhf.gws.gkgoh.fetch;

import java.util.Properties;

import quickfix.ApplicationAdapter;
import quickfix.Dictionary;
import quickfix.MemoryStoreFactory;
import quickfix.Message;
import quickfix.ScreenLogFactory;
import quickfix.SessionID;
import quickfix.SessionSettings;
import quickfix.SocketInitiator;
import quickfix.fix44.MessageFactory;
import quickfix.fix44.TradeCaptureReport;

/**
 * GKGOH fetch gateway: logs on to the GKGOH counterparty and hands each TradeCaptureReport it sends
 * to a GKGOHFetchCallback.
 */
public class GKGOHFetchApplication extends ApplicationAdapter {

    /**
     * Built with the application, so GKGOHFetchProperty has already run its static load when
     * WORKER_COUNT is read here.
     */
    private final GKGOHFetchCallback callback = new GKGOHFetchCallback(GKGOHFetchProperty.WORKER_COUNT);

    @Override
    public void onLogon(SessionID sessionID) {
        GKGOHFetchUtil.setSessionID(sessionID);
    }

    @Override
    public void fromApp(Message message, SessionID sessionID) {
        if (message instanceof TradeCaptureReport) {
            callback.addItem(message);
        }
    }

    public static void main(String[] args) throws Exception {
        Properties p = GKGOHFetchProperty.p;
        SessionSettings settings = new SessionSettings();
        // The Dictionary takes every key of the properties file, so the FIX session settings sit
        // beside the gateway's own keys.
        settings.set(new SessionID(p.getProperty("BeginString"), p.getProperty("SenderCompID"),
            p.getProperty("TargetCompID")), new Dictionary("GKGOH", p));
        new SocketInitiator(new GKGOHFetchApplication(), new MemoryStoreFactory(), settings,
            new ScreenLogFactory(settings), new MessageFactory()).start();
        // A thread joining itself never returns, so main blocks here and the process runs until
        // killed.
        Thread.currentThread().join();
    }
}
