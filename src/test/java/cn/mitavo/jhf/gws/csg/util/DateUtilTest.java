/*
 * Pins DateUtil's conversions between yyyyMMdd, yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text, that null
 * or wrongly shaped input gives null, and what main prints.
 */
package cn.mitavo.jhf.gws.csg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void convertsDates() {
        assertEquals("2010-11-09", DateUtil.parseCSGDashDate("20101109"));
        assertEquals("20101109", DateUtil.parseCSGNoDashDate("2010-11-09"));
        assertEquals("20101109", DateUtil.parseFxValueDate("2010-11-09 13:45:00"));
        // GregorianCalendar months count from 0, so 10 is November; the expected time is built in
        // the default time zone.
        assertEquals(new GregorianCalendar(2010, 10, 9, 13, 45).getTime(), DateUtil.parseYmdHms("2010-11-09 13:45:00"));
    }

    @Test
    public void nullOrUnparsableGivesNull() {
        assertNull(DateUtil.parseCSGDashDate(null));
        assertNull(DateUtil.parseCSGDashDate("bad"));
        // Each input is in another method's format, so a format mismatch must give null rather
        // than throw.
        assertNull(DateUtil.parseCSGNoDashDate("20101109"));
        assertNull(DateUtil.parseFxValueDate("20101109"));
        assertNull(DateUtil.parseYmdHms("2010-11-09"));
    }

    @Test
    public void mainPrintsDashDate() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped to capture main's output and restored in finally, so a failure
        // cannot leave later tests printing into the buffer.
        System.setOut(new PrintStream(printed));
        try {
            DateUtil.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        assertEquals("2010-11-09", printed.toString().trim());
    }
}
