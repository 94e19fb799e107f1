// Stand-in for Google Play services' Feature: a named, versioned service feature.
package m3;

public final class d_2 {
    public final String a; // name
    public final long b; // version

    public d_2(String name, long version) {
        a = name;
        b = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2) other).a.equals(a) && ((d_2) other).b == b;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Long.hashCode(b);
    }
}
