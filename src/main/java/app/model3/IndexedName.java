/*
 * Mutable pair of a name and an integer index, without null checks.
 */
package app.model3;

public final class IndexedName {
    public String name;
    public int index;

    public IndexedName(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
