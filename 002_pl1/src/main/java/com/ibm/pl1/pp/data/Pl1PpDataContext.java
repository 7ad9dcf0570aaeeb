/*
 * Holds the environment that the preprocessor builtins read: system name and version strings,
 * fixed margin and size values, the locale, a rolling counter, and a procedure context for
 * parameter and name queries. Instances come only from the nested builder, which takes defaults
 * from system properties and installs a Pl1PpNoProcContext unless another context is set. The
 * builder can be used once: build hands over the context and clears the builder, after which any
 * call throws IllegalStateException.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Pl1PpDataContext {
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n"
            + "5737-B16\n"
            + "© Copyright Example Corp. 2003, 2018.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static Logger L = LoggerFactory.getLogger(Pl1PpDataContext.class);

    /**
     * System property keys that override the default system and version strings when the builder
     * is created.
     */
    public static final String SP_SYSTEM = "IBM.PL1.BUILTIN.SYSTEM";
    public static final String SP_SYSTEM_VERSION = "IBM.PL1.BUILTIN.SYSTEM_VERSION";

    public static final String SP_SYSTEM_VALUE = " MVS ";
    public static final String SP_SYSTEM_VERSION_VALUE = "AD PL/I implementation";

    private String system = SP_SYSTEM_VALUE;
    private String systemVersion = SP_SYSTEM_VERSION_VALUE;

    private Pl1PpProcContext procContext;

    /**
     * The counter is mutable and unsynchronized; it advances on each nextCounter call and goes
     * back to 0 on reset.
     */
    private int counter = 0;

    public static Pl1PpDataContextBuilder builder() {
        return new Pl1PpDataContextBuilder();
    }

    Pl1PpDataContext() {
        // package private ctor, use builder
    }

    /**
     * Returns the current value and then increments it. After 99999 has been returned the counter
     * reaches 100000, so the next call resets it and returns 0; values therefore stay between 0
     * and 99999.
     */
    public int nextCounter() {
        if (counter > 99999) {
            counter = 0;
            L.trace("COUNTER reset");
        }
        return counter++;
    }

    public void reset() {
        counter = 0;
    }

    public Locale getLocale() {
        // Fixed to English; the builtins uppercase and lowercase apply it.
        return Locale.ENGLISH;
    }

    public int sysDimSize() {
        return 4;
    }

    public int sysOffsetSize() {
        return 4;
    }

    public String sysParm() {
        return "";
    }

    public int sysPointerSize() {
        return 4;
    }

    public String system() {
        return system;
    }

    public String sysVersion() {
        return systemVersion;
    }

    public boolean parmset(String param) {
        // Wraps the raw name in a Pl1Name before asking the procedure context.
        return procContext.isParamSet(new Pl1Name(param));
    }

    public int macrmar() {
        return 72;
    }

    public int maclmar() {
        return 2;
    }

    /**
     * Returns an empty string, never null, when the procedure context has no name.
     */
    public String macname() {
        String name = "";
        Pl1Name mname = procContext.getProcName();
        if (mname != null) {
            name = mname.getName();
        }
        return name;
    }

    public int maccol() {
        return 0;
    }

    public static final class Pl1PpDataContextBuilder {
        private Pl1PpDataContext ctx;

        /**
         * Defaults come from system properties with the built-in constants as fallback, and the
         * no-procedure context answers false and null.
         */
        Pl1PpDataContextBuilder() {
            ctx = new Pl1PpDataContext();
            ctx.system = System.getProperty(SP_SYSTEM, SP_SYSTEM_VALUE);
            ctx.systemVersion = System.getProperty(SP_SYSTEM_VERSION, SP_SYSTEM_VERSION_VALUE);
            ctx.procContext = new Pl1PpNoProcContext();
        }

        public Pl1PpDataContextBuilder setSystem(String system) {
            check();
            Args.argNotNull(system);
            ctx.system = system;
            return this;
        }

        public Pl1PpDataContextBuilder setSystemVersion(String systemVersion) {
            check();
            Args.argNotNull(systemVersion);
            ctx.systemVersion = systemVersion;
            return this;
        }

        public Pl1PpDataContextBuilder setProcContext(Pl1PpProcContext procContext) {
            check();
            Args.argNotNull(procContext);
            ctx.procContext = procContext;
            return this;
        }

        /**
         * The finally block clears the builder's reference after handing out the context, so later
         * setters or build calls fail in check.
         */
        public Pl1PpDataContext build() {
            check();
            try {
                return ctx;
            } finally {
                ctx = null;
            }
        }

        private void check() {
            if (ctx == null) {
                throw new IllegalStateException();
            }
        }
    }
}
