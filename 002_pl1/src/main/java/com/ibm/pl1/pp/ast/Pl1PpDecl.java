/*
 * Preprocessor AST leaf node for a declaration holding a list of NameDecl entries. For each array
 * declaration the constructor builds expression nodes for every dimension bound. It keeps them per
 * declaration in an ordered map and adds them all as children, so visitors reach the bound
 * expressions. Equality and hashing add the declaration list to the base comparison.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Pl1PpDecl extends Pl1PpBaseNode implements Pl1PpTerminalNode {
    private final List<NameDecl> decl;
    private final Map<NameDecl, List<Pl1PpExpression>> dimExprs;
    
    public Pl1PpDecl(SourceInfo sourceInfo, Pl1PpNode parent, List<NameDecl> decl, Level errorLevel) {
        super(sourceInfo, parent, null, null, errorLevel);
        Args.argNotNull(decl);
        this.decl = Collections.unmodifiableList(decl);
        // Children are added in map order, so they follow the declaration order and, within each
        // name, the dimension order.
        this.dimExprs = makeExprAstNodeList(decl);
        for (Map.Entry<NameDecl, List<Pl1PpExpression>> ent: this.dimExprs.entrySet()) {
        	for (Pl1PpExpression e: ent.getValue()) {
        		addChild(e);
        	}
        }
    }
    
    public List<NameDecl> getNameDecl() {
        return decl;
    }
    
    public Map<NameDecl, List<Pl1PpExpression>> getDimExpressions() {
    	return dimExprs;
    }

    @Override
    public void accept(Pl1PpNodeVisitor v) {
        v.beforeVisit(this);
        Code.call(() -> {
            for (Pl1PpNode c: children) {
                c.accept(v);
            }
        }, () -> v.afterVisit(this));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((decl == null) ? 0 : decl.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pl1PpDecl other = (Pl1PpDecl) obj;
        if (decl == null) {
            if (other.decl != null)
                return false;
        } else if (!decl.equals(other.decl))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Pl1PpDecl [decl=" + decl + "]";
    }
    
    private static Map<NameDecl, List<Pl1PpExpression>> makeExprAstNodeList(List<NameDecl> decls) {
    	LinkedHashMap<NameDecl, List<Pl1PpExpression>> r =  new LinkedHashMap<>();
    	for (NameDecl d: decls) {
    		LinkedList<Pl1PpExpression> dims = new LinkedList<>();
    		// Each dimension contributes its low bound and then its high bound, both with null
    		// source info. For example, one array with dimensions 1:3 and 0:5 yields four
    		// expressions: 1, 3, 0, 5.
    		if (d.isArray()) {
    			List<ArrayDim> adl = d.getArrayDim();
    			for (ArrayDim ad: adl) {
    				dims.add(new Pl1PpExpression(null, ad.getLow()));
    				dims.add(new Pl1PpExpression(null, ad.getHigh()));
    			}
    		}
    		// Non-array names get an empty list; declarations that are equal map to one key, and
    		// the later entry replaces the earlier one.
    		r.put(d, Collections.unmodifiableList(dims));
    	}
		return Collections.unmodifiableMap(r);
    }
}
