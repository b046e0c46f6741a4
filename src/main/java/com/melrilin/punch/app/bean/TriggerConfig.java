/*
 * Trigger rule list; each rule holds a channel string and a closeVersion string list.
 */
package com.melrilin.punch.app.bean;

import java.util.List;

public class TriggerConfig {
    // triggers
    public List<TriggerRule> triggers;

    public static class TriggerRule {
        // channel
        public String channel;

        public List<String> closeVersion;
    }

}
