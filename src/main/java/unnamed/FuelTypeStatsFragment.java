/*
 * Extends the fuel-efficiency statistics fragment with a limited-features notice bar at the top of
 * its grid and a second cursor loader that lists fuel types. onCreateLoader defers one loader id
 * to the superclass and builds a fuel-type query for the other. onLoadFinished routes each
 * non-empty cursor by loader id to setFuelValues or fillFuelTypes. fillFuelTypes lists every fuel
 * type, styling each name by its type and putting dashes where its two values would go.
 */
package unnamed;

import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.elvedex.android.monicar.core.content.provider.FuelTypesProvider;
import com.elvedex.android.monicarlite.R;

import cw.CTextView;
import cw.MeasureTextView;

public class FuelTypeStatsFragment extends AbstractFuelEfficiencyFragment
{
    @Override
    public void onLoadFinished(Loader loader, Object info)
    {
        onCursorLoaded(loader, (Cursor) info);
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        ViewGroup view=(ViewGroup) super.onCreateView(inflater, container, savedState);

        GridLayout.LayoutParams params=new GridLayout.LayoutParams();
        params.setGravity(Gravity.FILL_HORIZONTAL);
        // The bar spans three grid columns starting at column 0 and fills horizontally, so it
        // covers the whole row above the existing content.
        params.columnSpec =GridLayout.spec(0,3);
        // Converts 10 dp to pixels for the current display; the same value is reused for the
        // bottom margin.
        params.topMargin  =IdParser.dpToPx(getActivity(), 10);
        params.bottomMargin =params.topMargin;

        ViewGroup upgradeBar=(ViewGroup) inflater.inflate(R.layout.fullversion_stat_bar, view, false);
        upgradeBar.setLayoutParams(params);

        ((CTextView)((ViewGroup)upgradeBar.getChildAt(0)).getChildAt(0)).setText(R.string.StatViewLimitedFeaturesMsg);

        // Only the bar's first child is clickable, and a tap opens the store page through
        // UpgradeClickListenerForStats.
        upgradeBar.getChildAt(0).setOnClickListener(new UpgradeClickListenerForStats(this));

        ((ViewGroup)view.getChildAt(0)).addView(upgradeBar, 0);

        return view;
    }

    @Override
    public Loader onCreateLoader(int loaderId, Bundle args)
    {
        // Stays null for any loader id not handled below, so an unknown id yields no loader.
        CursorLoader cursorLoader=null;

        switch(loaderId)
        {
            case 43540660:
                cursorLoader=(CursorLoader) super.onCreateLoader(loaderId, args);
                break;

            case 43540662:
                // Selects fuel types whose ftype_id lies within a block of 100 ids from the
                // vehicle's base, sorted by name. For example, a base of 200 gives ids 200 to 299,
                // since BETWEEN includes both ends.
                cursorLoader=new CursorLoader(getActivity(),
                        FuelTypesProvider.fuelTypesUri,
                        null,
                        "ftype_id BETWEEN "+vehicleInfo.fuelTypeBaseId+" AND "+(vehicleInfo.fuelTypeBaseId+99),
                        null,
                        "ftype_name ASC");
                break;
        }

        return cursorLoader;
    }

    public void onCursorLoaded(Loader loader, Cursor cursor)
    {
        // Null or empty cursors are ignored, so the views keep whatever they showed before.
        if(cursor!=null && cursor.getCount()>0)
        {
            switch(loader.getId())
            {
                case 43540660:
                    setFuelValues(cursor);
                    break;

                case 43540662:
                    fillFuelTypes(cursor);
                    break;
            }
        }
    }

    private void fillFuelTypes(Cursor cursor)
    {
        int i=0;
        fuelTypesGroup.removeAllViews();

        FuelType ft;

        // Rewinding to before the first row makes the loop cover every row, whatever position the
        // cursor was left at.
        cursor.moveToPosition(-1);
        while(cursor.moveToNext())
        {
            // The code relies on each inflation adding three direct children to fuelTypesGroup: a
            // name label, then two value views. The running index i walks through them in that
            // order.
            inflater.inflate(R.layout.statistics_vehicle_fuel_efficiency_item, fuelTypesGroup, true);

            CTextView tv=(CTextView) fuelTypesGroup.getChildAt(i++);

            // The row's ftype_id selects a FuelType, whose text appearance styles the name label.
            ft=FuelType.fromCode(cursor.getLong(cursor.getColumnIndex("ftype_id")));
            tv.setTextAppearance(getActivity(), ft.getTextAppearance());

            tv.setText(cursor.getString(cursor.getColumnIndex("ftype_name")));
            ((MeasureTextView) fuelTypesGroup.getChildAt(i++)).setText(" - ");
            ((MeasureTextView) fuelTypesGroup.getChildAt(i++)).setText(" - ");
        }
    }
}
