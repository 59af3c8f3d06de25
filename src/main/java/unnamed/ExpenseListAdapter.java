/*
 * Binds expense cursor rows to list items. newView inflates one layout and caches its views in an
 * ExpenseRowHolder tag; bindView fills the main fields and, when the row has previous-expense
 * data, shows a ViewStub section with elapsed time and distance plus previous and difference
 * amounts. getView moves the cursor itself and reuses any convert view, which works because every
 * row uses one view type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cw.CurrencyTextView;
import cw.DateTimeView;
import cw.monicar.DistanceView;
import cw.monicar.PriceView;

public class ExpenseListAdapter extends CursorAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ValueFormatter prefs;
    private MeasureUnits units;
    private Resources resources;
    
    private int orangeColor;
    private int greenColor;
    
    
    public ExpenseListAdapter(Context context, Cursor cursor) {
        // true asks CursorAdapter to requery automatically when the data changes.
        super(context, cursor, true);
        
        this.context = context;
        
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Supplies the date and distance formatting used in bindView.
        prefs = ValueFormatter.getInstance(context);
        
        units = prefs.getUnits();
        
        resources = this.context.getResources();
        
        orangeColor = resources.getColor(ColorResources.monicar_orange);
        greenColor = resources.getColor(ColorResources.monicar_green);
        
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means any recycled row can be rebound by bindView.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void bindView(View view, Context context, Cursor cur) {
        
        // The holder is set in newView, so views passed here must come from newView.
        ExpenseRowHolder holder = (ExpenseRowHolder)view.getTag();
        
        long retentionDate = cur.getLong(3);
        int retentionOdometer = cur.getInt(4);
        float amount = cur.getFloat(6);
        String note = cur.getString(5);
        
        holder.typeView.setText(cur.getString(11));
        // A date of 0 or less is shown as a dash.
        holder.dateView.setText(retentionDate > 0 ? prefs.formatDateTime(retentionDate, false) : " - ");
        holder.odometerView.setValue(retentionOdometer);
        holder.amountView.setValue(amount);
        // A null or empty note collapses its view entirely.
        holder.noteView.setVisibility((note == null || note.isEmpty()) ? View.GONE : View.VISIBLE);
        holder.noteView.setText(note);
        
        
        //Show previous retention info ?
        if (!cur.isNull(8) || !cur.isNull(9)){
            
            // Reached when column 8 or column 9 is non-null; values of 0 or less are treated below
            // as absent.
            long prevRetDate = cur.getLong(8);
            int prevRetOdometer = cur.getInt(9);
            float prevAmount = cur.getFloat(10);
            
            // Making the stub visible inflates it the first time, and its views replace the stub
            // in the row.
            holder.prevStub.setVisibility(View.VISIBLE);
            
            // A null field means this row view has not shown the section before; after lookup the
            // holder keeps the views for later binds.
            if (holder.prevElapsedView == null){
                
                holder.prevLinkedIcon = (ImageView)view.findViewById(ViewIdResources.expPrevIsLinkedIcon);
                holder.prevElapsedView = (TextView)view.findViewById(ViewIdResources.expPrevElapsed);
                holder.prevAmountView = (PriceView)view.findViewById(ViewIdResources.expPrevAmount);
                holder.prevAmountDiffView = (PriceView)view.findViewById(ViewIdResources.expPrevAmountDiff);
                
            }
            
            // The linked icon shows only when column 7 holds a value.
            holder.prevLinkedIcon.setVisibility(cur.isNull(7) ? View.GONE : View.VISIBLE);
            
            String elapsedStr = "";
            
            // Elapsed days need both dates positive; otherwise only the distance part can appear.
            if (prevRetDate > 0 && retentionDate > 0){
                
                int days = DateUtils.daysBetween(prevRetDate, retentionDate);
                
                elapsedStr = DateUtils.formatDuration(this.context, days, 2);
                
            }
            
            // Example: odometer 12500 with previous 12000 adds a distance of 500. The separator
            // depends only on elapsed days having been written.
            if (prevRetOdometer > 0 && retentionOdometer > 0){
                
                elapsedStr +=   (elapsedStr.length() > 0 ? " / " : "") +
                                prefs.formatDistance((float)(retentionOdometer - prevRetOdometer), true);
                
            }
            
            // When neither part was written the text falls back to a dash.
            holder.prevElapsedView.setText(elapsedStr.length() == 0 ? " - " : elapsedStr);
            
            // Previous amounts show only when the previous amount is positive. The difference text
            // is set only when the current amount is also positive, and cleared otherwise.
            if (prevAmount > 0){
                
                holder.prevAmountView.setVisibility(View.VISIBLE);
                holder.prevAmountDiffView.setVisibility(View.VISIBLE);
                
                holder.prevAmountView.setValue(prevAmount);
                
                // PriceDiffFormatter compares current with previous amount using the difference
                // view's own number format.
                if (amount > 0)
                    holder.prevAmountDiffView.setText(PriceDiffFormatter.formatDifference(this.context, holder.prevAmountDiffView.getNumberFormat(), amount, prevAmount));
                else
                    holder.prevAmountDiffView.setText("");
                
            }
            else {
                
                holder.prevAmountView.setVisibility(View.GONE);
                holder.prevAmountDiffView.setVisibility(View.GONE);
                
            }
            
        }
        else {
            
            // Hiding the stub keeps recycled rows from showing a previous row's section.
            holder.prevStub.setVisibility(View.GONE);
            
        }
        
    }

    @Override
    public View newView(Context context, Cursor cur, ViewGroup parent) {
        
        ExpenseRowHolder holder = new ExpenseRowHolder();
        
        View view = inflater.inflate(Layouts.expense_list_item, parent, false);
        
        holder.typeView = (TextView)view.findViewById(ViewIdResources.expType);
        holder.dateView = (DateTimeView)view.findViewById(ViewIdResources.expDate);
        holder.odometerView = (DistanceView)view.findViewById(ViewIdResources.expOdometer);
        holder.noteView = (TextView)view.findViewById(ViewIdResources.expNote);
        holder.amountView = (CurrencyTextView)view.findViewById(ViewIdResources.expAmount);
        holder.prevStub = (ViewStub)view.findViewById(ViewIdResources.expPrevViewStub);
        
        view.setTag(holder);
        
        return view;  
        
    }  
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Cursor positioning and view reuse are handled here before bindView runs.
        Cursor cursor = getCursor();
        
        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        
        // A position outside the cursor's rows throws instead of binding whatever row the cursor
        // was on.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        View view = null;

        if (convertView == null) {
            view = newView(context, cursor, parent);
        } else {
            // Reuse is unconditional since all rows share one layout.
            view = convertView;
        }
        
        bindView(view, context, cursor);
        
        return view;
        
    }
    
}
