package unnamed;

/**
 * Sort state shared with SortOptionsDialog; defaults to column 0, descending.
 */
public abstract class SortSpec implements java.io.Serializable {
	/**
	 * Position of the sort column
	 */
	protected int column = 0;

	/**
	 * Whether the sort direction is ascending
	 */
	protected boolean ascending = false;

	/**
	 * ORDER BY clause for the current column and direction
	 */
	public abstract String getOrderBy();
}
