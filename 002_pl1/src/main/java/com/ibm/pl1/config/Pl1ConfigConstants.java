/*
 * Holds configuration keys and default values for the preprocessor flags, plus helpers to read
 * them from a Commons Configuration. getEnvVariables gathers every key under the variable prefix
 * into a map with the prefix stripped. findEnumValue turns a configured string into an enum
 * constant. DEFAULT_CONFIG bundles the defaults into one BaseConfiguration.
 */
package com.ibm.pl1.config;

import com.ibm.pl1.parser.validator.Args;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;

public class Pl1ConfigConstants
{

	/** Number of loops after which busy loop is detected. */
	public static final String BUSY_LOOP_THRESHOLD = "pl1.pp.flags.busy.loop.threshold";
	public static final long BUSY_LOOP_THRESHOLD_VALUE = 1024L;

	/** Whether busy loop detection is enabled. */
	public static final String ENABLE_BUSY_LOOP_DETECT = "pl1.pp.flags.busy.loop.detect";
	public static final boolean ENABLE_BUSY_LOOP_DETECT_VALUE = false;
	
	/** Action performed when busy loop is detected. */
	public static final String ON_BUSY_LOOP = "pl1.pp.flags.on.busy.loop";
	public enum BusyLoopAction { Nothing, Log, Abort }
	
	/** Whether process scan is enabled. */
	public static final String ENABLE_PROCESS_SCAN = "pl1.pp.flags.process.scan";
	public static final boolean ENABLE_PROCESS_SCAN_VALUE = true;

	/** Expand loop threshold. */
	public static final String EXPAND_LOOP_THRESHOLD = "pl1.pp.flags.expand.loop.threshold";
	public static final int EXPAND_LOOP_THRESHOLD_VALUE = 1024;

	/** Action performed on SQL/SQW CADA. */
	public static final String ON_SQW_CADA_ACTION = "pl1.pp.flags.on.sqlcada";
	public enum SqlCaDaAction { IncludeMember, GenerateText }

	/** Preprocessor environment variable prefix. */
	public static final String PP_VAR_PREFIX = "pl1.pp.vars";
	public static String makeEnvVarKey(String name) {
		return String.format("%s.%s", PP_VAR_PREFIX, name);
	}
	public static Map<String, Object> getEnvVariables(Configuration config) {
		final HashMap<String, Object> r = new HashMap<>();
		final Iterator<String> keys = config.getKeys(PP_VAR_PREFIX);
		while(keys.hasNext()) {
			// The prefix has 11 characters, so len is 12 and the key pl1.pp.vars.DEBUG yields
			// DEBUG; the bare prefix, or the prefix with only a trailing dot, is too short and is
			// skipped.
			final int len = PP_VAR_PREFIX.length() + 1;
			final String rkey = keys.next();
			final String key = (len < rkey.length() )? rkey.substring(len) : null;
			if(key == null) {
				continue;
			}
			
			// getProperty returns the stored object as it is, so values keep their original type
			// in the map.
			final Object value = config.getProperty(rkey);
			r.put(key, value);
		}
		return r;
	}
	
	/** Find enum value or return null. */
	public static <T extends Enum<T>> T findEnumValue(T[] values, String name) {
		return findEnumValue(values, name, null);
	}

	/** Find enum value or default value. */
	public static <T extends Enum<T>> T findEnumValue(T[] values, String name, T defValue) {
		Args.argNotNull(values);
		Args.argNotNull(name);
		
		for(int i = 0; i < values.length; ++i) {
			final T value = values[i];
			// Matching uses toString and ignores case, and the first match wins, so a configured
			// value of log selects BusyLoopAction.Log.
			if(value.toString().equalsIgnoreCase(name)) {
				return value;
			}
		}
		// Reached when no constant matches; the two-argument form gets null here.
		return defValue;
	}
	
	/** Default configuration. */
	public static final Configuration DEFAULT_CONFIG = new BaseConfiguration() 
	{
		{
			// The instance initializer of this anonymous subclass fills in the defaults; the
			// action keys hold enum constants themselves, not their names.
			this.addProperty(BUSY_LOOP_THRESHOLD, BUSY_LOOP_THRESHOLD_VALUE);
			this.addProperty(ENABLE_BUSY_LOOP_DETECT, ENABLE_BUSY_LOOP_DETECT_VALUE);
			this.addProperty(ON_BUSY_LOOP, BusyLoopAction.Log);
			
			this.addProperty(ENABLE_PROCESS_SCAN, ENABLE_PROCESS_SCAN_VALUE);
			
			this.addProperty(EXPAND_LOOP_THRESHOLD, EXPAND_LOOP_THRESHOLD_VALUE);

			this.addProperty(ON_SQW_CADA_ACTION, SqlCaDaAction.GenerateText);
		}
	};
	
}
