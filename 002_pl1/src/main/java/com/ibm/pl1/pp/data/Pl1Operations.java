/*
 * Evaluates preprocessor operators on typed values: assignment by casting, concatenation,
 * comparisons, the four arithmetic operators, unary signs and bitwise operations. Comparisons go
 * through fixedPriorityVsChar, where two character operands are compared as padded strings and
 * every other pair goes to doArithmetic, which turns character operands into FIXED DEC values.
 * Concatenation goes through charPriorityVsFixed, which joins bit strings only when both operands
 * are fixed constants and otherwise casts both to character. Arithmetic works on doubles and
 * builds its result in a type chosen by the result-type rules; when the options report
 * preprocessor mode, those rules give fixed sizes. Errors travel as ErrValue results rather than
 * exceptions, and truth values are the shared one-bit TRUE and FALSE.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.opts.Pl1Options;

import java.util.function.BiFunction;
import java.util.function.BiPredicate;

public class Pl1Operations {
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
      + "5737-B16\n" + "© Copyright Example Corp. 2003, 2018.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * Shared one-bit binary truth values with scale 0; every comparison and booleanNot returns one
   * of these same instances rather than a new value.
   */
  public static final FixedValue TRUE = Pl1Math.makeBinary(1.0, 1, 0);
  public static final FixedValue FALSE = Pl1Math.makeBinary(0.0, 1, 0);

  /**
   * Only read through isPreprocessor() in the result-type methods, where it switches from computed
   * precisions to fixed DEC(5,0) or BIN(31,0) results.
   */
  private Pl1Options opts;

  public Pl1Operations(Pl1Options opts) {
    this.opts = opts;
  }

  /**
   * Only the type of lv is used: the result is rv cast to it, and lv itself is left unchanged. A
   * failed cast comes back from Pl1Math.cast as the return value and is not checked here.
   */
  public IValue assign(IValue lv, IValue rv) {
    IType toType = lv.getType();
    IValue ret = Pl1Math.cast(toType, rv);
    return ret;
  }
  
  /**
   * Two fixed-constant operands are joined as bit strings; any other pair is cast to character and
   * joined as text.
   */
  public IValue concat(IValue op1, IValue op2) {
    return charPriorityVsFixed(op1, op2, FixedConstantType.class, (a,b) -> concatConstantBinary(a,b), (c,d) -> concatChar(c,d));
  }
  
  /**
   * An error is passed through unchanged so that its messages survive; any other value whose
   * asBoolean() is true gives FALSE, and anything else gives TRUE.
   */
  public IValue booleanNot(IValue val) {
    if (val instanceof ErrValue) {
      return val;
    }
    if (val.asBoolean()) {
      return FALSE;
    }
    return TRUE;
  }

  /**
   * Two character operands are compared as blank-padded strings. In every other case character
   * operands are cast to FIXED DEC(5,0) first, so '12' = 12 compares the numbers 12 and 12 and
   * gives TRUE.
   */
  public IValue equals(IValue op1, IValue op2) {
    return fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> equalsFixed(a,b), (c,d) -> equalsChar(c,d));
  }

  /**
   * Runs the same path as equals and negates the result; an error from the comparison passes
   * through booleanNot unchanged.
   */
  public IValue notEquals(IValue op1, IValue op2) {
    return booleanNot(
        fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> equalsFixed(a,b), (c,d) -> equalsChar(c,d)));
  }
  
  public IValue lt(IValue op1, IValue op2) {
    return fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> ltFixed(a,b), (c,d) -> ltChar(c,d));
  }
  
  public IValue ltEq(IValue op1, IValue op2) {
    return fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> ltEqFixed(a,b), (c,d) -> ltEqChar(c,d));
  }

  /**
   * "Not less than" is taken as gtEq, so it follows the same char or fixed rules; notGt likewise
   * maps to ltEq.
   */
  public IValue notLt(IValue op1, IValue op2) {
    return gtEq(op1, op2);
  }

  public IValue gt(IValue op1, IValue op2) {
    return fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> gtFixed(a,b), (c,d) -> gtChar(c,d));
  }
  
  public IValue gtEq(IValue op1, IValue op2) {
    return fixedPriorityVsChar(op1, op2, FixedType.class, (a,b) -> gtEqFixed(a,b), (c,d) -> gtEqChar(c,d));
  }
  
  public IValue notGt(IValue op1, IValue op2) {
    return ltEq(op1, op2);
  }
  
  /**
   * The four arithmetic operators differ only in the double operation and the result-type rule
   * that arithmetic() receives through the *Fixed helpers.
   */
  public IValue add(IValue op1, IValue op2) {
    return doArithmetic(op1, op2, (a,b) -> addFixed(a,b));
  }
  
  public IValue subtract(IValue op1, IValue op2) {
    return doArithmetic(op1, op2, (a,b) -> subFixed(a,b));
  }
  
  public IValue div(IValue op1, IValue op2) {
    return doArithmetic(op1, op2, (a,b) -> divFixed(a,b));
  }

  public IValue multiply(IValue op1, IValue op2) {
    return doArithmetic(op1, op2, (a,b) -> mulFixed(a,b));
  }
  
  /**
   * The negated internal value keeps the operand's own type. An error operand is changed in place
   * by adding the message and is then returned; any other kind of value gets a fresh error.
   */
  public IValue unaryMinus(IValue op) {
    IValue ret = null;
    
    if (op instanceof FixedValue) {
      ret = new FixedValue(((FixedValue) op).getType(), -((FixedValue) op).internal);
    } else {
      String msg = "unary minus works only on FixedValue";
      if (op instanceof ErrValue) {
        ((ErrValue) op).addMessage(msg);
        ret = op;
      } else {
        ret = Pl1Math.makeErr(msg);
      }
    }
    
    return ret;
  }

  /**
   * Returns a copy made by the FixedValue copy constructor, so the caller never receives the
   * operand instance itself.
   */
  public IValue unaryPlus(IValue op) {
    IValue ret = null;
    
    if (op instanceof FixedValue) {
      ret = new FixedValue((FixedValue) op);
    } else {
      String msg = "unary plus works only on FixedValue";
      if (op instanceof ErrValue) {
        ((ErrValue) op).addMessage(msg);
        ret = op;
      } else {
        ret = Pl1Math.makeErr(msg);
      }
    }
    
    return ret;
  }

  /**
   * Every character of the bit representation is flipped, and any character other than '1' becomes
   * '1'. Non-fixed operands, including errors, produce a new error whose text is built from the
   * value's toString, so an incoming error's messages are not carried over.
   */
  public IValue bitNot(IValue value) {
    if (!(value instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast " + value + " to FixedValue");
    }
    String bits = Pl1Math.bitRepresentation((FixedValue) value);
    StringBuilder sb = new StringBuilder(bits);
    for (int i = 0; i < sb.length(); i++) {
      if (sb.charAt(i) == '1') {
        sb.setCharAt(i, '0');
      } else {
        sb.setCharAt(i, '1');
      }
    }
    
    return Pl1Math.makeBinaryB(sb.toString());
  }

  public IValue bitAnd(IValue op1, IValue op2) {
    if (!(op1 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op1 " + op1 + " to FixedValue");
    }
    if (!(op2 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op2 " + op2 + " to FixedValue");
    }
    // The result bit is '1' only when both bits are '1'. In bitOr it is '0' only when neither bit
    // is '1', and in bitXor it is '1' where the two bits differ.
    return bitInfixOperation((FixedValue) op1, (FixedValue) op2, (a,b) -> a==b
        ? ((a == '1') ? '1' : '0') : '0');
  }

  public IValue bitOr(IValue op1, IValue op2) {
    if (!(op1 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op1 " + op1 + " to FixedValue");
    }
    if (!(op2 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op2 " + op2 + " to FixedValue");
    }
    return bitInfixOperation((FixedValue) op1, (FixedValue) op2, (a,b) -> (a != '1' && b != '1') ? '0' : '1');
  }
  
  public IValue bitXor(IValue op1, IValue op2) {
    if (!(op1 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op1 " + op1 + " to FixedValue");
    }
    if (!(op2 instanceof FixedValue)) {
      return Pl1Math.makeErr("cannot cast op2 " + op2 + " to FixedValue");
    }
    return bitInfixOperation((FixedValue) op1, (FixedValue) op2, (a,b) -> a!=b ? '1' : '0');
  }

  /**
   * Both operands become bit strings and are made equal in length, then fn combines them position
   * by position into a new binary constant.
   */
  private FixedConstant bitInfixOperation(FixedValue op1, FixedValue op2, BiCharFn fn) {
    String bits1 = Pl1Math.bitRepresentation(op1);
    String bits2 = Pl1Math.bitRepresentation(op2);
    int l1 = bits1.length();
    int l2 = bits2.length();
    int d = l1 - l2;
    
    // The shorter string is lengthened by padToRight with zeros by the length difference. The loop
    // below reads bits2 at every index of bits1, so the two strings must have the same length at
    // that point.
    if (d > 0) {
      bits2 = Pl1Math.padToRight(bits2, d, "0000000000000000000000000000000000000000000000000000000");
    }
    if (d < 0) {
      bits1 = Pl1Math.padToRight(bits1, -d, "0000000000000000000000000000000000000000000000000000000");
    }

    StringBuilder sb = new StringBuilder(bits1);
    
    // Bits are written back into a copy of bits1 in place. For example, "101" AND "1" pads the
    // second string to "100" and gives "100".
    for (int i = 0; i < sb.length(); i++) {
      sb.setCharAt(i, fn.apply(sb.charAt(i), bits2.charAt(i)));
    }
    
    return Pl1Math.makeBinaryB(sb.toString());
  }
  
  /**
   * Each operand is classified, error operands are returned first, character operands are cast to
   * FIXED DEC(5,0) through castToDec, and only when no error has arisen is opFn applied to the two
   * fixed values.
   */
  private IValue doArithmetic(IValue op1, IValue op2, BiFunction<FixedValue, FixedValue, IValue> opFn) {
    IValue res = null;
    
    IType type1 = op1.getType();
    IType type2 = op2.getType();
    final int FIXED = 1;
    final int CHAR = 2;
    final int ERR = 4;
    final int OTHER = 8;
    int t1 = OTHER;
    int t2 = OTHER;
    
    // The later assignments win, so a type that matches several checks ends up as ERR ahead of
    // CHAR ahead of FIXED.
    t1 = type1 instanceof FixedType ? FIXED : t1;
    t1 = type1 instanceof CharType ? CHAR : t1;
    t1 = type1 instanceof ErrType ? ERR : t1;
    
    t2 = type2 instanceof FixedType ? FIXED : t2;
    t2 = type2 instanceof CharType ? CHAR : t2;
    t2 = type2 instanceof ErrType ? ERR : t2;

    IValue v1 = null;
    IValue v2 = null;

    // When both operands are errors, op1's error is the one returned and op2's is dropped.
    if (t1 == ERR) {
      res = op1;
    } else if (t2 == ERR) {
      res = op2;
    } else {
      // A failed cast leaves res set to the error, which skips opFn below. If both casts fail,
      // op2's error overwrites op1's.
      if (t1 == CHAR) {
        IValue newVal = castToDec(op1);
        if (newVal.getType() instanceof ErrType) {
          res = newVal;
        } else {
          v1 = newVal;
        }
      }
      if (t2 == CHAR) {
        IValue newVal = castToDec(op2);
        if (newVal.getType() instanceof ErrType) {
          res = newVal;
        } else {
          v2 = newVal;
        }
      }
    }

    // Operands that were not converted are used as they are. An operand classified OTHER is cast
    // to FixedValue unchecked below, so a value that is not a FixedValue throws
    // ClassCastException.
    v1 = v1 == null ? op1 : v1;
    v2 = v2 == null ? op2 : v2;

    // Any error result set above, whether from an operand or from a cast, skips the operation
    // entirely.
    if (res == null) {
      res = opFn.apply((FixedValue)v1,(FixedValue)v2);
    }
    
    return res;
  }

  /**
   * limits[3] is DEFAULT_FIXED_DEC_PRECISION, so the target is always FIXED DEC(5,0). Pl1Math.cast
   * decides what happens to text that does not fit or is not numeric, and callers check the result
   * for ErrType.
   */
  IValue castToDec(IValue v) {
    int[] limits = getLimits();
    int N = limits[3];
    FixedDecType toType = Pl1Types.fixedDecType(N, 0);
    IValue newVal = Pl1Math.cast(toType, v);
    return newVal;
  }
  
  /**
   * Callers must pass FixedConstant values, since both are cast without a check. The bit strings
   * are joined with a precision equal to the total length and a scale of 0, so "10" joined with
   * "1" gives "101" with precision 3.
   */
  private FixedValue concatConstantBinary(FixedValue op1, FixedValue op2) {
    FixedConstant c1 = (FixedConstant)op1;
    FixedConstant c2 = (FixedConstant)op2;
    String b1 = c1.constant;
    String b2 = c2.constant;
    return Pl1Math.makeBinaryB(b1 + b2, b1.length() + b2.length(), 0);
  }
  
  private CharValue concatChar(CharValue op1, CharValue op2) {
    return Pl1Math.makeChar(op1.internal + op2.internal);
  }
  
  /**
   * The fixedType argument only decides whether an operand counts as BIN, and only the two-CHAR
   * case is tested below.
   */
  private IValue fixedPriorityVsChar(IValue op1, IValue op2, Class<? extends FixedType> fixedType, 
      BiFunction<FixedValue, FixedValue, IValue> binaryFn, BiFunction<CharValue, CharValue, IValue> charFn) {
    IValue res = null;
    
    IType type1 = op1.getType();
    IType type2 = op2.getType();
    final int BIN = 1;
    final int CHAR = 2;
    final int ERR = 4;
    final int OTHER = 8;
    int t1 = OTHER;
    int t2 = OTHER;
    
    t1 = fixedType.isInstance(type1) ? BIN : t1;
    t1 = type1 instanceof CharType ? CHAR : t1;
    t1 = type1 instanceof ErrType ? ERR : t1;
    
    t2 = fixedType.isInstance(type2) ? BIN : t2;
    t2 = type2 instanceof CharType ? CHAR : t2;
    t2 = type2 instanceof ErrType ? ERR : t2;

    // Only when both operands are character values is the comparison done on strings, with no
    // cast.
    if (t1 == CHAR && t2 == CHAR) {
      res = charFn.apply((CharValue)op1, (CharValue)op2);
    } else {
      // any combination other than two chars is handled arithmetically
      res = doArithmetic(op1, op2, binaryFn);
    }
    
    return res;
  }
  
  /**
   * With FixedConstantType as fixedType, only two fixed constants stay binary. Every other pair,
   * including a constant with a non-constant fixed value, is cast to character first.
   */
  private IValue charPriorityVsFixed(IValue op1, IValue op2, Class<? extends FixedType> fixedType, 
      BiFunction<FixedValue, FixedValue, FixedValue> binaryFn, BiFunction<CharValue, CharValue, IValue> charFn) {
    IValue res = null;

    IType type1 = op1.getType();
    IType type2 = op2.getType();
    final int BIN = 1;
    final int CHAR = 2;
    final int ERR = 4;
    final int OTHER = 8;
    int t1 = OTHER;
    int t2 = OTHER;
    
    t1 = fixedType.isInstance(type1) ? BIN : t1;
    t1 = type1 instanceof CharType ? CHAR : t1;
    t1 = type1 instanceof ErrType ? ERR : t1;
    
    t2 = fixedType.isInstance(type2) ? BIN : t2;
    t2 = type2 instanceof CharType ? CHAR : t2;
    t2 = type2 instanceof ErrType ? ERR : t2;

    if (t1 == BIN && t2 == BIN) {
      res = binaryFn.apply((FixedValue)op1, (FixedValue)op2);
    } else {
      // The -1 length is passed as it is to Pl1Types.charType and sets the target for both casts.
      CharType tgt = Pl1Types.charType(-1);
      IValue v1 = null;
      IValue v2 = null;
      // An error operand skips both casts, so v1 and v2 stay null and the combined error below
      // collects its messages from op1 and op2.
      boolean err = t1 == ERR || t2 == ERR;
      
      if (!err) {
        v1 = Pl1Math.cast(tgt, op1);
        t1 = v1.getType() instanceof ErrType ? ERR : CHAR;
        err = t1 == ERR;
      }

      // op2 is cast only if op1's cast succeeded, so on a failure of op1 the value v2 stays null.
      if (!err) {
        v2 = Pl1Math.cast(tgt, op2);
        t2 = v2.getType() instanceof ErrType ? ERR : CHAR;
        err = t2 == ERR;
      }
      
      // The combined error gathers messages from the operands and from any cast results in that
      // order.
      if (err) {
        ErrValue e = Pl1Math.makeErr("could not cast to char");
        e.addMessagesFrom(op1);
        e.addMessagesFrom(v1);
        e.addMessagesFrom(op2);
        e.addMessagesFrom(v2);
        res = e;
      } else {
        res = charFn.apply((CharValue)v1,(CharValue)v2);
      }
    }

    return res;
  }
  
  private FixedValue equalsFixed(FixedValue op1, FixedValue op2) {
    return fixedLogic(op1, op2, (a,b) -> a==b);
  }
  
  private FixedValue equalsChar(CharValue op1, CharValue op2) {
    return charLogic(op1, op2, (a,b) -> a.compareTo(b) == 0);
  }

  private FixedValue ltEqFixed(FixedValue op1, FixedValue op2) {
    return fixedLogic(op1, op2, (a,b) -> a<=b);
  }

  private FixedValue ltEqChar(CharValue op1, CharValue op2) {
    return charLogic(op1, op2, (a,b) -> a.compareTo(b) <= 0);
  }

  private FixedValue gtEqFixed(FixedValue op1, FixedValue op2) {
    return fixedLogic(op1, op2, (a,b) -> a>=b);
  }

  private FixedValue gtEqChar(CharValue op1, CharValue op2) {
    return charLogic(op1, op2, (a,b) -> a.compareTo(b) >= 0);
  }
  
  private FixedValue ltFixed(FixedValue op1, FixedValue op2) {
    return fixedLogic(op1, op2, (a,b) -> a<b);
  }
  
  private FixedValue ltChar(CharValue op1, CharValue op2) {
    return charLogic(op1, op2, (a,b) -> a.compareTo(b) < 0);
  }
  
  private FixedValue gtChar(CharValue op1, CharValue op2) {
    return charLogic(op1, op2, (a,b) -> a.compareTo(b) > 0);
  }
  
  private FixedValue gtFixed(FixedValue op1, FixedValue op2) {
    return fixedLogic(op1, op2, (a,b) -> a>b);
  }
  
  /**
   * A primitive predicate, so that fixedLogic compares the long internal values directly.
   */
  private interface BiLongPredicate {
    boolean test(long a, long b);
  }
  
  /**
   * Both operands are first cast to one common type, so their internal values share a base and
   * scale before the raw longs are compared.
   */
  private FixedValue fixedLogic(FixedValue op1, FixedValue op2, BiLongPredicate pred) {
    FixedValue ret = FALSE;
    
    // The common type is the addition result type. In preprocessor mode it is DEC(5,0) or
    // BIN(31,0), and a base other than 2 or 10 throws IllegalArgumentException.
    FixedType newType = sumResultType(op1.getType(), op2.getType());
    
    FixedValue v1 = Pl1Math.castFixed(newType, op1);
    FixedValue v2 = Pl1Math.castFixed(newType, op2);
    
    if (pred.test(v1.internal, v2.internal)) {
      ret = TRUE;
    }

    return ret;
  }
  
  /**
   * The shorter string is padded with blanks to the longer one's length and the two are then
   * compared with String.compareTo. So "AB" equals "AB ", and "A" is less than "B".
   */
  private FixedValue charLogic(CharValue op1, CharValue op2, BiPredicate<String, String> pred) {
    FixedValue ret = FALSE;
    
    String v1 = op1.internal;
    String v2 = op2.internal;
    
    if (v1.length() != v2.length()) {
      if (v1.length() < v2.length()) {
        v1 = Pl1Math.padToRight(v1, v2.length()-v1.length(),
            "                                                       ");
      } else {
        v2 = Pl1Math.padToRight(v2, v1.length()-v2.length(),
            "                                                       ");
      }
    }
    
    // pred receives the padded strings; the operands' own internal values are not modified.
    if (pred.test(v1, v2)) {
      ret = TRUE;
    }
    
    return ret;
  }

  /**
   * Maps any fixed value to the shared TRUE or FALSE by its asBoolean() result.
   */
  private FixedValue asBitBoolean(FixedValue v) {
    return v.asBoolean() ? TRUE : FALSE;
  }
  
  private IValue addFixed(FixedValue v1, FixedValue v2) {
    return arithmetic(v1, v2, (a,b)->a+b, (t1,t2)->sumResultType(t1, t2));
  }

  private IValue subFixed(FixedValue v1, FixedValue v2) {
    return arithmetic(v1, v2, (a,b)->a-b, (t1,t2)->sumResultType(t1, t2));
  }
  
  private IValue mulFixed(FixedValue v1, FixedValue v2) {
    return arithmetic(v1, v2, (a,b)->a*b, (t1,t2)->mulResultType(t1, t2));
  }
  
  /**
   * Division is done in double, so a zero divisor gives infinity or NaN instead of an exception,
   * and makeDec or makeBinary receives that value.
   */
  private IValue divFixed(FixedValue v1, FixedValue v2) {
    return arithmetic(v1, v2, (a,b)->a/b, (t1,t2)->divResultType(t1, t2));
  }

  private interface BiDoubleFn {
    public double apply(double l, double r);
  }

  private interface BiCharFn {
    char apply(char a, char b);
  }

  /**
   * The operands are converted to doubles, combined, and then rebuilt in the type chosen by
   * typeFn. A base of 10 in that type gives a decimal result and anything else a binary one.
   */
  private IValue arithmetic(FixedValue v1, FixedValue v2, 
      BiDoubleFn opFn, 
      BiFunction<FixedType, FixedType, FixedType> typeFn) {
    IValue ret = null;
    
    // The internal value is scaled by the operand's base and scale. Values beyond the 53-bit
    // double mantissa lose precision here.
    double o1 = Pl1Math.convertFromFixedInternal(v1.internal, v1.type.base, v1.type.q);
    double o2 = Pl1Math.convertFromFixedInternal(v2.internal, v2.type.base, v2.type.q);
    
    double r = opFn.apply(o1, o2);
    
    // Example: DEC(3,1) 12.5 plus DEC(2,0) 7 is 19.5. Outside preprocessor mode the sum rule gives
    // q = max(1,0) = 1 and p = 1 + max(2,2) + 1 = 4, so the result is built as FIXED DEC(4,1).
    FixedType newType = typeFn.apply(v1.type, v2.type);
    if (newType.base == 10) {
      ret = Pl1Math.makeDec(r, newType.p, newType.q);
    } else {
      ret = Pl1Math.makeBinary(r, newType.p, newType.q);
    }
    
    return ret;
  }
  
  /**
   * Dispatches on the runtime base to the overload for that pair of types. The casts assume that
   * base 2 means FixedBinType and base 10 means FixedDecType.
   */
  private FixedType sumResultType(FixedType t1, FixedType t2) {
    if (t1.base == 2 && t2.base == 2) {
      return sumResultType((FixedBinType) t1, (FixedBinType) t2);
    } else if (t1.base == 2 && t2.base == 10) {
      return sumResultType((FixedBinType) t1, (FixedDecType) t2);
    } else if (t1.base == 10 && t2.base == 2) {
      return sumResultType((FixedDecType) t1, (FixedBinType) t2);
    } else if (t1.base == 10 && t2.base == 10) {
      return sumResultType((FixedDecType) t1, (FixedDecType) t2);
    } else {
      throw new IllegalArgumentException("base can be only 2 or 10");
    }
  }
  
  private FixedType mulResultType(FixedType t1, FixedType t2) {
    if (t1.base == 2 && t2.base == 2) {
      return mulResultType((FixedBinType) t1, (FixedBinType) t2);
    } else if (t1.base == 2 && t2.base == 10) {
      return mulResultType((FixedBinType) t1, (FixedDecType) t2);
    } else if (t1.base == 10 && t2.base == 2) {
      return mulResultType((FixedDecType) t1, (FixedBinType) t2);
    } else if (t1.base == 10 && t2.base == 10) {
      return mulResultType((FixedDecType) t1, (FixedDecType) t2);
    } else {
      throw new IllegalArgumentException("base can be only 2 or 10");
    }
  }

  private FixedType divResultType(FixedType t1, FixedType t2) {
    if (t1.base == 2 && t2.base == 2) {
      return divResultType((FixedBinType) t1, (FixedBinType) t2);
    } else if (t1.base == 2 && t2.base == 10) {
      return divResultType((FixedBinType) t1, (FixedDecType) t2);
    } else if (t1.base == 10 && t2.base == 2) {
      return divResultType((FixedDecType) t1, (FixedBinType) t2);
    } else if (t1.base == 10 && t2.base == 10) {
      return divResultType((FixedDecType) t1, (FixedDecType) t2);
    } else {
      throw new IllegalArgumentException("base can be only 2 or 10");
    }
  }

  /**
   * Result scale is the larger operand scale, and precision is one more than the larger count of
   * integer digits plus that scale.
   */
  private FixedType sumResultType(FixedDecType t1, FixedDecType t2) {
    int p, q;
    
    // In preprocessor mode every decimal result is DEC(5,0) and every other result is BIN(31,0),
    // whatever the operand sizes.
    if (opts.isPreprocessor()) {
      p = 5;
      q = 0;
    } else {
      q = Math.max(t1.scale(), t2.scale());
      p = 1 + Math.max(t1.precision() - t1.scale(), t2.precision() - t2.scale()) + q;
    }
    
    return Pl1Types.fixedDecType(p, q);
  }
  
  private FixedType sumResultType(FixedBinType t1, FixedBinType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      q = Math.max(t1.scale(), t2.scale());
      p = 1 + Math.max(t1.precision() - t1.scale(), t2.precision() - t2.scale()) + q; 
    }
    
    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * Mixed decimal and binary operands always give a binary result. Example: BIN(15,0) plus
   * DEC(5,0) gives t = 1 + ceil(16.6) = 18 and u = 0, so q = 0 and p = 1 + max(15,18) = 19, making
   * BIN(19,0).
   */
  private FixedType sumResultType(FixedBinType t1, FixedDecType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      // coefficients scales the first pair of arguments into r and s and the second pair into t
      // and u, so here t and u describe the decimal operand and s describes the binary operand's
      // scale.
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int u = coef[5];
      int t = coef[4];
      int s = coef[3];
      
      q = Math.max(s, Math.max(t1.scale(), u));
      p = 1 + Math.max(t1.precision()-t1.scale(), t-u) + q;
    }
    
    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * Here the decimal operand is first, so r and s carry its digit counts scaled by the factor, and
   * they are set against the binary operand's own precision and scale.
   */
  private FixedType sumResultType(FixedDecType t1, FixedBinType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int s = coef[3];
      int r = coef[2];
      
      q = Math.max(s, t2.scale());
      p = 1 + Math.max(r-s, t2.precision()-t2.scale()) + q;
    }
    
    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * Scales add and precisions add plus one. For example, DEC(3,1) times DEC(2,1) gives DEC(6,2).
   */
  private FixedType mulResultType(FixedDecType t1, FixedDecType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 5;
      q = 0;
    } else {
      q = t1.scale() + t2.scale();
      p = 1 + t1.precision() + t2.precision(); 
    }
    
    return Pl1Types.fixedDecType(p, q); 
  }
  
  private FixedType mulResultType(FixedBinType t1, FixedBinType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      q = t1.scale() + t2.scale();
      p = 1 + t1.precision() + t2.precision(); 
    }

    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * The decimal operand's scaled counts t and u are added to the binary operand's precision and
   * scale. The DEC by BIN overload below does the same with r and s.
   */
  private FixedType mulResultType(FixedBinType t1, FixedDecType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int t = coef[4];
      int u = coef[5];
      
      q = t1.scale() + u;
      p = 1 + t1.precision() + t;
    }

    return Pl1Types.fixedBinType(p, q); 
  }
  
  private FixedType mulResultType(FixedDecType t1, FixedBinType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int r = coef[2];
      int s = coef[3];
      
      q = s + t2.scale();
      p = 1 + r + t2.precision();
    }

    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * coef[1] is N2, which is 5 from getLimits, so the quotient always has precision 5.
   */
  private FixedType divResultType(FixedDecType t1, FixedDecType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 5;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int N = coef[1];
      
      // Example: DEC(3,1) divided by DEC(2,0) gives q = 5 - 3 + 1 - 0 = 3, so the result is
      // DEC(5,3). The scale can go negative when the divisor's scale is large.
      q = N - t1.precision() + t1.scale() - t2.scale();
      p = N;
    }
    
    return Pl1Types.fixedDecType(p, q); 
  }
  
  /**
   * coef[0] is M2, which is 15, so every binary quotient has precision 15. BIN(15,0) divided by
   * BIN(7,0) gives q = 15 - 15 + 0 - 0 = 0.
   */
  private FixedType divResultType(FixedBinType t1, FixedBinType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int M = coef[0];
      
      q = M - t1.precision() + t1.scale() - t2.scale();
      p = M;
    }
    
    return Pl1Types.fixedBinType(p, q); 
  }
  
  /**
   * The decimal divisor's scale enters as u, its value scaled by the factor. In the DEC by BIN
   * overload below, the dividend's r and s take the place of its own precision and scale.
   */
  private FixedType divResultType(FixedBinType t1, FixedDecType t2) {
    int p, q;
    
    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int M = coef[0];
      int u = coef[5];
      
      q = M - t1.precision() + t1.scale() - u;
      p = M;
    }
    
    return Pl1Types.fixedBinType(p, q); 
  }

  private FixedType divResultType(FixedDecType t1, FixedBinType t2) {
    int p, q;

    if (opts.isPreprocessor()) {
      p = 31;
      q = 0;
    } else {
      int[] coef = coefficients(t1.precision(), t1.scale(), t2.precision(), t2.scale());
      int M = coef[0];
      int r = coef[2];
      int s = coef[3];

      q = M - r + s - t2.scale();
      p = M;
    }

    return Pl1Types.fixedBinType(p, q); 
  }

  /**
   * Conversion factor used in coefficients: decimal digit counts are multiplied by it, and binary
   * counts are divided by it.
   */
  private static final double BINARY_DECIMAL_FACTOR = 3.32;

  /**
   * Returns, in this order, the binary maximum precision, the decimal precision, r, s, t and u,
   * then v and w. r, s and v come from the first precision and scale; t, u and w come from the
   * second.
   */
  private int[] coefficients(int p1, int q1, int p2, int q2) {
    int[] limits = getLimits();
    int M1 = limits[0];
    int M2 = limits[1];
    int N1 = limits[2];
    int N2 = limits[3];
    double mult = BINARY_DECIMAL_FACTOR;
    
    // A precision of 5 gives 1 + ceil(16.6) = 18.
    int r = 1 + (int)Math.ceil(p1 * mult);
    // abs(x) times signum(x) is x, so this is ceil(q1 * 3.32). A scale of 1 gives 4, and a scale
    // of -1 gives ceil(-3.32) = -3.
    int s = (int)Math.ceil(Math.abs(q1 * mult) * Math.signum(q1));
    int t = 1 + (int)Math.ceil(p2 * mult);
    int u = (int)Math.ceil(Math.abs(q2 * mult) * Math.signum(q2));
    
    int v = (int)Math.ceil(p2 / mult);
    int w = (int)Math.ceil(p1 / mult);
    
    // M2 and N2 come straight from getLimits, so coef[0] is 15 and coef[1] is 5 while the defaults
    // hold.
    int[] res = new int[] {M2, N2, r, s, t, u, v, w};
    
    return res;
  }
  
  private static int DEFAULT_FIXED_BIN_MINIMUM_PRECISION = 0;
  private static int DEFAULT_FIXED_BIN_MAXIMUM_PRECISION = 15;
  private static int DEFAULT_FIXED_DEC_MINIMUM_PRECISION = 0;
  private static int DEFAULT_FIXED_DEC_PRECISION = 5;

  /**
   * A new array is built on each call from the static defaults in the order binary minimum, binary
   * maximum (15), decimal minimum and decimal precision (5), so callers can index into it without
   * changing shared state.
   */
  private int[] getLimits() {
    int[] limits = new int[] {DEFAULT_FIXED_BIN_MINIMUM_PRECISION, DEFAULT_FIXED_BIN_MAXIMUM_PRECISION, 
        DEFAULT_FIXED_DEC_MINIMUM_PRECISION, DEFAULT_FIXED_DEC_PRECISION};
    return limits;
  }

}
