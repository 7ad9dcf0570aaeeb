package com.ibm.pl1.pp;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.semantic.validator.Pl1NodeValidator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Semantic annotation attached to a parse tree node
 * 
 */
public class Pl1PpAnnotation  {
    /**
     * Each file carries the same notice string; it is never read by the code shown.
     */
    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"+
        "5737-B16\n"+
        "© Copyright IBM Corp. 2003, 2017.\n"+
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
        "\n";

    /**
     * Read by findErrorSinks: Ignore nodes are skipped, Propagate nodes are collected, and a Sink
     * ends the upward walk.
     */
    public enum ErrorActionType {
        /** Ignore errors on this node */
        Ignore, 
        /** Pass up to parent, preserve this one*/
        Propagate, 
        /** Stop propagation immediately */
        Sink
    };

     public Pl1PpAnnotation(
        Pl1PpAnnotation parent, 
        Scope scope, 
        ErrorActionType  e
        ) {
        // Every field is set before the node is added to its parent, so the parent never lists a
        // half-built child.
        this.parent = parent;
        this.scope = scope;
        this.errorAction = e;
        this.errorLevel = Level.None;
        this.validators = new LinkedList<Pl1NodeValidator>();
        this.debugAttrs = new HashMap<String,Object>();
        this.attrs = new HashMap<String,Object>();
        this.children = new LinkedList<>();

        // A null action means the node takes no part in error propagation.
        if (this.errorAction == null) {
            // Set a default value
            this.errorAction = ErrorActionType.Ignore;
        }

        if (this.parent!=null) {
            // This links the tree both ways. A node cannot be detached or moved to another parent
            // later.
            this.parent.children.add(this);
        }
    }

    /** Scope if present */
    Scope scope;

    /** Get scope if any
     * @return The semantic scope
     */
    public Scope getScope() {
        return scope;
    }

    /** Find closest scope 
     * @return The first found scope if any
     */
    public Scope findScope() {
        // A scope on this node hides any scope on its ancestors. The result is null only if no
        // node up to the root has one.
        if (this.scope!=null) {
            return this.scope;
        } else {
            return (parent!=null) ? parent.findScope() : null;
        }
    }

    /** Returns true if errors found */
    public boolean hasErrors() {
        // These are ordered comparisons, so a node at Error level also counts as having warnings.
        return errorLevel.getLevel() >= Level.Error.getLevel();
    }

    /** Are there some warnings ? */
    public boolean hasWarnings() {
        return errorLevel.getLevel() >= Level.Warning.getLevel();
    }


    

    /** Pointer to parents*/
    Pl1PpAnnotation parent;
    /** Highest error level reported so far */
    Level errorLevel; 
    /** What to do in case of errors */
    ErrorActionType errorAction;

    /** Pointer to children */
    List<Pl1PpAnnotation> children; 

    /** Get assigned error action
     * @return Error action assigned to this annotation
     */
    public ErrorActionType getErrorAction() {
        return errorAction;
    }

    /** Validators attached to this annotation */
    LinkedList<Pl1NodeValidator> validators;

    /** Search backward, from this node to the very root of the tree,
     * collecting propagating nodes up to and including the first error sink
     *
     * @return - The collected nodes, possibly empty
     */
    public List<Pl1PpAnnotation> findErrorSinks() {
        // The list runs from this node toward the root. With no Sink it holds every Propagate
        // ancestor, or nothing if all are Ignore.
        Pl1PpAnnotation ca = this;
        LinkedList<Pl1PpAnnotation> r = new LinkedList<Pl1PpAnnotation>();
        while (ca!=null) {
            switch (ca.errorAction) {
            case Propagate:
                // include in returned set
                r.add(ca);
                // Parent might have 'sink' 
                break;
            case Sink:
                r.add(ca);
                // Stop ascending
                return r;
            // An Ignore node is skipped, but the walk still goes on to its parent.
            default:
                // Ignore this node and ascent to parent
            }
            ca = ca.parent;
        }
        // nothing found
        return r;
    }

    /** Return first error sink or null 
     * @return Error sink if any
     */
    public Pl1PpAnnotation findFirstErrorSink() {
        List<Pl1PpAnnotation> all = findErrorSinks();
        // The nearest Propagate or Sink node wins, whichever comes first.
        return (all.size()>0) ? all.get(0) : null;
    }

    /** Name-value pairs attached to the annotation */
    HashMap<String,Object> attrs;

    /** Set annotation attribute 
     * 
     * @param name  - Attribute name
     * @param value - Abstract value
     */
    public void setAttribute(String name, Object value) {
        setAttribute(name,value,false);
    }
    

    /** 
     * Set annotation attribute 
     * @param name  - Attribute name
     * @param value - Abstract value
     * @param reset if false, raise exception when overwriting an existing value
     */
    public void setAttribute(String name, Object value, boolean reset) {
        Args.argNotNull(name);
        Args.argNotNull(value);
        // The check runs before the value is stored. When the check fails, the old value is kept.
        if (!reset) {
            Constraints.checkNull(attrs.get(name));
        }
        attrs.put(name, value);
    }

    /** Get attribute by name, searching parents if not set here
     *
     *
     * @param  name - Attribute name to lookup
     * @param  vclazz - Expected value class
     * @param  defaultValue - if not found
     * @return value or default value if not found
     */
    public <T> T lookAttribute(String name, Class<? extends T> vclazz, Object defaultValue) {
        Args.argNotNull(name);
        Args.argNotNull(vclazz);
        Object v = null;
        
        // @todo: enforce non-interface
        v = (Object) attrs.get(name);
        // The parent is asked with a null default, so defaultValue is used only once, after the
        // whole ancestor chain has no value.
        if (v==null && this.parent!=null) {
            // try parent before using defaultValue
            v = (Object) parent.lookAttribute(name, vclazz, null);
        } 

        if (v==null) {
            v = defaultValue;
        }
        
        // The type check also covers a default value taken from defaultValue.
        if (v!=null) {
            Constraints.check(vclazz.isAssignableFrom(v.getClass()));
        }

        // The cast is unchecked. The assignability check above is the only guard.
        return (T) v;
    }

    public <T> T lookAttribute(String name, Class<? extends T> vclazz) {
        return lookAttribute(name,vclazz,null);
    }
    
    /** Get attribute by name or 
     * return null if no such attribute
     */
    public <T> T getAttribute(String name, Class<? extends T> vclazz) {
        return getAttribute(name, vclazz, null);
    }

    /** Get attribute or use default value
     *
     */
    public <T> T getAttribute(String name, Class<? extends T> vclazz, T defaultValue) {
        Args.argNotNull(name);
        Args.argNotNull(vclazz);
        Object ov = null;
        
        
        // @todo: enforce non-interface
        ov = attrs.get(name);
        // A defaultValue is returned without the type check.
        if (ov!=null) {
            Constraints.check(vclazz.isAssignableFrom(ov.getClass()));
        }  else {
            ov = defaultValue;
        }
    
        return (T) ov;        
    }

    /** Get not null attribute or throw */
    public <T> T getNotNullAttribute(String name, Class<? extends T> vclazz) {
        T v = getAttribute(name, vclazz);
        // Fails both when the attribute is missing and when it was never set on this node, even if
        // a parent has it.
        Constraints.checkNotNull(v);
        return v;
    }


    /** Get all attributes 
     * @return Unmodifiable view of attributes
     */
    public Map<String, Object> getAllAttributes() {
        return Collections.unmodifiableMap(attrs);
    }

    /** Find this or the closest parent annotation that passes predicate */
    public Pl1PpAnnotation find(Predicate<Pl1PpAnnotation> p) {
        // Checks start at this node, then move up through its parents. The result is null if no
        // node matches.
        return iterate(this).filter(p).findFirst().orElse(null);
    }


    /** Get annotation error level
     * @return annotation error level
     */
    public Level getErrorLevel() {
        return errorLevel;
    }

    /** Raise error level if the given one is higher
     * than the current one
     *
     * @param errorLevel New level to set
     */
    public void notifyHasErrors(Level errorLevel) {
        // The level can only go up. A lower or equal level leaves it as it is.
        if (errorLevel.getLevel() > this.errorLevel.getLevel()) {
            this.errorLevel = errorLevel;
        }
    }


    /** Various annotation attributes used in debugging */
    HashMap<String,Object> debugAttrs;

    /** Set debugging-only attribute that does not participate in 
     *  'factual' data build by semantic parser functions
     */
    public void setDebugAttribute(String name, Object value) {
        Args.argNotNull(name);
        Args.argNotNull(value);
        // Unlike setAttribute, an existing value is replaced without any check.
        debugAttrs.put(name, value);
    }

    /** Get attribute value by key 
     * @return attribute or null
     */
    public Object getDebugAttribute(String name) {
        return debugAttrs.get(name);
    }

    /** Get all debug attributes as immutable map 
     * @return Unmodifiable view of debug attributes
     */
    public Map<String, Object> getAllDebugAttributes() {
        return Collections.unmodifiableMap(debugAttrs);
    }

    /**
     * Create stream walking from the seed up through its parents
     * to the root.
     *
     * @param seed start iterating from this seed.
     * @return a sequential Stream over the seed and its parents.
     */
    private static Stream<Pl1PpAnnotation> iterate(Pl1PpAnnotation seed) {
        // Walks the parent links and stops once next becomes null. The seed itself is returned
        // first.
        final Iterator<Pl1PpAnnotation> iterator = new Iterator<Pl1PpAnnotation>() {
            Pl1PpAnnotation next = seed;
            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Pl1PpAnnotation next() {
                Pl1PpAnnotation next = this.next;
                this.next = next.parent;
                return next;
            }
        };

        // NONNULL holds because hasNext is false once next is null.
        final Spliterator<Pl1PpAnnotation> spliterator = 
            Spliterators.spliteratorUnknownSize(iterator, 
            Spliterator.ORDERED | Spliterator.NONNULL);

        return StreamSupport.stream(spliterator, false);
    }
}
