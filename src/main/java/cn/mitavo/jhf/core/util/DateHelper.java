/*
 * Current wall-clock time as a JDBC Timestamp, to the millisecond.
 */
package cn.mitavo.jhf.core.util;

import java.sql.Timestamp;

/**
 * Date Helper
 */
public class DateHelper {

    public static Timestamp getSystemTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
