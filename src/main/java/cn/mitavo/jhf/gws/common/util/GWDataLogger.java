/*
 * Keeps one logger per name in a shared map. Each write opens logs/NAME.log, relative to the
 * working directory, in append mode, writes one UTF-8 line prefixed with the current timestamp,
 * and closes the file. A line reads like "2010-11-09 13:45:00.123 message".
 */
package cn.mitavo.jhf.gws.common.util;

import cn.mitavo.jhf.core.util.DateHelper;
import cn.mitavo.jhf.core.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;

/**
 * Data log: appends each message, with its time, to logs/NAME.log.
 */
public class GWDataLogger {

    private static final Log LOG = LogUtil.getLog(GWDataLogger.class);

    /**
     * computeIfAbsent gives concurrent getInstance calls for one name the same instance, so its
     * synchronized write serializes appends to that file.
     */
    private static final Map<String, GWDataLogger> LOGGERS = new ConcurrentHashMap<String, GWDataLogger>();

    private final File file;

    private GWDataLogger(String name) {
        file = new File("logs", name + ".log");
    }

    public static GWDataLogger getInstance(String name) {
        return LOGGERS.computeIfAbsent(name, GWDataLogger::new);
    }

    public synchronized void write(String message) {
        // The folder is created on every call, so a deleted logs folder is made again. An
        // IOException is only logged, and that message is lost.
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            w.write(DateHelper.getSystemTimestamp() + " " + message + System.lineSeparator());
        } catch (IOException e) {
            LOG.error("write " + file + " failed", e);
        }
    }
}
