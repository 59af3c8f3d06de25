/*
 * Builds the SQL ORDER BY clause for fill-ups from a column index and a direction.
 */
package unnamed;

public class FillUpSortOrder extends SortSpec {

    public FillUpSortOrder() {
        // Sort by date, newest first
        column = 1;
        ascending = false;
    }

    @Override
    public String getOrderBy() {
        String orderBy = null;

        String ord = ascending ? " ASC" : " DESC";
        // For example, column 4 in ascending order gives "fill_quantity ASC". A column index
        // outside 0..4 returns null.
        switch (column) {
            case 1:
                orderBy = "fill_date" + ord;
                break;
            case 4:
                orderBy = "fill_quantity" + ord;
                break;
            case 2:
                orderBy = "fill_distance" + ord;
                break;
            case 3:
                orderBy = "fill_consumption" + ord;
                break;
            case 0:
                orderBy = "total" + ord;
                break;
        }

        return orderBy;
    }
}
