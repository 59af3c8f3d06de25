/*
 * An id and name pair extended with a fixed date, odometer reading and amount, all set once in the
 * constructor.
 */
package unnamed;

public class ExpenseRecord extends IdNamePair {
    
    public final long date;
    public final int odometer;
    public final float amount;
    
    public ExpenseRecord(long id, String value, long date, int odometer, float amount){
        super(id, value);
        this.date = date;
        this.odometer = odometer;
        this.amount = amount;
    }

}
