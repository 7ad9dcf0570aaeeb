package com.ibm.pl1.parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.StringDataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.backend.AstTextBackend;
import com.ibm.pl1.parser.backend.ProcessorBackend;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.frontend.DefaultProcessorFrontend;
import com.ibm.pl1.parser.frontend.ProcessorFrontend;
import com.ibm.pl1.util.ParseResult;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: runs of Pl1Processor.process, the messages given to the MessageLogger kept. */
final class Pl1Run {

	/** Messages as "Level source:line key [args]". */
	final List<String> messages = new ArrayList<>();
	Pl1Options opts = Pl1Options.newBuilder().toOptions();
	/** The parse result the last AstTextBackend run got. */
	ParseResult result;

	final MessageLogger logger = new MessageLogger() {
		@Override
		public void log(Level level, String sourceName, Integer line, String msgKey) {
			log(level, sourceName, line, msgKey, null);
		}

		@Override
		public void log(Level level, String sourceName, Integer line, String msgKey, Object[] msgArgs) {
			messages.add(level + " " + sourceName + ":" + line + " " + msgKey
					+ (msgArgs == null ? "" : " " + Arrays.toString(msgArgs)));
		}
	};

	/** Parses src (named main.pli, no source map) into the back-end. */
	void process(String src, ProcessorBackend be) {
		process(new DefaultProcessorFrontend(new StringDataSource("main.pli", src), null, opts), be);
	}

	void process(ProcessorFrontend fe, ProcessorBackend be) {
		new Pl1Processor(opts).process(fe, be, logger);
	}

	/** The AST JSON that AstTextBackend writes for src. */
	String astJson(String src) {
		StringWriter out = new StringWriter();
		AstTextBackend be = new AstTextBackend(DefaultDataSource.makeWithWriter("main.json", () -> out));
		process(src, be);
		result = be.getResult();
		return out.toString();
	}

	/** The AST of src as an outline: TYPE or TYPE:text, children in parentheses. */
	String ast(String src) {
		return outline(astJson(src));
	}

	/** Outline of an AST JSON; the PL1. prefix of the types is dropped. */
	static String outline(String json) {
		try {
			StringBuilder sb = new StringBuilder();
			outline(new ObjectMapper().readTree(json), sb);
			return sb.toString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void outline(JsonNode n, StringBuilder sb) {
		sb.append(n.path("type").asText().replaceFirst("^(?i)pl1\\.", ""));
		if (n.has("text")) {
			sb.append(':').append(n.get("text").asText());
		}
		JsonNode children = n.path("children");
		if (children.size() > 0) {
			sb.append('(');
			for (int i = 0; i < children.size(); i++) {
				if (i > 0) {
					sb.append(' ');
				}
				outline(children.get(i), sb);
			}
			sb.append(')');
		}
	}
}
