/*
 * Assigns the value in the second argument to the named variable, or to one element of it when
 * more arguments follow as subscripts. When no declaration is found anywhere in the scope chain,
 * the operator sets an existing value or declares the name implicitly as STATIC. For a declared
 * name, it first casts native values to the declared type through the controller, then stores
 * either the whole value or one array element. Errors are logged against the source info and the
 * operator still returns the unit value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.data.CharType;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.data.IType;
import com.ibm.pl1.pp.data.IValue;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Pl1SourceLogger;

/**
 * Function processing of variable assignment.
 */
public class AssignOperator extends Pl1Operator {
    private static Pl1SourceLogger L = Pl1SourceLogger.getLogger(AssignOperator.class);

    /**
     * Constructor.
     */
    public AssignOperator() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotEmpty(args);
        // The argument layout is name, value, and then zero or more subscripts. For example, four
        // arguments give a two-element index built from args[2] and args[3].
        Args.argCheck(args.length >= 2);
        Args.argCheck(args[0] instanceof Pl1NameValue);
        Args.argCheck(args[1] instanceof Pl1Value);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        Pl1NameValue var = (Pl1NameValue)args[0];
        // debugInfo may be null, in which case errors are logged with no source info.
        SourceInfo si = debugInfo == null ? null : debugInfo.getSourceInfo();
        
        int[] index = null; 
        Pl1Value rValue = (Pl1Value)args[1];
        
        if (args.length > 2) {
            index = new int[args.length - 2];
            
            for (int i=0; i<args.length - 2; i++) {
                Pl1Value iv = (Pl1Value)args[i + 2];
                // A subscript that does not convert to a FixedValue leaves its slot at the int
                // default of 0.
                FixedValue fv = FixedValue.fromValue(Pl1NativeValue.fromValue(iv));
                
                if (fv != null) {
                    index[i] = fv.asInt();
                }
            }
        }
        
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        EvalScope scope = pctx.peekScope();
        
        Pl1Name name = var.getName();
        ValueRef varRef = scope.findRef(name);
        NameDecl decl = scope.findDeclaration(name);
        
        // No declaration anywhere in the scope chain: a plain assignment sets a name that already
        // has a value, such as an undeclared parameter, and else declares it implicitly as STATIC.
        // A subscripted one only logs an error and stores nothing.
        if (decl == null) {
            if (index != null) {
                L.error(si, "Implicit array declaration not supported.");
            }
            else if (varRef != null) {
                varRef.setValue(rValue);
            }
            else {
                // Implicit declaration
                if (rValue instanceof Pl1NativeValue) {
                    Pl1NativeValue rnv = (Pl1NativeValue) rValue;
                    IValue rvi = rnv.getImpl();
                    IType rType = rvi.getType(); 
                    
                    DataType dType = getDataType(rType);
                    decl = NameDecl.newBuilder(name, dType)
                            .setStorageType(StorageType.STATIC).toNameDecl();
                    
                    scope.declare(decl, new Pl1NativeValue(rvi));
                }
                else {
                    // A value that is not native is declared as CHARACTER and stored as it is.
                    decl = NameDecl.newBuilder(name, DataType.CHARACTER)
                            .setStorageType(StorageType.STATIC).toNameDecl();
                    scope.declare(decl, rValue);
                }
            }
        }
        else {
            // Cast (if needed) to the LValue type
            Pl1NativeValue crValue = null;
            
            // Only native values are cast. Any other value leaves crValue null and logs the cast
            // error.
            if (rValue instanceof Pl1NativeValue) {
                PpEvaluationController controller = pctx.getController();
                crValue = controller.castValue((Pl1NativeValue) rValue, decl.getType());
            }
            
            // When the cast fails, the error is logged and the value without the cast is still
            // assigned.
            if (crValue == null) {
                L.error(si, "Variable {}: can't cast to: {}.", name, decl.getType());
            }
            else {
                rValue = crValue;
            }
            
            if (index != null) {
                // Handle array
                if (decl.isArray()) {
                    // For a declared array, the current value is assumed to be a Pl1ArrayValue,
                    // and only the element at the index is replaced.
                    Pl1Value lv = (Pl1Value)(varRef.getValue());
                    Pl1ArrayValue av = (Pl1ArrayValue)lv;
                    av.setValue(index, rValue);
                }
                else {
                    L.error(si, "{} is not an array.", name.getName());
                }
            }
            else {
                // Set variable
                varRef.setValue(rValue);
            }
        }
        
        return Pl1UnitValue.INSTANCE;
    }
    
    /**
     * Maps a value type to the declared type used for implicit declarations: CharType gives
     * CHARACTER and any other type gives FIXED.
     */
    private DataType getDataType(IType type) {
        DataType dt = DataType.FIXED;
        
        if (type instanceof CharType) {
            dt = DataType.CHARACTER;
        }
        
        return dt;
    }
}
