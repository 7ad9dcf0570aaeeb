/*
 * Keeps two lookup tables of validators keyed by parse tree context class: one keyed by target
 * class alone, and one keyed by a holder class and then a target class. Each add appends to a
 * per-key list that is created on first use. As a result, validators keep their registration order
 * and duplicates are kept. The getters never return null. A key that was never registered yields a
 * new empty list. A registered key yields an unmodifiable view of the live list, which shows later
 * additions.
 */
package com.ibm.pl1.pp.semantic.validator;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * A registry for parse tree node validators.
 */
public class Pl1NodeValidatorRegistry {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Vendor\n" +
					"5737-B16\n" +
					"© Copyright Example Vendor 2003, 2017.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Per-holder table mapping a target class to the validators registered for that pair.
	 */
	private static class HolderInfo {
		HashMap<Class<? extends ParserRuleContext>, LinkedList<Pl1NodeValidator>> targets =
				new HashMap<Class<? extends ParserRuleContext>, LinkedList<Pl1NodeValidator>>();
	}

	/**
	 * Maps a holder class to its target table; entries are created on first add and never removed.
	 */
	private final HashMap<Class<? extends ParserRuleContext>, HolderInfo> contextualHolders =
			new HashMap<Class<? extends ParserRuleContext>, HolderInfo>();

	/**
	 * Validators registered by target class alone, with no holder involved.
	 */
	private final HashMap<Class<? extends ParserRuleContext>, LinkedList<Pl1NodeValidator>> validators =
			new HashMap<Class<? extends ParserRuleContext>, LinkedList<Pl1NodeValidator>>();

	public <T extends ParserRuleContext, H extends ParserRuleContext> void addContextualValidator(Class<T> holder,
			Class<H> target, Pl1NodeValidator validator) {
		// Rejects a null validator before wrapping it in a one-element list.
		Args.argNotNull(validator);
		this.addContextualValidators(holder, target, Collections.singletonList(validator));
	}

	public <T extends ParserRuleContext, H extends ParserRuleContext> void addContextualValidators(Class<T> holder,
			Class<H> target, List<Pl1NodeValidator> validators) {
		Args.argNotNull(holder);
		Args.argNotNull(target);
		Args.argNotNull(validators);

		HolderInfo hi = this.contextualHolders.get(holder);
		if (hi == null) {
			hi = new HolderInfo();
			this.contextualHolders.put(holder, hi);
		}

		LinkedList<Pl1NodeValidator> vlist = hi.targets.get(target);
		if (vlist == null) {
			vlist = new LinkedList<Pl1NodeValidator>();
			hi.targets.put(target, vlist);
		}
		// Appends in list order after any validators already registered for this holder and
		// target.
		vlist.addAll(validators);
	}

	public <T extends ParserRuleContext, H extends ParserRuleContext> void addValidator(Class<H> target,
			Pl1NodeValidator validator) {
		// Wraps the validator in an immutable one-element list and appends it through
		// addValidators.
		this.addValidators(target, Collections.singletonList(validator));
	}

	public <T extends ParserRuleContext, H extends ParserRuleContext> void addValidators(Class<H> target,
			List<Pl1NodeValidator> validators) {
		Args.argNotNull(target);
		Args.argNotNull(validators);

		LinkedList<Pl1NodeValidator> vlist = this.validators.get(target);
		if (vlist == null) {
			vlist = new LinkedList<Pl1NodeValidator>();
			this.validators.put(target, vlist);
		}
		vlist.addAll(validators);
	}

	public <T extends ParserRuleContext, H extends ParserRuleContext> List<Pl1NodeValidator> getContextualValidators(
			Class<T> holder, Class<H> target) {
		Args.argNotNull(holder);
		Args.argNotNull(target);

		// Stays null if either the holder, or the target under that holder, was never registered.
		List<Pl1NodeValidator> vlist = null;
		HolderInfo hi = this.contextualHolders.get(holder);
		if (hi != null) {
			vlist = hi.targets.get(target);
		}

		if (vlist == null) {
			// A fresh modifiable list, so changes made by the caller never reach the registry.
			return new LinkedList<Pl1NodeValidator>();
		}

		// Read-only view of the stored list: the caller cannot add to it but sees later
		// registrations.
		return Collections.unmodifiableList(vlist);
	}

	public <T extends ParserRuleContext> List<Pl1NodeValidator> getValidators(Class<T> target) {
		Args.argNotNull(target);

		List<Pl1NodeValidator> vlist = this.validators.get(target);
		if (vlist == null) {
			return new LinkedList<Pl1NodeValidator>();
		}

		return Collections.unmodifiableList(vlist);
	}

}
