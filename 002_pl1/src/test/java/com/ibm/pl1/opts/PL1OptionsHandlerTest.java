/*
 * Checks that PL1OptionsHandler carries Pl1Options through Properties and back, including the
 * escaped text that Properties.store writes. Blank or missing keys must leave the builder
 * defaults. The first test moves nearly every option off its default before the round trip. The
 * second loads an empty set, then one where every key but EXPANSION is blank.
 */
package com.ibm.pl1.opts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class PL1OptionsHandlerTest {

	@Test
	void optionsSurviveSavingToPropertiesTextAndLoadingBack() throws IOException {
		// The expected extensions below are .pli and .inc, so both the bare pli and the quoted
		// 'inc' come back dot-prefixed and unquoted.
		final Pl1Options opts = Pl1Options.newBuilder()
				.setMargins(2, 60)
				.setStringDelim('\'')
				.setBlankChars(new HashSet<Character>(Arrays.asList('\t')))
				.setOrChars(new HashSet<Character>(Arrays.asList('!')))
				.setNotChars(new HashSet<Character>(Arrays.asList('^', '~')))
				.addExtraChars(new char[] { '@', 'a' }, new char[] { '@', 'A' })
				.setIncludeCustomDirective("MYINC")
				.addExtension("pli")
				.addExtension("'inc'")
				.setExpansionEnabled(false)
				.setCaseInsensitive(false)
				.toOptions();

		// through the text form, as a properties file would hold it
		final StringWriter text = new StringWriter();
		// Storing and reloading the text escapes and unescapes characters such as the tab, the
		// quote and '!', so the options are checked after real parsing.
		PL1OptionsHandler.saveToProperties(opts).store(text, null);
		final Properties p = new Properties();
		p.load(new StringReader(text.toString()));

		final Pl1Options loaded = PL1OptionsHandler.loadFromProperties(p);
		assertEquals(opts, loaded);
		assertEquals(Margins.newWithMargins(2, 60), loaded.getMargins());
		assertEquals('\'', loaded.getStringDelim().charValue());
		assertEquals(new HashSet<String>(Arrays.asList(".pli", ".inc")), loaded.getExtensions());
		// The extra characters pair lower '@' and 'a' with upper '@' and 'A', so 'a' maps to 'A'.
		assertEquals('A', loaded.getUpperForExtra('a'));
		assertFalse(loaded.isExpansionEnabled());
		assertFalse(loaded.isCaseInsensitive());
	}

	@Test
	void blankOrAbsentKeysKeepTheDefaults() {
		final Pl1Options defaults = Pl1Options.newBuilder().toOptions();
		assertEquals(defaults, PL1OptionsHandler.loadFromProperties(new Properties()));

		final Properties blank = new Properties();
		for (String key : Arrays.asList(PL1OptionsHandler.BLANK_CHARS, PL1OptionsHandler.MARGINS,
				PL1OptionsHandler.STRING_DELIM, PL1OptionsHandler.OR_CHARS, PL1OptionsHandler.NOT_CHARS,
				PL1OptionsHandler.EXTRA_CHAR_LOWER, PL1OptionsHandler.EXTRA_CHAR_UPPER, PL1OptionsHandler.INCLUDE,
				PL1OptionsHandler.EXTENSIONS, PL1OptionsHandler.CASE_INSENSITIVE)) {
			// Two blanks rather than an empty value, so whitespace-only text must count as absent.
			blank.setProperty(key, "  ");
		}
		// one key given, all the others blank
		blank.setProperty(PL1OptionsHandler.EXPANSION, "false");
		final Pl1Options expected = Pl1Options.newBuilder().setExpansionEnabled(false).toOptions();
		assertEquals(expected, PL1OptionsHandler.loadFromProperties(blank));
	}
}
