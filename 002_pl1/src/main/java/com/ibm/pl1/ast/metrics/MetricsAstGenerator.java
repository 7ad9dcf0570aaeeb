/*
 * Builds a PL/I AST from an ANTLR parse tree through IncompleteAstGenerator, whose factory
 * callback turns every created node into a proxy implementing TaggedAstNode. It then walks the
 * finished tree breadth-first and attaches GAST tag attributes to each node. Statement, callable
 * and measurable tags come from the node type and, for procedures, from prefix labels; operator
 * and operand tags carry a text value; a control-flow tag carries a count. Which tag a node gets
 * is decided by four static sets and the STMTS_VALUE map, all filled once at class load. Each
 * set's add override passes its result to Constraints.check, so every entry must be new: a
 * duplicate hands false to that check during class initialization.
 */
package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstNodeTag;
import com.ibm.gast.core.tags.CoreTags;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.ast.AssertCondition;
import com.ibm.pl1.ast.AssertConditionType;
import com.ibm.pl1.ast.AssignOperatorType;
import com.ibm.pl1.ast.AssignStmt;
import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.AttributeType;
import com.ibm.pl1.ast.ByToCondition;
import com.ibm.pl1.ast.DefaultAttribute;
import com.ibm.pl1.ast.DefaultOperator;
import com.ibm.pl1.ast.FormatItem;
import com.ibm.pl1.ast.FormatItemType;
import com.ibm.pl1.ast.LoopCondition;
import com.ibm.pl1.ast.OperatorType;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.Procedure;
import com.ibm.pl1.ast.SymbolNode;
import com.ibm.pl1.ast.gen.IncompleteAstGenerator;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Converts ANTLR parse trees to ASTs for metrics.
 */
public class MetricsAstGenerator {
  /**
   * Node types that receive the STATEMENT tag. Keyword statement types are added in bulk first, so
   * any explicit type below that is also a keyword statement type would be a duplicate and hand
   * false to Constraints.check.
   */
  private static final Set<AstNodeType> STAEMENTS = new HashSet<AstNodeType>() {
    {
      addAll(AstNodeTypes.getKeywordStmtTypes());
      add(AstNodeTypes.BEGIN);
      add(AstNodeTypes.IF_STMT);
      add(AstNodeTypes.DO_GROUP);
      add(AstNodeTypes.SELECT_STMT);
      add(AstNodeTypes.ONSTMT);
      add(AstNodeTypes.PACKAGE);
      add(AstNodeTypes.PROCEDURE);
      add(AstNodeTypes.CALL_STMT);
      add(AstNodeTypes.ASSIGN_STMT);      
    }

    @Override
    public boolean add(AstNodeType astNodeType) {
      boolean addedSuccessfully = super.add(astNodeType);
      Constraints.check(addedSuccessfully);
      return addedSuccessfully;
    }          
  };

  /**
   * Names matched against the lookup key in getMetricsTagsAndAttributes to add the control-flow
   * tag. AND and OR are operator type names; they match only because that method swaps an operator
   * node's key for its operator type name first. Among the DO forms, only DOTYPE4 is listed.
   */
  private static final Set<String> CONTROL_FLOW = new HashSet<String>() {
    {
      add(OperatorType.AND.name());
      add(OperatorType.OR.name());
      add(AstNodeTypes.IF_STMT.getName());
      add(AstNodeTypes.ASSERT_STMT.getName());
      add(AstNodeTypes.GOTO_STMT.getName());      
      add(AstNodeTypes.SIGNAL_STMT.getName());
      add(AstNodeTypes.WHEN.getName());
      add(AstNodeTypes.OTHERWISE.getName());
      add(AstNodeTypes.LOOPCONDITION.getName());
      add(AstNodeTypes.BYTOCONDITION.getName());
      add(AstNodeTypes.UPTHRUCONDITION.getName());
      add(AstNodeTypes.DOWNTHRUCONDITION.getName());
      add(AstNodeTypes.REPEATCONDITION.getName());
      add(AstNodeTypes.DOTYPE4.getName());
    }

    @Override
    public boolean add(String s) {
      boolean addedSuccessfully = super.add(s);
      Constraints.check(addedSuccessfully);
      return addedSuccessfully;
    }        
  };

  /**
   * Names whose nodes are tagged OPERATOR. Entries are compared with a node's type name, or with
   * the subtype name substituted for assert conditions, attributes, format items and assignments,
   * which is why every AssignOperatorType name is included.
   */
  private static final Set<String> OPERATOR_TYPES = new HashSet<String>() {
    {
      add(AstNodeTypes.OPERATOR.getName());
      add(AstNodeTypes.GENERIC_CALL.getName());
      add(AstNodeTypes.DOTYPE1.getName());
      add(AstNodeTypes.DOTYPE2.getName());
      add(AstNodeTypes.DOTYPE3.getName());
      add(AstNodeTypes.DOTYPE4.getName());
      add(AstNodeTypes.IF_STMT.getName());
      add(AstNodeTypes.ELSE.getName());
      add(AstNodeTypes.SELECT_STMT.getName());
      add(AstNodeTypes.WHEN.getName());
      add(AstNodeTypes.OTHERWISE.getName());
      add(AstNodeTypes.BEGIN.getName());
      add(AstNodeTypes.ONSTMT.getName());
      add(AstNodeTypes.PROCSTMT.getName());
      add(AstNodeTypes.PACKAGESTMT.getName());
      add(AstNodeTypes.LOOPCONDITION.getName());
      add(AstNodeTypes.BYTOCONDITION.getName());
      add(AstNodeTypes.UPTHRUCONDITION.getName());
      add(AstNodeTypes.DOWNTHRUCONDITION.getName());
      add(AstNodeTypes.REPEATCONDITION.getName());
      
      Set<AstNodeType> setKeywordStmtTypes = AstNodeTypes.getKeywordStmtTypes();
      for (AstNodeType nodeType : setKeywordStmtTypes) {
        // Stored upper-cased; the lookup compares case-sensitively against the unchanged getName()
        // value.
        add(nodeType.getName().toUpperCase());
      }
      
      AssignOperatorType[] aots = AssignOperatorType.values();
      for (AssignOperatorType aot : aots) {
        add(aot.name());
      }
    }

    @Override
    public boolean add(String s) {
      boolean addedSuccessfully = super.add(s);
      Constraints.check(addedSuccessfully);
      return addedSuccessfully;
    }
  };
  /**
   * Names whose nodes are tagged OPERAND when they are not already matched as operators. Besides
   * plain node type names, this set holds the string forms of assert condition types, selected
   * attribute types and format item types, which are the keys those nodes get after substitution.
   */
  private static final Set<String> OPERAND_TYPES = new HashSet<String>() {
    {
      add(AstNodeTypes.ID.getName());
      add(AstNodeTypes.GENERIC_LITERAL.getName());
      add(AstNodeTypes.STAR.getName());
      add(AstNodeTypes.STREAM_OPTION.getName());
      add(AstNodeTypes.RECORD_OPTION.getName());
      add(AstNodeTypes.INPUT_OPTION.getName());
      add(AstNodeTypes.OUTPUT_OPTION.getName());
      add(AstNodeTypes.UPDATE_OPTION.getName());
      add(AstNodeTypes.SEQUENTIAL_OPTION.getName());
      add(AstNodeTypes.DIRECT_OPTION.getName());
      add(AstNodeTypes.KEYED_OPTION.getName());
      add(AstNodeTypes.PRINT_OPTION.getName());
      add(AstNodeTypes.LEVEL.getName());
      add(AstNodeTypes.CONDITION.getName());
      
      AssertConditionType[] arr = AssertConditionType.values();
      for (AssertConditionType a : arr) {
        add(a.toString());
      }

      // Only these attribute types count as operands; an attribute node of any other type gets
      // neither tag unless its name appears in OPERATOR_TYPES.
      add(AttributeType.AREA.name());
      add(AttributeType.BINARY.name());
      add(AttributeType.BIT.name());
      add(AttributeType.CHARACTER.name());
      add(AttributeType.COMPLEX.name());
      add(AttributeType.DECIMAL.name());
      add(AttributeType.ENTRY.name());
      add(AttributeType.FILE.name());
      add(AttributeType.FIXED.name());
      add(AttributeType.FLOAT.name());
      add(AttributeType.FORMAT.name());
      add(AttributeType.GRAPHIC.name());
      add(AttributeType.HANDLE.name());
      add(AttributeType.LABEL.name());
      add(AttributeType.LOCATES.name());
      add(AttributeType.NONVARYING.name());
      add(AttributeType.OFFSET.name());
      add(AttributeType.ORDINAL.name());
      add(AttributeType.PICTURE.name());
      add(AttributeType.POINTER.name());
      add(AttributeType.PRECISION.name());
      add(AttributeType.REAL.name());
      add(AttributeType.RETURNS.name());
      add(AttributeType.SIGNED.name());
      add(AttributeType.TASK.name());
      add(AttributeType.TYPE.name());
      add(AttributeType.UNSIGNED.name());
      add(AttributeType.UNION.name());
      add(AttributeType.VARYING.name());
      add(AttributeType.VARYING4.name());
      add(AttributeType.VARYINGZ.name());
      add(AttributeType.WIDECHAR.name());
      add(AttributeType.WIDEPIC.name());
      FormatItemType[] arr2 = FormatItemType.values();
      for (FormatItemType f : arr2) {
        add(f.toString());
      }
    }

    @Override
    public boolean add(String s) {
      boolean addedSuccessfully = super.add(s);
      Constraints.check(addedSuccessfully);
      return addedSuccessfully;
    }          
  };
  
  /**
   * Every node the generator creates passes through MetricsNodeFactoryCallback.onCreate, which
   * returns a proxy implementing TaggedAstNode; the casts in toAst and decorateTree depend on
   * this.
   */
  private IncompleteAstGenerator impl = new IncompleteAstGenerator(new MetricsNodeFactoryCallback());
    
  /**
   * This method converts an ANTLR parse tree to an AST node. This AST node
   * delegates most methods to a delegate node and adds the methods
   * required by the GAST tagging model to support that AST model.
   * Particularly, this implements the AstNode, TaggedAstNode, and Pl1AstNode methods.
   *
   * @param tree The ANTLR parse tree.
   * @return The converted AST node.
   */
  public TaggedAstNode toAst(ParseTree tree) {
    // Decoration runs only after the whole tree is built, so the procedure label search can see
    // the complete prefix subtree.
    TaggedAstNode wrapper = (TaggedAstNode) impl.toAst(tree);
    decorateTree(wrapper);
    return wrapper;
  }

  /**
   * Adds attributes to the tree AST that will be used for finding tagged
   * measures and measurable objects.
   *
   * @param root The root of the tree to be decorated.
   */
  private void decorateTree(TaggedAstNode root) {
    // Breadth-first queue; with a LinkedList, remove(0) takes constant time. Each node reached
    // through getChildren is decorated once for each time it appears in the tree.
    List<TaggedAstNode> l = new LinkedList<TaggedAstNode>();
    l.add(root);
    while (!l.isEmpty()) {
      TaggedAstNode node = l.remove(0);
      decorate(node);
      for (Pl1AstNode child : node.getChildren()) {
        l.add((TaggedAstNode) child);
      }
    }
  }
  
  /**
   * Adds attributes to the AST.
   *
   * @param tan The tagged node to which attributes will be added.
   */
  private void decorate(TaggedAstNode tan) {
    // Both maps are built from the native node: the first holds an attribute map per tag, the
    // second a single value per tag.
    Pl1AstNode node = tan.getImplementation();
    Map<AstNodeTag, Map<String, Object>> tagsAndAttributes = getTagsAndAttributes(node);
    Map<AstNodeTag, Object> metricsTagsAndAttributes = getMetricsTagsAndAttributes(node);
       
    
    for (Map.Entry<AstNodeTag, Map<String, Object>> entry : tagsAndAttributes.entrySet()) {
      AstNodeTag tag = entry.getKey();
      for (Map.Entry<String, Object> attribute : entry.getValue().entrySet()) {
        String key = attribute.getKey();
        Object value = attribute.getValue();
        tan.addAttribute(tag, key, value);
      }
    }
    
    for (Map.Entry<AstNodeTag, Object> entry : metricsTagsAndAttributes.entrySet()) {
      AstNodeTag tag = entry.getKey();
      Object value = entry.getValue();
      // Metrics tags store their one value under the attribute name "value", the same key
      // getTagsAndAttributes uses for the callable and measurable tags.
      tan.addAttribute(tag, "value", value);      
    }
  }

  /**
   * Obtains the graph AST tags and attributes for each node
   *
   * @param nativeNode The native PL/I AST node.
   * @return The tags with mappings of attribute names to values for each
   *     node.
   */
  private Map<AstNodeTag, Map<String, Object>> getTagsAndAttributes(Pl1AstNode nativeNode) {    
    // Statement types get STATEMENT with nativeStatementType set to the node type name. Procedures
    // also get CALLABLE and MEASURABLE, which share one map whose value is the text of the first
    // LABEL node with non-null text under the prefix. A procedure without a prefix or without such
    // a label gets neither.
    Map<AstNodeTag, Map<String, Object>> r = new HashMap<AstNodeTag, Map<String, Object>>();
    if (STAEMENTS.contains(nativeNode.getType())) {
      r.put(
        CoreTags.STATEMENT, 
        Collections.singletonMap("nativeStatementType", (Object)nativeNode.getType().getName())
      );
    }
    if (nativeNode.getType().equals(AstNodeTypes.PROCEDURE)) {
      Procedure proc = (Procedure) nativeNode;
      Pl1AstNode prefix = proc.getPrefix();
      if (prefix != null) {
        // findChildren searches the prefix itself and all its descendants breadth-first, so when
        // there are several labels, the one nearest the prefix is tried first.
        List<Pl1AstNode> labels = findChildren(prefix, Collections.singleton(AstNodeTypes.LABEL));
        
        for (Pl1AstNode label : labels) {
          String text = ((SymbolNode)label).getText();
          if (text != null) {
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("value", text);
            r.put(CoreTags.CALLABLE, values);
            r.put(CoreTags.MEASURABLE, values);
            break;
          }
        }
      }
    }  
    return r;
  }  
    
  /**
   * Computes at most two metrics tags: OPERATOR or OPERAND with a text value, and
   * CONTROL_FLOW_STMT with a count; the LinkedHashMap keeps that order for decorate. The lookup
   * key t starts as the node type name and may be replaced twice: first by a subtype name for four
   * node kinds, and later by the operator type name for operator nodes.
   */
  private Map<AstNodeTag, Object> getMetricsTagsAndAttributes(Pl1AstNode nativeNode) {
    Map<AstNodeTag, Object> tagsAndAttributes = new LinkedHashMap<AstNodeTag, Object>();
    String t = nativeNode.getType().getName();
    AstNodeTag tag = null;
    String attribute = "";
    
    // For assert conditions, attributes, format items and assignments, the subtype name becomes
    // both the key and the value. For example, an assignment is looked up by its
    // AssignOperatorType name, which OPERATOR_TYPES always contains, so it is tagged OPERATOR with
    // that name as its value.
    if (t.equalsIgnoreCase(AstNodeTypes.ASSERT_COND.getName())) {
      AssertCondition ac = (AssertCondition) nativeNode;
      t = ac.getAssertConditionType().toString();
      attribute = t;
    } else if (t.equalsIgnoreCase(AstNodeTypes.ATTRIBUTE.getName())) {
      DefaultAttribute da = (DefaultAttribute) nativeNode;
      t = da.getAttributeType().toString();
      attribute = t;
    } else if (t.equalsIgnoreCase(AstNodeTypes.FORMAT_ITEM.getName())) {
      FormatItem fi = (FormatItem) nativeNode;
      t = fi.getFormatItemType().toString();
      attribute = t;
    } else if (t.equalsIgnoreCase(AstNodeTypes.ASSIGN_STMT.getName())) {
      AssignStmt as = (AssignStmt) nativeNode;
      t = as.getAssignOperatorType().name();
      attribute = t;
    }        
    
    // When a key is in both sets, the operator tag wins.
    if (OPERATOR_TYPES.contains(t)) {
      tag = CoreTags.OPERATOR;
    } else if (OPERAND_TYPES.contains(t)) {
      tag = CoreTags.OPERAND;
    }   
    
    // Substituted nodes already carry their value; the branch below runs only for nodes whose key
    // is still the node type name.
    if (tag != null && !attribute.isEmpty()) {
      tagsAndAttributes.put(tag, attribute);  
    } else if (tag != null && attribute.isEmpty()) {
      // The value is taken, in order, from the symbol text, then from the clauses present in a
      // loop or by-to condition, then from STMTS_VALUE. A loop condition with only a WHILE
      // expression gets "WHILE"; with neither expression, the value stays empty and no tag is
      // added.
      if (nativeNode instanceof SymbolNode) {
        attribute = ((SymbolNode) nativeNode).getText();
      } else if (t.equalsIgnoreCase(AstNodeTypes.LOOPCONDITION.getName())) {
        LoopCondition lc = (LoopCondition) nativeNode;
        if (lc.getUntilExpr() != null && lc.getWhileExpr() == null) {
          attribute = "UNTIL";
        } else if (lc.getUntilExpr() == null && lc.getWhileExpr() != null) {
          attribute = "WHILE";
        } else if (lc.getUntilExpr() != null && lc.getWhileExpr() != null) {
          attribute = "WHILE UNTIL";
        }
      } else if (t.equalsIgnoreCase(AstNodeTypes.BYTOCONDITION.getName())) {
        ByToCondition bt = (ByToCondition) nativeNode;
        if (bt.getToExpr() != null && bt.getByExpr() == null) {
          attribute = "TO";
        } else if (bt.getToExpr() == null && bt.getByExpr() != null) {
          attribute = "BY";
        } else if (bt.getToExpr() != null && bt.getByExpr() != null) {
          attribute = "TO BY";
        }
      } else {      
        // Types without an entry give null; the check below drops both null and empty values, so
        // such nodes get no operator or operand tag.
        attribute = STMTS_VALUE.get(nativeNode.getType());  
      }      
      
      if (attribute != null && !attribute.isEmpty()) {
        tagsAndAttributes.put(tag, attribute);
      }      
    }
    
    // This runs after the operator tag is set, so it changes only the control-flow key: an
    // operator node counts as control flow when its operator type is AND or OR.
    if (nativeNode.getType().equals(AstNodeTypes.OPERATOR)) {
      DefaultOperator op = (DefaultOperator) nativeNode;
      t = op.getOperatorType().name();
    }
      
    // The count is 1, or 2 when a loop condition has both WHILE and UNTIL or a by-to condition has
    // both TO and BY. For example, DO WHILE (a) UNTIL (b) gives 2, while keys such as IF_STMT or
    // WHEN give 1.
    if (CONTROL_FLOW.contains(t)) {
      Integer attr = 1;
      if (t.equalsIgnoreCase(AstNodeTypes.LOOPCONDITION.getName())) {
        LoopCondition lc = (LoopCondition) nativeNode;
        if (lc.getUntilExpr() != null && lc.getWhileExpr() != null) {
          attr = 2;
        }
      } else if (t.equalsIgnoreCase(AstNodeTypes.BYTOCONDITION.getName())) {
        ByToCondition bt = (ByToCondition) nativeNode;
        if (bt.getToExpr() != null && bt.getByExpr() != null) {
          attr = 2;
        }
      }
      tagsAndAttributes.put(CoreTags.CONTROL_FLOW_STMT, attr);
    }
    
    return tagsAndAttributes;
  }

  /**
   * Display text for nodes tagged as operator or operand whose key was not substituted and that
   * are not symbol nodes. Being a plain HashMap with no add check, a repeated key would silently
   * replace the earlier text. Although declared after the methods, this static field is filled
   * during class initialization, before any instance can call getMetricsTagsAndAttributes.
   */
  private static final Map<AstNodeType, String> STMTS_VALUE = new HashMap<AstNodeType, String>() {
    {
      put(AstNodeTypes.GENERIC_CALL, "()");
      
      
      put(AstNodeTypes.STAR, "*");
      put(AstNodeTypes.STREAM_OPTION, "STREAM");
      put(AstNodeTypes.RECORD_OPTION, "RECORD");
      put(AstNodeTypes.INPUT_OPTION, "INPUT");
      put(AstNodeTypes.OUTPUT_OPTION, "OUTPUT");
      put(AstNodeTypes.UPDATE_OPTION, "UPDATE");
      put(AstNodeTypes.SEQUENTIAL_OPTION, "SEQUENTIAL");
      put(AstNodeTypes.DIRECT_OPTION, "DIRECT");
      put(AstNodeTypes.KEYED_OPTION, "KEYED");
      put(AstNodeTypes.PRINT_OPTION, "PRINT");

      put(AstNodeTypes.ASSERT_STMT, "ASSERT");
      put(AstNodeTypes.ATTACH_THREAD_STMT, "ATTACH");
      put(AstNodeTypes.DETACH_THREAD_STMT, "DETACH");
      put(AstNodeTypes.CANCEL_THREAD_STMT, "CANCEL");
      put(AstNodeTypes.WAIT_THREAD_STMT, "WAIT");
      put(AstNodeTypes.LEAVE_STMT, "LEAVE");
      put(AstNodeTypes.CLOSE_STMT, "CLOSE");
      put(AstNodeTypes.FLUSH_STMT, "FLUSH");
      put(AstNodeTypes.FREE_STMT, "FREE");
      put(AstNodeTypes.LOCATE_STMT, "LOCATE");
      put(AstNodeTypes.DELAY_STMT, "DELAY");
      put(AstNodeTypes.DELETE_STMT, "DELETE");
      put(AstNodeTypes.DISPLAY_STMT, "DISPLAY");
      put(AstNodeTypes.FETCH_STMT, "FETCH");
      put(AstNodeTypes.RELEASE_STMT, "RELEASE");
      put(AstNodeTypes.RESIGNAL_STMT, "RESIGNAL");
      put(AstNodeTypes.SIGNAL_STMT, "SIGNAL");
      put(AstNodeTypes.REVERT_STMT, "REVERT");
      put(AstNodeTypes.GET_STMT, "GET");
      put(AstNodeTypes.PUT_STMT, "PUT");
      put(AstNodeTypes.OPEN_STMT, "OPEN");
      put(AstNodeTypes.READ_STMT, "READ");
      put(AstNodeTypes.WRITE_STMT, "WRITE");
      put(AstNodeTypes.REWRITE_STMT, "REWRITE");
      put(AstNodeTypes.STOP_STMT, "STOP");
      put(AstNodeTypes.REINIT_STMT, "REINIT");
      put(AstNodeTypes.ALLOCATE_STMT, "ALLOCATE");

      // Control flow
      put(AstNodeTypes.ITERATE_STMT, "ITERATE");
      put(AstNodeTypes.GOTO_STMT, "GOTO");
      put(AstNodeTypes.EXIT_STMT, "EXIT");
      put(AstNodeTypes.RETURN_STMT, "RETURN");
      put(AstNodeTypes.ENTRY_STMT, "ENTRY");

      // Data
      put(AstNodeTypes.FORMAT_STMT, "FORMAT");
      put(AstNodeTypes.DEFAULT_STMT, "DEFAULT");
      put(AstNodeTypes.DECLARE_STMT, "DECLARE");

      put(AstNodeTypes.DEFINEALIAS_STMT, "DEFINE ALIAS");
      put(AstNodeTypes.DEFINEORDINAL_STMT, "DEFINE ORDINAL");
      put(AstNodeTypes.DEFINESTRUCTURE_STMT, "DEFINE STRUCTURE");

      // Decision
      put(AstNodeTypes.IF_STMT, "IF");
      put(AstNodeTypes.ELSE, "ELSE");
      put(AstNodeTypes.SELECT_STMT, "SELECT");
      put(AstNodeTypes.WHEN, "WHEN");
      put(AstNodeTypes.OTHERWISE, "OTHERWISE");

      // Block
      put(AstNodeTypes.BEGIN, "BEGIN");

      // Exceptions
      put(AstNodeTypes.ONSTMT, "ON");
      put(AstNodeTypes.CONDITION, "CONDITION");

      // Procedures
      put(AstNodeTypes.PROCSTMT, "PROCEDURE");

      // Packages
      put(AstNodeTypes.PACKAGESTMT, "PACKAGE");

      //DO loops
      put(AstNodeTypes.DOTYPE1, "DOTYPE1");
      put(AstNodeTypes.DOTYPE2, "DOTYPE2");
      put(AstNodeTypes.DOTYPE3, "DOTYPE3");
      put(AstNodeTypes.DOTYPE4, "DOTYPE4");
      
      put(AstNodeTypes.UPTHRUCONDITION, "UPTHRU");
      put(AstNodeTypes.DOWNTHRUCONDITION, "DOWNTHRU");
      put(AstNodeTypes.REPEATCONDITION, "REPEAT");      
    }
  };
  
  
  /**
   * Finds all the children of a parent node that are of any of the given
   * types.
   *
   * @param root The parent node from which to search.
   * @param types The types of children for which we are searching.
   * @return A list of the found children.
   */
  private List<Pl1AstNode> findChildren(Pl1AstNode root, Set<AstNodeType> types) {
    // Collects matching nodes from the whole subtree, root included, in breadth-first order; an
    // empty list means nothing matched.
    List<Pl1AstNode> r = new LinkedList<Pl1AstNode>();
    List<Pl1AstNode> l = new LinkedList<Pl1AstNode>();
    l.add(root);

    while (!l.isEmpty()) {
      Pl1AstNode node = l.remove(0);
      if (types.contains(node.getType())) {
        r.add(node);
      }
      l.addAll(node.getChildren());
    }

    return r;
  }
}
