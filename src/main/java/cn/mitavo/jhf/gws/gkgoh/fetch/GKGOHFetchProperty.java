/*
 * Loads the config once, in a static block, when the class is first used. A missing file or bad
 * value is only printed, leaving the fields at the defaults below.
 */
package cn.mitavo.jhf.gws.gkgoh.fetch;

import cn.mitavo.jhf.core.util.PropertiesLoader;

import java.util.Properties;

/**
 * Gateway GKGOH Fetch Property, read from GwGKGOHFetchConfig.properties. The file also holds the
 * FIX session settings.
 */
public class GKGOHFetchProperty {

    /**
     * Stays null when loading fails; a file without the key gives "<NULL>".
     */
    public static String COUNTERPARTY_ID = null;

    /**
     * Stays -1 when loading fails, including an unparsable value; a missing key gives 1.
     */
    public static int WORKER_COUNT = -1;

    public static Properties p = null;

    static {
        try {
            p = PropertiesLoader.getProperties("GwGKGOHFetchConfig.properties");

            if (p == null) {
                throw new Exception("Property file is null.");
            }

            COUNTERPARTY_ID = PropertiesLoader.getStringProperty(p, "COUNTERPARTY_ID", "<NULL>");

            WORKER_COUNT = PropertiesLoader.getIntegerProperty(p, "WORKER_COUNT", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
