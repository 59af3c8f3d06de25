/*
 * Builds the ORDER BY clause for expense queries from a column index and direction; the default
 * sorts on exp_date descending.
 */
package unnamed;

public class ExpenseSortOrder extends SortSpec {
    
    public ExpenseSortOrder(){
        column = 1;
        ascending = false;
    }

    public String getOrderBy() {
        
        final String orderBy = (ascending ? " ASC" : " DESC");
        String sortClause = null;
        
        // Example: column 2 ascending gives "exp_odometer ASC"; a column outside 0 to 3 returns
        // null.
        switch (column){
        
            case 0:
                sortClause = "exp_amount" + orderBy;
                break;
                
            case 1:
                sortClause = "exp_date" + orderBy;
                break;
                
            case 2:
                sortClause = "exp_odometer" + orderBy;
                break;
                
            case 3:
                sortClause = "etype_name" + orderBy;
                break;
                
        }
        
        
        return sortClause;
        
    }
    
}
