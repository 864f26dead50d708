/*
 * Reads a classpath properties file and looks up string or int values in it, with defaults.
 */
package cn.mitavo.jhf.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads properties files from the classpath.
 */
public class PropertiesLoader {

    /**
     * @return the properties of that classpath file, or null when there is none.
     */
    public static Properties getProperties(String name) throws IOException {
        // The name is resolved from the classpath root through this class's loader, so it takes no
        // leading slash.
        InputStream in = PropertiesLoader.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            Properties p = new Properties();
            // Properties.load reads ISO 8859-1 text; the finally block closes the stream even when
            // loading throws.
            p.load(in);
            return p;
        } finally {
            in.close();
        }
    }

    public static String getStringProperty(Properties p, String key, String defaultValue) {
        return p.getProperty(key, defaultValue);
    }

    public static int getIntegerProperty(Properties p, String key, int defaultValue) {
        String value = p.getProperty(key);
        // The value is trimmed before parsing, so " 5 " gives 5; a non-number throws
        // NumberFormatException instead of falling back to the default.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
