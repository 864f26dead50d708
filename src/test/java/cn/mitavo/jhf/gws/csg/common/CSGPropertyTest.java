/*
 * Pins the values CSGProperty reads from GwCSGConfig.properties on the test classpath, so editing
 * that file's counterparty id, interval, trade count or pairs breaks this test.
 */
package cn.mitavo.jhf.gws.csg.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CSGPropertyTest {

    @Test
    public void readsGwCSGConfig() {
        assertEquals("CSG", CSGProperty.getCounterpartyId());
        assertEquals(1000, CSGProperty.getRateCheckInterval());
        assertEquals(5, CSGProperty.getTradeCount());
        assertTrue(CSGProperty.getCpPairs().containsKey("EUR/USD"));
        assertEquals(2, CSGProperty.getFxPairs().size());
    }
}
