/*
 * Splits listener method names of the form enterX or exitX into the context name X and a flag
 * telling whether it is an entry or an exit.
 */
package com.ibm.pl1.ast.gen;

import com.ibm.pl1.parser.validator.Args;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContextNameUtils {

    /**
     * matches() requires the whole name to fit, so the prefix must be at the start and at least
     * one character must follow it. Matching is case-sensitive.
     */
    private static Pattern P = Pattern.compile("(enter|exit)(.+)");

    public static class ContextInfo {
        public static enum Type {
            Enter,
            Exit
        }
        private String context;
        private Type type;

        public String getContext() {
            return context;
        }

        public Type getType() {
            return type;
        }

        ContextInfo(String context, Type type) {
            this.context = context;
            this.type = type;
        }
    }

    /**
     * For example, "enterSelectStmt" gives context "SelectStmt" with type Enter, while "exit"
     * alone or "visitTerminal" gives null. An empty name is rejected up front.
     */
    public static ContextInfo getContext(String methodName) {
        Args.argNotEmpty(methodName);
        Matcher m = P.matcher(methodName);
        if (m.matches()) {
            String prefix = m.group(1);
            return new ContextInfo(m.group(2), prefix.equals("enter") ? ContextInfo.Type.Enter : ContextInfo.Type.Exit);
        }
        return null;
    }

}
