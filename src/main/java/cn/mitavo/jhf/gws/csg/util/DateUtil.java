/*
 * Converts date strings between the yyyy-MM-dd HH:mm:ss, yyyyMMdd and yyyy-MM-dd layouts using
 * three shared SimpleDateFormat instances. Each converting method returns null for a null input,
 * and also returns null, after logging, for input that does not parse.
 */
package cn.mitavo.jhf.gws.csg.util;

import cn.mitavo.jhf.core.util.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;

/**
 * Date Utils
 */
public class DateUtil {

    private static Log log = LogUtil.getLog(DateUtil.class);

    /**
     * SimpleDateFormat keeps parse state and is not thread-safe, so every method that touches
     * these shared instances is static synchronized and locks on the class.
     */
    private static final DateFormat ymdHmsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final DateFormat yyyymmddFormat = new SimpleDateFormat("yyyyMMdd");
    private static final DateFormat yyyymmddDashFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * trans date
     * 
     * @param date
     * @return DateString
     */

    public synchronized static String parseFxValueDate(String date) {

        if (date == null) {
            return null;
        }

        try {
            // For example "2010-11-09 15:30:00" becomes "20101109", and the time part is dropped.
            Date d = ymdHmsFormat.parse(date);
            return yyyymmddFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            log.error("param:" + date + ",Format1:" + ymdHmsFormat + ",Format2:" + yyyymmddFormat + ",", e);
        }

        return null;
    }

    /**
     * trans date
     * 
     * @param date
     * @return DateString
     */

    public synchronized static String parseCSGDashDate(String date) {

        if (date == null) {
            return null;
        }

        try {
            // Parsing is lenient by default and ignores trailing text, so "20101109" gives
            // "2010-11-09", while an out-of-range month such as "20101301" rolls over to
            // "2011-01-01".
            Date d = yyyymmddFormat.parse(date);
            return yyyymmddDashFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            log.error("param:" + date + ",Format1:" + yyyymmddFormat + ",Format2:" + yyyymmddDashFormat + ",", e);
        }

        return null;
    }

    /**
     * trans date
     * 
     * @param date
     * @return DateString
     */

    public synchronized static String parseCSGNoDashDate(String date) {

        if (date == null) {
            return null;
        }

        try {
            // This is the reverse of parseCSGDashDate: "2010-11-09" becomes "20101109".
            Date d = yyyymmddDashFormat.parse(date);
            return yyyymmddFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            log.error("param:" + date + ",Format1:" + yyyymmddDashFormat + ",Format2:" + yyyymmddFormat + ",", e);
        }

        return null;
    }

    /**
     * @param s Date String
     * @return Date Object
     */

    public synchronized static Date parseYmdHms(String s) {
        if (s == null) {
            return null;
        }

        // Unlike the string converters, this method returns the parsed Date itself, or null when
        // parsing fails.
        Date d = null;
        try {
            d = ymdHmsFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            log.error("param:" + s + ",Format1:" + ymdHmsFormat, e);
        }
        return d;
    }

    public static void main(String[] args) {
        System.out.println(parseCSGDashDate("20101109"));
    }

}
