package com.ibm.pl1.si;

import com.ibm.pl1.parser.validator.Args;

/**
 * One included library member: the member name, the library it was taken from (null when the
 * include named no library) and the path it was resolved to.
 */
public final class MemberInfo {

    private final String member;
    private final String library;
    private final String resolvedPath;

    public MemberInfo(String member, String library, String resolvedPath) {
        Args.argNotNull(member);
        Args.argNotNull(resolvedPath);
        this.member = member;
        this.library = library;
        this.resolvedPath = resolvedPath;
    }

    public String getMember() {
        return member;
    }

    /**
     * Returns the library, or null when the member was included without one.
     */
    public String getLibrary() {
        return library;
    }

    public String getResolvedPath() {
        return resolvedPath;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((library == null) ? 0 : library.hashCode());
        result = prime * result + member.hashCode();
        result = prime * result + resolvedPath.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MemberInfo other = (MemberInfo) obj;
        if (library == null) {
            if (other.library != null)
                return false;
        } else if (!library.equals(other.library))
            return false;
        return member.equals(other.member) && resolvedPath.equals(other.resolvedPath);
    }

    @Override
    public String toString() {
        return "MemberInfo [member=" + member + ", library=" + library + ", resolvedPath=" + resolvedPath + "]";
    }

}
