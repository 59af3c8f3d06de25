package unnamed;

/**
 * One row of an indented spinner: the record id, its name and its depth in the tree.
 */
public class SpinnerItem {
    public long id;
    public String name;
    public int depth;

    public SpinnerItem(long id, String name, int depth) {
        this.id = id;
        this.name = name;
        this.depth = depth;
    }
}
