/*
 * Collects one or more Pl1Preprocessor runs and their output and messages. text() and full()
 * choose PpTextBackend or PpFullTextBackend. opts, resolver and map return this, so a run can be
 * set up in one chained expression. The StringWriter, message list and controller are fields, so a
 * second run on the same PpRun appends to the first one's output and messages and reuses the
 * controller.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.pp.backend.PpFullTextBackend;
import com.ibm.pl1.pp.backend.PpTextBackend;
import com.ibm.pl1.pp.backend.PreprocessorBackend;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;
import com.ibm.pl1.pp.inc.IncludeResolver;
import com.ibm.pl1.si.MapSource;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Test helper: one run of Pl1Preprocessor.process with a DefaultPreprocessorFrontend, output and messages kept. */
class PpRun {
	/** One message given to the MessageLogger. */
	static final class Msg {
		final Level level;
		final String source;
		final Integer line;
		final String key;

		Msg(Level level, String source, Integer line, String key) {
			this.level = level;
			this.source = source;
			this.line = line;
			this.key = key;
		}

		@Override
		public String toString() {
			return level + " " + source + ":" + line + " " + key;
		}
	}

	/**
	 * Both the two- and five-argument log calls add to this list in call order.
	 */
	final List<Msg> messages = new ArrayList<>();
	final StringWriter out = new StringWriter();
	/**
	 * Unless set, opts, resolver and map are passed to the preprocessor and back-end as null.
	 */
	Pl1Options opts;
	IncludeResolver resolver;
	MapSource map;
	boolean full = true;
	Pl1PreprocessorController ctrl = new Pl1PreprocessorController();

	final MessageLogger logger = new MessageLogger() {
		@Override
		public void log(Level level, String sourceName, Integer line, String msgKey) {
			messages.add(new Msg(level, sourceName, line, msgKey));
		}

		@Override
		public void log(Level level, String sourceName, Integer line, String msgKey, Object[] msgArgs) {
			messages.add(new Msg(level, sourceName, line, msgKey));
		}
	};

	static PpRun text() {
		PpRun r = new PpRun();
		r.full = false;
		return r;
	}

	static PpRun full() {
		return new PpRun();
	}

	PpRun opts(Pl1Options opts) {
		this.opts = opts;
		return this;
	}

	PpRun resolver(IncludeResolver resolver) {
		this.resolver = resolver;
		return this;
	}

	PpRun map(MapSource map) {
		this.map = map;
		return this;
	}

	/** Preprocesses src (named main.pli) and returns the text. */
	String run(String src) {
		return run(new StringDataSource("main.pli", src));
	}

	String run(DataSource in) {
		DataSource target = DefaultDataSource.makeWithWriter("main.pli", () -> out);
		// The same target, and so the same out, is used for both kinds of back-end.
		PreprocessorBackend be = full ? new PpFullTextBackend(target, map) : new PpTextBackend(target, map);
		new Pl1Preprocessor(opts, resolver).process(new DefaultPreprocessorFrontend(in), be, logger, ctrl);
		return out.toString();
	}

	/** The words of the output, blanks and line breaks dropped. */
	String words(String src) {
		// Trimming first avoids a leading empty word; empty output gives an empty string.
		return Arrays.stream(run(src).trim().split("\\s+")).collect(Collectors.joining(" "));
	}

	List<Msg> errors() {
		// Only Error messages are kept; messages at other levels stay in messages alone.
		return messages.stream().filter(m -> m.level == Level.Error).collect(Collectors.toList());
	}
}
