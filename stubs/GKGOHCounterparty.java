/*
 * Stand-in for the GKGOH counterparty, which can't be had here: a QuickFIX/J acceptor that, on each
 * logon, sends every TradeCaptureReport in a text file (one message a line, '|' for SOH, the session
 * fills the header) and prints each ack it receives. Settings: stubs/gkgoh-counterparty.cfg.
 */
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import quickfix.ApplicationAdapter;
import quickfix.DataDictionary;
import quickfix.DefaultMessageFactory;
import quickfix.MemoryStoreFactory;
import quickfix.Message;
import quickfix.ScreenLogFactory;
import quickfix.Session;
import quickfix.SessionID;
import quickfix.SessionSettings;
import quickfix.SocketAcceptor;

public class GKGOHCounterparty extends ApplicationAdapter {

    private final List<String> reports;

    GKGOHCounterparty(List<String> reports) {
        this.reports = reports;
    }

    @Override
    public void onLogon(SessionID sessionID) {
        try {
            DataDictionary transport = new DataDictionary("FIXT11.xml");
            DataDictionary app = new DataDictionary("FIX50.xml");
            for (String line : reports) {
                if (!line.trim().isEmpty()) {
                    Message report = new Message();
                    report.fromString(line.trim().replace('|', '\001') + '\001', transport, app, false);
                    Session.sendToTarget(report, sessionID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fromApp(Message message, SessionID sessionID) {
        System.out.println("ack received: " + message.toString().replace('\001', '|'));
    }

    public static void main(String[] args) throws Exception {
        SessionSettings settings = new SessionSettings(args[0]);
        new SocketAcceptor(new GKGOHCounterparty(Files.readAllLines(Paths.get(args[1]))),
            new MemoryStoreFactory(), settings, new ScreenLogFactory(settings), new DefaultMessageFactory()).start();
        Thread.currentThread().join();
    }
}
