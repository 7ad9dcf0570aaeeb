package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Writer;

/**
 * A remark in the source map. It carries a position like every directive, so readers keep their
 * position order, but it does not change any mapping. Written as "cm <position> '<text>'".
 */
public final class Comment extends BaseMapDirective {

    private final String text;

    public Comment(SourcePoint position, String text) {
        super(position);
        Args.argNotNull(text);
        this.text = text;
    }

    @Override
    public void accept(MapDirectiveVisitor v) {
        v.visit(this);
    }

    @Override
    public void write(Writer w) throws IOException {
        w.write("cm");
        w.write(' ');
        write(position, w);
        w.write(' ');
        w.write('\'');
        w.write(text);
        w.write('\'');
    }

    @Override
    public MapDirective clone(SourcePoint position) {
        return new Comment(position, text);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + text.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        return text.equals(((Comment) obj).text);
    }

    @Override
    public String toString() {
        return "Comment [text=" + text + ", position=" + position + "]";
    }

}
