/*
 * Holds the one shared logger, named after the mod id, for other classes.
 */
package me.pellario.moreminecart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Constants {
    public static final Logger LOG = LoggerFactory.getLogger("moreminecart");

    private Constants() {
    }
}
