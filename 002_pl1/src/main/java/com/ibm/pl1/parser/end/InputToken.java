/*
 * Immutable token fed to BlockEndTracker. It holds a token type, optional text used for label and
 * identifier checks, a payload passed through untouched, and a hidden flag.
 */
package com.ibm.pl1.parser.end;

public class InputToken
{

    private final int type;
    private final String value;
    private final Object payload;
    private final boolean isHidden;


    public int getType ()
    {
        return type;
    }

    public String getValue ()
    {
        return value;
    }

    public Object getPayload ()
    {
        return payload;

    }

    public InputToken (int type)
    {
        this(type, null, null, false);
    }

    public InputToken (int type, String value)
    {
        this(type, value, null, false);
    }


    /**
     * BlockEndTracker passes hidden tokens through without changing its state or closing any
     * blocks.
     */
    public boolean isHidden ()
    {
        return isHidden;
    }


    public InputToken (int type, String value, Object payload, boolean isHidden)
    {
        this.type=type;
        this.value=value;
        this.payload=payload;
        this.isHidden=isHidden;
    }

    @Override
    public String toString ()
    {
        return "InputToken [type="+type+", value="+value+", payload="+payload+", isHidden="
            +isHidden+"]";

    }

}
