/*
 * Runs the preprocessor over a parsed unit: it turns the unit into an expression model, evaluates
 * that model, and lets the evaluation write the output text and its source map. run drives the
 * steps in order. createModel builds the expression and its debug info, createEvaluationEngine
 * registers each statement handler from Stmts, and createContext wires an AbsoluteLineMapper for
 * the target name into the TextGeneratorController that receives the writers. The initial variable
 * scope holds the configuration's environment variables as character values.
 */
package com.ibm.pl1.pp.backend.impl;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.data.Pl1Operations;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ExpressionFormatter;
import com.ibm.pl1.pp.interp.SpecialForm;
import com.ibm.pl1.pp.interp.SpecialFormHandler;
import com.ibm.pl1.pp.interp.impl.DefaultEvalScope;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;
import com.ibm.pl1.pp.interp.impl.PpEvaluationController;
import com.ibm.pl1.pp.interp.impl.Stmts;
import com.ibm.pl1.pp.interp.impl.Value;
import com.ibm.pl1.pp.interp.impl.VariableStorage;
import com.ibm.pl1.si.MapWriter;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PP backend that evaluates the execution model and writes the full
 * generated text.
 * 
 */
public class Pl1PpFullTextGenerator implements Pl1PpTextGenerator {
  
  protected static Logger L = LoggerFactory.getLogger(Pl1PpFullTextGenerator.class);

  private final Pl1Options opts;
  
  private final Pl1PreprocessorContext ctx;
  
  public Pl1PpFullTextGenerator(Pl1Options opts, Pl1PreprocessorContext ctx) {
    super();
    Args.argNotNull(opts);
    Args.argNotNull(ctx);
    this.opts = opts;
    this.ctx = ctx;
  }
  
  @Override
  public void run(
      String targetName,
      Pl1PpUnit unit,
      Writer ow, MapWriter mw) {
    Args.argNotNull(targetName);
    Args.argNotNull(unit);
    Args.argNotNull(ow);
    L.debug("Create execution model.");
    Pl1PpExpressionGenerator.GeneratorResult genResult = createModel(unit);
    if (L.isDebugEnabled()) {
      L.debug("Execution model: {}",
              ExpressionFormatter.toString(genResult.expr));
    }
    L.debug("Create evaluation engine.");
    Evaluator engine = createEvaluationEngine();
    L.debug("Evaluation context.");
    // This local ctx is the evaluation context and shadows the preprocessor context field, which
    // createContext passes on.
    PpEvaluationContext ctx = createContext(
      targetName,
      ow, mw,
      engine,
      genResult.debugInfo);
    L.debug("Evaluating...");
    // The result is only logged; ow and mw are used only through the TextGeneratorController built
    // in createContext.
    Expression result = engine.eval(genResult.expr, ctx);
    if (L.isTraceEnabled()) {
      L.trace("I: {}", result);
    }
    L.debug("Evaluation done; result: {}", result);
  }
  
  private Pl1PpExpressionGenerator.GeneratorResult createModel(Pl1PpUnit unit) {
    Pl1PpExpressionGenerator gen = new Pl1PpExpressionGenerator();
    // The options decide whether macro expansion is generated into the model.
    return gen.generate(unit, opts.isExpansionEnabled());
  }
  
  private Evaluator createEvaluationEngine() {
    Evaluator engine = new Evaluator();
    for (Map.Entry<SpecialForm, SpecialFormHandler> e: Stmts.HANDLERS.entrySet()) {
      engine.addTypeHandler(e.getKey(), e.getValue());
    }
    return engine;
  }

  private PpEvaluationContext createContext(
      String targetName,
      Writer ow,
      MapWriter mw,
      Evaluator ev,
      Map<Integer, DebugInfo> debugInfo) {
    // A new line mapper is created for each run, so its frame stack starts fresh for each target.
    AbsoluteLineMapper lm = new AbsoluteLineMapper(targetName);
    TextGeneratorController txtCtl = new TextGeneratorController(ow, mw, lm);
    Pl1Operations operations = new Pl1Operations(opts);
    PpEvaluationController ctrl = 
        new PpEvaluationController(opts, txtCtl, operations);
    return new PpEvaluationContext(
      ctrl, null, createEnvScope(),
      ev, ctx, operations, debugInfo);
  }

  private EvalScope createEnvScope() {
    Map<String, Object> vars = Pl1ConfigConstants.getEnvVariables(ctx.getConfig());
    HashMap<Pl1Name, Value> values = new HashMap<Pl1Name, Value>();
    for (Map.Entry<String, Object> e: vars.entrySet()) {
      String key = e.getKey();
      Object ov = e.getValue();
      // A null configuration value becomes an empty string rather than being skipped.
      String v = ov == null ? "" : ov.toString();
      values.put(new Pl1Name(key),
          new Pl1NativeValue(Pl1Math.makeChar(v)));
    }
    // Variable storage and this scope both take their case sensitivity from the options.
    return new DefaultEvalScope(
        new VariableStorage(opts.isCaseInsensitive()),
        null,
        values,
        true,
        opts.isCaseInsensitive());
  }

}
