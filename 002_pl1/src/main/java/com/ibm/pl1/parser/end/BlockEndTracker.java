/*
 * Follows a token stream one token at a time and works out where labeled and unlabeled blocks open
 * and which blocks an END statement closes. input pulls a token from the InputTokenSource and runs
 * each non-hidden token through a state machine. The machine recognizes statement starts, label
 * candidates confirmed by a colon, block marker keywords, and END with or without a label. Each
 * token comes back as an OutputToken carrying the blocks it closed. Open blocks live on the
 * contexts stack, where onBlock pushes them and the two onEnd methods pop them. label and
 * pendingLabels carry label text between calls, so input must be called once per token, in stream
 * order.
 */
package com.ibm.pl1.parser.end;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.BiPredicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BlockEndTracker
{

    private static Logger L=LoggerFactory.getLogger(BlockEndTracker.class);
    /**
     * Value of currentStmtToken after a label has been confirmed, while the statement's first real
     * token is not yet known.
     */
    public static final int NO_SYMBOL=-2;

    public enum BlockType
    {
        Directive, Normal
    }

    /**
     * One entry on the block stack. It holds the labels attached to the entry, its type, and
     * whether it was pushed for labels on a statement that is not a block. An unlabeled END pops
     * such lonely-label entries without reporting them.
     */
    public static class BlockInfo
    {
        private final Set<String> labels;
        private final BlockType type;
        private final boolean isLonelyLabel;


        public BlockInfo (Set<String> labels, BlockType type, boolean isLonelyLabel)
        {
            // The set is wrapped, not copied; the tracker drops its own reference after each push
            // through onForgetLabels, so nothing adds to the wrapped set later.
            this.labels=Collections.unmodifiableSet(labels);
            this.type=type;
            this.isLonelyLabel=isLonelyLabel;
        }

        public Set<String> getLabels ()
        {
            return labels;
        }

        public BlockType getType ()
        {
            return type;
        }

        public boolean isLonelyLabel ()
        {
            return isLonelyLabel;
        }
    }

    /**
     * START_STMT expects the first token of a statement. IN_STMT skips ahead to a semicolon or a
     * statement starter. WAIT_COLON, WAIT_CONFIRM_BLOCK and WAIT_BLOCK_LA each wait for the colon
     * that would confirm a label candidate. WAIT_ID_OR_BLOCK follows a confirmed label, and
     * WAIT_END_ARG follows END.
     */
    private enum State
    {
        IN_STMT, START_STMT, WAIT_COLON, WAIT_ID_OR_BLOCK, WAIT_END_ARG, WAIT_CONFIRM_BLOCK,
        WAIT_BLOCK_LA
    }

    private final InputTokenSource ts;
    /**
     * Token type of GET. While the current statement began with this token, a block marker inside
     * the statement is not handed back to start a block.
     */
    private final int get;
    private final int colon;
    private final int end;
    private final int semi;
    private final Set<Integer> stmtStarters;
    private final Set<Integer> blockMarkers;
    /**
     * Block markers that open a block only when the next token is in the mapped set; the shorter
     * constructor leaves this map empty.
     */
    private Map<Integer, Set<Integer>> blockMarkersLA;
    private final BiPredicate<Integer, String> isId;

    /**
     * Open blocks, with the innermost on top; onBlock pushes entries and only the onEnd methods
     * remove them.
     */
    private final Stack<BlockInfo> contexts=new Stack<>();
    /**
     * Labels confirmed by a colon but not yet attached to an entry. It is null when there are
     * none, and onBlock then uses an empty set.
     */
    private HashSet<String> pendingLabels;
    /**
     * The current label candidate, waiting to see whether a colon follows.
     */
    private String label;
    /**
     * The block marker seen at the start of a statement; WAIT_BLOCK_LA uses it to look up the
     * marker's lookahead set.
     */
    private Integer blockToken;

    private State state=State.START_STMT;
    private BlockType type=BlockType.Normal;
    /**
     * Type of the token that opened the current statement; IN_STMT compares it with get.
     */
    private int currentStmtToken=NO_SYMBOL;


    /**
     * @see #BlockEndTracker(InputTokenSource, int, int, int, int, Set, Set, Map, BiPredicate).
     */
    public BlockEndTracker (InputTokenSource ts,
                            int get,
                            int colon,
                            int end,
                            int semi,
                            Set<Integer> stmtStarters,
                            Set<Integer> blockMarkers,
                            BiPredicate<Integer, String> isId)
    {
        this(ts, get, colon, end, semi, stmtStarters, blockMarkers, Collections.emptyMap(), isId);
    }


    /**
     * @param ts
     *          input.
     *
     * @param get
     *          GET keyword token.
     *
     * @param colon
     *          COLON symbol token.
     *
     * @param end
     *          END keyword token.
     *
     * @param semi
     *          SEMI symbol token.
     *
     * @param stmtStarters
     *          set of statement start tokens.
     *
     * @param blockMarkers
     *          set of block start marker tokens.
     *
     * @param blockMarkersLA
     *          set of block start marker tokens, with lookahead to disambiguate.
     *
     * @param isId
     *          identifier recognizer.
     */
    public BlockEndTracker (InputTokenSource ts,
                            int get,
                            int colon,
                            int end,
                            int semi,
                            Set<Integer> stmtStarters,
                            Set<Integer> blockMarkers,
                            Map<Integer, Set<Integer>> blockMarkersLA,
                            BiPredicate<Integer, String> isId)
    {
        Args.argNotNull(ts);
        Args.argNotNull(isId);

        this.ts=ts;
        this.get=get;
        this.colon=colon;
        this.end=end;
        this.semi=semi;
        this.stmtStarters=stmtStarters;
        this.blockMarkers=blockMarkers;
        this.blockMarkersLA=blockMarkersLA;
        this.isId=isId;
    }

    /**
     * Returns null once the source runs out. A hidden token is passed through with an empty block
     * list and does not change the state.
     */
    public OutputToken input ()
    {
        List<BlockInfo> blocks=null;
        int token=-1;
        String value=null;
        Object payload=null;
        InputToken it=ts.next();

        L.trace("Token: {}", it);
        if (it!=null) {
            token=it.getType();
            value=it.getValue();
            payload=it.getPayload();
        }

        if (it!=null && !it.isHidden()) {

            // A case that ends with continue has changed state without consuming the token, so the
            // same token is handled again in the new state. The final break ends the work for this
            // token.
            do {
                switch (this.state) {

                case START_STMT: {

                    if (mayStartStmt(token)) {

                        // A statement starter leaves the state at START_STMT, so the next token is
                        // again tested as a possible statement start.
                        currentStmtToken=token;
                        L.trace("Stmt token: {}", currentStmtToken);
                    } else if (token==end) {

                        currentStmtToken=token;
                        L.trace("Stmt token: {}", currentStmtToken);
                        moveState(State.WAIT_END_ARG);
                    } else if (blockMarkers.contains(token)) {
                        
                        // A block marker can itself be used as a label, so its text becomes the
                        // label candidate until the next token shows whether a colon follows.
                        currentStmtToken=token;
                        L.trace("Stmt token: {}", currentStmtToken);
                        // we will have a label - sorry, a block
                        this.blockToken=token;
                        // A marker with a lookahead set needs the next token to confirm the block.
                        // Any other marker counts as a block unless a colon follows it.
                        if (blockMarkersLA.containsKey(token)) {
                           
                            onLabel(value);
                            moveState(State.WAIT_BLOCK_LA);
                        }
                        else {
                            
                            onLabel(value);
                            moveState(State.WAIT_CONFIRM_BLOCK);
                        }
                    }
                    else if (isId.test(token, value)) {

                        currentStmtToken=token;
                        L.trace("Candidate stmt token: {}", currentStmtToken);

                        onLabel(value);
                        moveState(State.WAIT_COLON);
                    }
                    else {
                        
                        // Any other token begins an ordinary statement and is handled again in
                        // IN_STMT, where a semicolon or a block marker can act on it.
                        currentStmtToken=token;
                        L.trace("Stmt token: {}", currentStmtToken);
                        moveState(State.IN_STMT);
                        continue;
                    }

                    break;
                }
                case IN_STMT: {

                    if (token==semi || mayStartStmt(token)) {
                        
                        // A semicolon or a statement starter ends the statement. The token is not
                        // reprocessed, so the token after it is read in START_STMT.
                        moveState(State.START_STMT);
                    }
                    else if (currentStmtToken!=get && blockMarkers.contains(token)) {
                        
                        // A block marker in the middle of a statement goes back to START_STMT so
                        // that it can open a block there.
                        moveState(State.START_STMT);
                        continue;
                    }

                    break;
                }
                case WAIT_BLOCK_LA: {
                    
                    // A colon means the marker was a label after all.
                    if (token==colon) {
                        onLabelConfirmed();
                        moveState(State.WAIT_ID_OR_BLOCK);
                    }
                    else {
                        
                        // If the token is in the marker's lookahead set, an unlabeled block is
                        // pushed; otherwise nothing is pushed. In both cases the token is then
                        // handled again in IN_STMT.
                        Set<Integer> blockLa=this.blockMarkersLA.get(this.blockToken);
                        boolean ok=blockLa!=null && blockLa.contains(token);
                        this.blockToken=null;
                        if (!ok) {
                            
                            onLabelRollback();
                            onInit();
                            moveState(State.IN_STMT);
                            continue;
                        }
                        else {
                            
                            onLabelRollback();
                            onBlock(false);
                            onForgetLabels();
                            onInit();
                            moveState(State.IN_STMT);
                            continue;
                        }
                    }
                    
                    break;
                }
                case WAIT_CONFIRM_BLOCK: {
                    if (token==colon) {
                        onLabelConfirmed();
                        moveState(State.WAIT_ID_OR_BLOCK);
                    }
                    else {
                        
                        // No colon followed, so the marker opens a block that carries any labels
                        // already confirmed, and the token is reprocessed inside the statement.
                        onLabelRollback();
                        onBlock(false);
                        onForgetLabels();
                        onInit();
                        moveState(State.IN_STMT);
                        continue;
                    }
                    break;
                }
                case WAIT_COLON: {

                    if (token==colon) {

                        L.trace("Candidate stmt token {} dismissed.", currentStmtToken);
                        // The candidate turned out to be a label, so the statement's first token
                        // is still unknown.
                        currentStmtToken=NO_SYMBOL;

                        onLabelConfirmed();
                        moveState(State.WAIT_ID_OR_BLOCK);
                    } else {

                        L.trace("Candidate stmt token {} confirmed.", currentStmtToken);

                        // we seem to be in a statement.
                        //
                        onLabelRollback();
                        // In A: X = 1, A is confirmed but X is not followed by a colon. A is then
                        // pushed as a lonely-label entry, which a later END A can still match.
                        if (pendingLabels!=null) {
                            onBlock(true);
                            onForgetLabels();
                        }
                        onInit();
                        moveState(State.IN_STMT);
                        continue;
                    }
                    break;
                }
                case WAIT_END_ARG: {
                    
                    // END followed by an identifier closes blocks up to the one carrying that
                    // label; the semicolon after it is consumed later in IN_STMT.
                    if (isId.test(token, value)) {

                        blocks=onEnd(value);
                        onInit();
                        moveState(State.IN_STMT);
                    }
                    else if (token==semi) {
                        
                        // A bare END; closes the innermost real block.
                        blocks=onEnd();
                        onInit();
                        moveState(State.START_STMT);
                    }
                    else {
                        
                        // Any other token after END closes nothing and is reprocessed as part of
                        // the statement.
                        onInit();
                        moveState(State.IN_STMT);
                        continue;
                    }

                    break;
                }
                case WAIT_ID_OR_BLOCK: {

                    // The marker is consumed here, without the lookahead check used at the start
                    // of a statement.
                    if (blockMarkers.contains(token)) {

                        // this labels a block, like,
                        //
                        // LOOP:
                        // DO;
                        //
                        currentStmtToken=token;
                        L.trace("Stmt token: {}", currentStmtToken);

                        onBlock(false);
                        onForgetLabels();
                        onInit();
                        moveState(State.IN_STMT);
                    }
                    else if (token==end) {
                        
                        // A label placed directly before END attaches to nothing, so the labels
                        // are dropped and END is handled again in START_STMT.
                        onForgetLabels();
                        onInit();
                        moveState(State.START_STMT);
                        continue;
                    }
                    else if (isId.test(token, value)) {

                        // Another identifier may be a further label, as in A: B: DO;, so it
                        // becomes the new candidate while A stays pending.
                        currentStmtToken=token;
                        onLabel(value);
                        moveState(State.WAIT_COLON);
                    }
                    else {

                        // this labels a non-block statement, like,
                        //
                        // XXX: /* comment*/ FORMAT(2X,A3);
                        //
                        currentStmtToken=token;

                        onBlock(true);
                        onForgetLabels();
                        onInit();
                        moveState(State.IN_STMT);
                        continue;
                    }
                    break;
                }
                default:
                    throw new RuntimeException();
                }

                break;
            } while (true);
        }

        // Each real token, hidden or not, comes back with a non-null block list; null is returned
        // only at the end of input.
        if (it!=null) {
            
            if (blocks==null)
                blocks=Collections.emptyList();
            return new OutputToken(token, value, payload, blocks);
        }
        else
            return null;
    }


    private final void moveState (State state)
    {
        if (L.isTraceEnabled())
            L.trace("{}=>{}", this.state, state);
        this.state=state;
    }

    private final boolean mayStartStmt (int token)
    {
        return stmtStarters.contains(token);
    }

    /**
     * Resets the type that the next onBlock records back to Normal after each statement or block
     * decision.
     */
    private final void onInit ()
    {
        type=BlockType.Normal;
    }

    private final void onLabel (String label)
    {
        if (L.isTraceEnabled())
            L.trace("Candidate block label: {}", label);
        this.label=label;
    }

    /**
     * Moves the current candidate into pendingLabels and creates the set on first use; repeated
     * labels collapse into one entry because it is a set.
     */
    private final void onLabelConfirmed ()
    {
        if (pendingLabels==null)
            pendingLabels=new HashSet<>();
        pendingLabels.add(label);
    }

    /**
     * Drops the candidate and leaves labels that are already confirmed untouched.
     */
    private final void onLabelRollback ()
    {
        label=null;
    }


    /**
     * Called after each push, so the next confirmed label starts a new set rather than adding to
     * the set that the pushed BlockInfo wraps.
     */
    private final void onForgetLabels ()
    {
        pendingLabels=null;
    }

    /**
     * Pushes an entry holding the confirmed labels, or an empty set when there are none.
     */
    private final void onBlock (boolean isLonelyLabel)
    {
        BlockInfo c=new BlockInfo(pendingLabels!=null ? pendingLabels : Collections.emptySet(),
            type, isLonelyLabel);
        if (L.isDebugEnabled())
            L.debug("BLOCK labeled: {}", pendingLabels);

        contexts.push(c);
    }


    /**
     * Pops lonely-label entries until it reaches the first real block and returns a list holding
     * just that block. It returns an empty list if only lonely entries were left, and null if the
     * stack was already empty; input turns that null into an empty list.
     */
    private final List<BlockInfo> onEnd ()
    {
        if (L.isTraceEnabled())
            L.trace("END whithout label");

        if (contexts.isEmpty()) {

            L.warn("END found but context stack is empty.");
            return null;
        }

        List<BlockInfo> r=new LinkedList<>();
        while (!contexts.isEmpty()) {

            BlockInfo c=contexts.pop();
            if (!c.isLonelyLabel) {
                
                r.add(c);
                break;
            }
            else {
                
                if (L.isTraceEnabled())
                    L.trace("Lonely label(s) {} discard but not returned.", c.labels);
            }
        }

        return r;
    }

    /**
     * Scans from the top down for the nearest entry carrying label, and falls back to the
     * unlabeled END if no entry has it. Otherwise it pops that entry and everything above it,
     * keeping real blocks and the matched entry and dropping other lonely-label entries. Inserting
     * at index 0 puts the outermost entry first. Example: bottom to top [A block, lonely X,
     * unlabeled block B] with END A gives levels 2, pops three entries and returns [A block, B].
     */
    private final List<BlockInfo> onEnd (String label)
    {
        if (L.isTraceEnabled())
            L.trace("END label: {}", label);

        List<BlockInfo> blocks=null;
        int levels=0;
        if (contexts.isEmpty()) {

            L.warn("END labeled found but context stack is empty.");
            return Collections.emptyList();
        }

        ListIterator<BlockInfo> it=contexts.listIterator(contexts.size());
        while (it.hasPrevious()) {

            BlockInfo c=it.previous();
            if (c.labels.contains(label))
                break;
            levels++;
        }

        // levels reaches the stack size only when the scan runs past the bottom without finding
        // the label.
        if (levels>=contexts.size()) {

            L.warn("Label {} not found in context stack, ignoring.", label);
            blocks=onEnd();
        }
        else {

            int count=0;
            LinkedList<BlockInfo> lblocks=new LinkedList<>();
            L.debug("END {} will scann {} level(s)", label, levels+1);
            for (int i=0; i<levels+1; i++) {

                BlockInfo bi=contexts.pop();
                if (!bi.isLonelyLabel || bi.labels.contains(label)) {
                    lblocks.add(0, bi);
                    count++;
                }
            }

            L.debug("END {} will close {} level(s)", label, count);
            blocks=lblocks;
        }

        return blocks;
    }

}
