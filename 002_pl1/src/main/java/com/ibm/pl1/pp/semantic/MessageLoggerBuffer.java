/*
 * Message logger wrapper that forwards each log call to an underlying logger and also records the
 * message in memory. Messages are grouped by key in log order, counted per level, and the
 * highest-ranked level seen is tracked. Callers can then query by key and read the counts and the
 * top level, and clear() resets all three before reuse. The no-argument constructor forwards to an
 * Slf4jErrorLogger.
 */
package com.ibm.pl1.pp.semantic;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.MessageLoggerWrapper;
import com.ibm.pl1.parser.errors.Slf4jErrorLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

// Collects logged messages and per-level counts; can be cleared for re-use

public class MessageLoggerBuffer extends MessageLoggerWrapper {

    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00a9 Copyright Acme Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    public static class MsgInfo {
        String key;
        Object[] args;
    }

    /**
     * Maps a message key to every recorded message with that key, so a key logged twice maps to a
     * two-element list in log order.
     */
    private HashMap<String, List<MsgInfo>> msgs = new HashMap<String, List<MsgInfo>>();
    /**
     * Highest level by getLevel() seen since construction or the last clear(); it starts at
     * Level.None.
     */
    private Level level = Level.None;
    private HashMap<Level, Integer> counters = new HashMap<Level, Integer>();

    public MessageLoggerBuffer() {
        super(new Slf4jErrorLogger());
    }

    public MessageLoggerBuffer(MessageLogger impl) {
        super(impl);
    }

    @Override
    public void log(Level level, String sourceName, Integer line, String msgKey) {
        super.log(level, sourceName, line, msgKey);
        // Only a strictly greater rank replaces the stored level, so logging rank 2 after rank 3
        // leaves rank 3 in place.
        this.level = (level.getLevel() > this.level.getLevel()) ? level
                : this.level;
        keep(level, msgKey, null);
    }

    @Override
    public void log(Level level, String sourceName, Integer line,
                    String msgKey, Object[] msgArgs) {
        super.log(level, sourceName, line, msgKey, msgArgs);
        this.level = (level.getLevel() > this.level.getLevel()) ? level
                : this.level;
        keep(level, msgKey, msgArgs);
    }

    public Level getLevel() {
        return level;
    }

    public boolean hasMessage(String msgKey) {
        return msgs.containsKey(msgKey);
    }

    public Map<Level, Integer> getCounters() {
        return Collections.unmodifiableMap(counters);
    }

    public void clear() {
        counters.clear();
        level = Level.None;
        msgs.clear();
    }

    /**
     * Returns the only message for the key, or null when none was logged, and throws when the key
     * was logged more than once.
     */
    public MsgInfo getSingleMessage(String msgKey) {
        List<MsgInfo> l = getMessages(msgKey);
        if (l != null && l.size() > 1) {
            throw new IllegalStateException("Not a singletion: " + msgKey);
        }
        return (l != null && l.size() == 1) ? l.get(0) : null;
    }

    public List<MsgInfo> getMessages(String msgKey) {
        List<MsgInfo> l = msgs.get(msgKey);
        return (l == null) ? Collections.emptyList() : Collections.unmodifiableList(l);
    }

    protected void keep(Level level, String key, Object[] args) {
        List<MsgInfo> l = msgs.get(key);
        if (l == null) {
            l = new LinkedList<MsgInfo>();
            msgs.put(key, l);
        }
        
        MsgInfo t = new MsgInfo();
        t.key = key;
        t.args = args;
        l.add(t);
        
        // A level's count starts at 1 on its first message. getCounters returns a read-only view
        // of this map, so it shows these later updates.
        Integer levelCount = counters.get(level);
        levelCount = (levelCount == null) ? 1 : levelCount + 1;
        counters.put(level, levelCount);
    }
}
