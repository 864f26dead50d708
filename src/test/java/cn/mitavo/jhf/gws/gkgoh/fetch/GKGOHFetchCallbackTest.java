/*
 * Feeds five trade capture reports to a GKGOHFetchCallback with one worker and waits until the
 * last one's ack shows in the GKGOHFetchUtil log. It then reads the stored rows back through
 * Hibernate. It checks the spot, outright and swap mappings, and that a report without SymbolSfx
 * (tag 65) is neither stored nor acked. It also checks that the response data log holds the swap
 * report. It needs the database configured in hibernate.cfg.xml and the FIXT11.xml and FIX50.xml
 * dictionaries.
 */
package cn.mitavo.jhf.gws.gkgoh.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.mitavo.jhf.core.dao.util.DbSessionFactory;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import quickfix.DataDictionary;
import quickfix.fix44.TradeCaptureReport;

public class GKGOHFetchCallbackTest {

    // no session is logged on, so each ack shows in this "ack not sent" log
    private static final Logger ACK_LOG = Logger.getLogger(GKGOHFetchUtil.class.getName());

    /**
     * Builds a report from pipe-separated tag=value text, turning each | into SOH. The fields
     * argument adds the trade id, SymbolSfx and amounts between the common prefix and the party
     * and side tags. The last argument turns validation off, so missing or repeated tags do not
     * throw.
     */
    private static TradeCaptureReport report(String fields) throws Exception {
        TradeCaptureReport report = new TradeCaptureReport();
        report.fromString(("35=AE|568=REF|55=USD/JPY|31=110.25|32=10000|75=20261217|60=20261217-09:30:00"
            + fields + "|552=1|54=1|1116=1|1117=DESK|1120=1|1121=dealer01|").replace('|', '\001'),
            new DataDictionary("FIXT11.xml"), new DataDictionary("FIX50.xml"), false);
        return report;
    }

    /**
     * Reads the row for one confirm id in its own transaction; null means nothing was stored. The
     * key also holds the counterparty id, so the size assertion checks that only one row exists
     * for the id.
     */
    private static Object[] row(String tradeReportId) {
        DbSessionFactory.beginTransaction(10);
        List<?> rows = DbSessionFactory.mainSession().createQuery("select e.bookingType, e.nearSide, e.farSide,"
            + " e.nearRightAmount, e.nearValueDate, e.forwardPoints, e.dealerUserId, e.clientReference"
            + " from JhfCpAutobahnExecution e where e.id.cpConfirmId = :id").setParameter("id", tradeReportId).list();
        DbSessionFactory.commitTransaction(10);
        assertTrue(rows.size() <= 1);
        return rows.isEmpty() ? null : (Object[]) rows.get(0);
    }

    private static void assertDecimal(String expected, Object actual) {
        // compareTo ignores scale, so "1" matches a stored 1.00000000.
        assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual));
    }

    @Test
    public void storesEachReportOnce() throws Exception {
        // A StringBuffer, because the handler appends on the worker thread while the test thread
        // reads it.
        StringBuffer acks = new StringBuffer();
        ACK_LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                acks.append(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // The wait below relies on one worker taking reports in the order added, so GK-3's ack
        // means the four before it are done.
        GKGOHFetchCallback callback = new GKGOHFetchCallback(1);
        String spot = "|571=GK-1|65=SP|1056=1102500|64=20261221";
        callback.addItem(report(spot));
        // An outright under GK-1, the same id as the spot; row GK-1 still shows booking type 1 and
        // no points, so only the first report for an id is stored.
        callback.addItem(report(spot.replace("SP", "OR") + "|195=0.0012"));
        callback.addItem(report(spot.replace("GK-1", "GK-4").replace("|65=SP", "")));
        callback.addItem(report(spot.replace("GK-1", "GK-2").replace("SP", "OR") + "|195=0.0012"));
        callback.addItem(report("|571=GK-3|65=SW|54=1"));
        // Polls for up to 200 × 100 ms = 20 seconds; after a timeout the test goes on, and the row
        // checks below fail.
        for (int i = 0; i < 200 && !acks.toString().contains("571=GK-3"); i++) {
            Thread.sleep(100);
        }

        Object[] spotRow = row("GK-1");
        assertDecimal("1", spotRow[0]);
        assertDecimal("1", spotRow[1]);
        assertNull(spotRow[2]);
        assertDecimal("1102500", spotRow[3]);
        assertEquals("20261221", spotRow[4]);
        assertNull(spotRow[5]);
        assertEquals("dealer01", spotRow[6]);
        assertEquals("REF", spotRow[7]);

        Object[] outright = row("GK-2");
        assertDecimal("2", outright[0]);
        assertDecimal("0.0012", outright[5]);

        // swap: top-level side 1 gives near sell, far buy
        Object[] swap = row("GK-3");
        assertDecimal("3", swap[0]);
        assertDecimal("-1", swap[1]);
        assertDecimal("1", swap[2]);
        assertNull(swap[3]);

        // a report that fails to save is not acked, so the counterparty sends it again
        assertNull(row("GK-4"));
        assertTrue(!acks.toString().contains("571=GK-4"));
        // GWDataLogger appends across runs, so a swap report logged by an earlier run also
        // satisfies this check.
        assertTrue(new String(Files.readAllBytes(Paths.get("logs", "CpFetchResponse.log"))).contains("571=GK-3"));
    }
}
