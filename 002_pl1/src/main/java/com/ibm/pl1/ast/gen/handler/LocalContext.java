/*
 * Base state each handler context carries: where its results begin on the results stack, how many
 * results it leaves, an override counter, and its source and parse contexts.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;

import org.antlr.v4.runtime.ParserRuleContext;

public  class LocalContext {

	protected Integer resultsStackBase;
	protected int resultsSize;
	/**
	 * A counter, not a flag: setOverriden increments it, isOverriden is true once it is above
	 * zero, and nothing here lowers it.
	 */
	protected int overriden;
	protected SourceInfo sourceInfo;
	protected ParserRuleContext parseCtx;
	
	public ParserRuleContext getParseCtx() {
		return parseCtx;
	}

	public void setParseCtx(ParserRuleContext parseCtx) {
		this.parseCtx = parseCtx;
	}
	
	public SourceInfo getSourceInfo() {
		return sourceInfo;
	}
	
	public void setSourceInfo(SourceInfo sourceInfo) {
		this.sourceInfo = sourceInfo;
	}

	public boolean isOverriden() {
		return overriden > 0;
	}

	public void setOverriden() {
		overriden++;
	}

	public Integer getResultsStackBase() {
		return resultsStackBase;
	}

	public void clearResultsStackBase() {
		// Clearing requires a base to be set and setting requires none, so set and clear must
		// alternate.
		Constraints.checkNotNull(resultsStackBase);
		resultsStackBase = null;
	}

	public void setResultsStackBase(Integer resultsStackBase) {
		// only one results stack base may be set at a time
		Constraints.checkNull(this.resultsStackBase);
		this.resultsStackBase = resultsStackBase;
	}

	public void setResultsSize(int resultsSize) {
		this.resultsSize = resultsSize;
	}

	public int getResultsSize() {
		return resultsSize;
	}

}
