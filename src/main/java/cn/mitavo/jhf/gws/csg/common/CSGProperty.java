/*
 * Loads GwCSGConfig.properties once, when the class is first used, and exposes the counterparty
 * id, the interval and count settings, and two currency-pair lookups through static getters. The
 * static block fills the private fields in order and stops at the first failure, so every later
 * field keeps its start value of -1 or null. A failure is printed and the CSG service is ended
 * rather than rethrown, so callers can still reach the getters and receive those start values.
 */
package cn.mitavo.jhf.gws.csg.common;

import cn.mitavo.jhf.core.util.LogUtil;
import cn.mitavo.jhf.core.util.PropertiesLoader;
import cn.mitavo.jhf.gws.csg.CSGService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;

/**
 * Gateway CSG Property
 */
public class CSGProperty {

    /** Log */
    private static final Log LOG = LogUtil.getLog(CSGProperty.class);

    private static String counterpartyId = null;
    private static int rateCheckInterval = -1;
    private static int tradeCount = -1;
    private static int rateCount = -1;
    private static int fxRequestCount = -1;
    private static Map<String, String> cppairs = null;
    private static Map<String, String> fxpairs = null;

    public static int TRADE_COUNT = -1;

    public static String BugRatePropertiesFile = null;

    public static Properties p = null;

    public static int RateCheckInterval = -1;

    static {

        try {

            // Read Property
            p = PropertiesLoader.getProperties("GwCSGConfig.properties");

            // A missing file or a missing BugRatePropertiesFile key jumps to the catch below
            // before counterpartyId or any later setting is read.
            if (p == null) {
                throw new Exception("Property file is null.");
            }

            BugRatePropertiesFile = p.getProperty("BugRatePropertiesFile");

            if (BugRatePropertiesFile == null) {
                throw new Exception("Property BugRatePropertiesFile is null.");
            }

            counterpartyId = PropertiesLoader.getStringProperty(p, "COUNTERPARTY_ID", "<NULL>");

            rateCheckInterval = PropertiesLoader.getIntegerProperty(p, "RATE_CHECK_INTERVAL", -1);

            tradeCount = PropertiesLoader.getIntegerProperty(p, "TRADE_COUNT", -1);

            rateCount = PropertiesLoader.getIntegerProperty(p, "RATE_COUNT", -1);

            fxRequestCount = PropertiesLoader.getIntegerProperty(p, "FX_REQUEST_COUNT", -1);

            // Both maps are created before either is filled, so if CP_PAIR is absent its split
            // throws and fxpairs stays an empty map rather than null.
            cppairs = new HashMap<String, String>();

            fxpairs = new HashMap<String, String>();

            setCpPair(cppairs);

            setFxPair(fxpairs);

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is rethrown, so class initialisation still completes after this call.
            CSGService.getInstance().endService();
        }
    }

    public static Properties getProperties() {
        return p;
    }

    public static Map<String, String> getFxPairs() {
        return fxpairs;
    }

    private static void setCpPair(Map<String, String> cppairs) {
        // Each comma-separated token is stored as both key and value, so the map works as a set
        // tested by key. Tokens are not trimmed, so "USD/JPY, EUR/USD" stores " EUR/USD" with its
        // leading space, and a repeated token just overwrites itself.
        String[] cpCurrencyPair = p.getProperty("CP_PAIR").split(",");
        LOG.info("cp pairs:" + Arrays.toString(cpCurrencyPair));
        for (String ccy : cpCurrencyPair) {
            cppairs.put(ccy, ccy);
        }
    }

    private static void setFxPair(Map<String, String> fxpairs) {
        String[] fxCurrencyPair = p.getProperty("FX_PAIR").split(",");
        LOG.info("fx pairs:" + Arrays.toString(fxCurrencyPair));
        for (String ccy : fxCurrencyPair) {
            fxpairs.put(ccy, ccy);
        }
    }

    /**
     * @return Counterparty Identity.
     */
    public static String getCounterpartyId() {
        return counterpartyId;
    }

    /**
     * @return Rate Check Interval.
     */
    public static int getRateCheckInterval() {
        return rateCheckInterval;
    }

    /**
     * @return Trade Count.
     */
    public static int getTradeCount() {
        return tradeCount;
    }

    /**
     * @return Rate Count.
     */
    public static int getRateCount() {
        return rateCount;
    }

    /**
     * @return FX Request Count.
     */
    public static int getFxRequestCount() {
        return fxRequestCount;
    }

    /**
     * @return CP Pairs.
     */
    public static Map<String, String> getCpPairs() {
        return cppairs;
    }
}
