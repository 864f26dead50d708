/*
 * Hands out commons-logging loggers named after the given class, through LogFactory.
 */
package cn.mitavo.jhf.core.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Log Utilities
 */
public class LogUtil {

    public static Log getLog(Class<?> clazz) {
        return LogFactory.getLog(clazz);
    }
}
