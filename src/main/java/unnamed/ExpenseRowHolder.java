/*
 * Caches the views of one expense row so bindView avoids repeated lookups; the four prev fields
 * besides prevStub stay null until the previous-expense section is first shown.
 */
package unnamed;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import cw.CurrencyTextView;
import cw.DateTimeView;
import cw.monicar.DistanceView;
import cw.monicar.PriceView;

class ExpenseRowHolder {

    public TextView typeView;
    public DateTimeView dateView;
    public DistanceView odometerView;
    public TextView noteView;
    public CurrencyTextView amountView;
    public ViewStub prevStub;
    public ImageView prevLinkedIcon;
    public TextView prevElapsedView;
    public PriceView prevAmountView;
    public PriceView prevAmountDiffView;
    
}
