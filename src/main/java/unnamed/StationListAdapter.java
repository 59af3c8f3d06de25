/*
 * Binds each station cursor row to a list item: the company and station name, then the location
 * with the country on a second line. If the item layout has a pricing area, binding also runs a
 * pricing query for that station and builds one row for each fuel type. The pricing area is hidden
 * when the station has no pricing rows. newView attaches a StationViewHolder so recycled views
 * skip the findViewById lookups.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.elvedex.android.monicar.core.content.provider.StationsPricingProvider;

public class StationListAdapter extends CursorAdapter {

	private ValueFormatter formatter;
	private Resources resources;

	private LayoutInflater inflater;

	public StationListAdapter(Context context, Cursor c) {
		// Passing true makes the adapter requery when the cursor's content changes.
		super(context, c, true);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		formatter = ValueFormatter.getInstance(context);
		resources = context.getResources();
	}

	public String getStationTitle(int position) {
		Cursor c = (Cursor)getItem(position);
		// Builds the same "company station" text as the row's name; returns null when getItem
		// gives no cursor for the position.
		return c == null ? null : c.getString(c.getColumnIndex("comp_name")) + " " + c.getString(c.getColumnIndex("station_name"));
	}

	@Override
	public int getItemViewType(int position) {
		// There is one row layout, so every position reports type 0 out of a count of 1.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// newView attached this holder, so every view passed here carries one.
		StationViewHolder holder = (StationViewHolder)view.getTag();

		holder.nameView.setText(cursor.getString(cursor.getColumnIndex("comp_name")) + " " + cursor.getString(cursor.getColumnIndex("station_name")));
		String location = cursor.getString(cursor.getColumnIndex("station_location"));
		// A null or empty location shows the NoAddress text instead.
		if (location == null || location.length() == 0) {
			location = context.getString(StringIds.NoAddress);
		}
		holder.locationView.setText(location + "\n" + cursor.getString(cursor.getColumnIndex("station_country")));

		// Layouts with no pricing area skip the pricing query for each row.
		if (holder.pricingContainer != null) {
			bindPricing(holder, context, cursor);
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		StationViewHolder holder = new StationViewHolder();
		View view = inflater.inflate(Layouts.station_list_item, parent, false);
		holder.nameView = (TextView) view.findViewById(ViewIdResources.name);
		holder.locationView = (TextView) view.findViewById(ViewIdResources.location);
		holder.pricingContainer = (ViewGroup) view.findViewById(ViewIdResources.pricing);

		view.setTag(holder);

		return view;
	}

	private void bindPricing(StationViewHolder holder, Context context, Cursor cursor) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ContentResolver resolver = context.getContentResolver();
		// Column 0 of the station cursor is appended to the pricing uri as a path segment,
		// selecting that station's pricing rows.
		Uri uri = Uri.withAppendedPath(StationsPricingProvider.stationsPricingUri, cursor.getString(0));
		Cursor pricing = resolver.query(uri, StationsPricingProvider.defaultColumns, null, null, "ftype_name ASC");
		holder.pricingContainer.removeAllViews();
		// Each row reads the same column positions as the details fragment: 0 code, 1 name, 2
		// last, 3 avg, 4 min, 5 max, 6 count.
		while (pricing.moveToNext()) {
			View pricingViews = inflater.inflate(Layouts.station_pricing_list_item, holder.pricingContainer, false);
			SpannableString spannableString = new SpannableString(pricing.getString(1));
			FuelType fuelType = FuelType.fromCode(pricing.getLong(0));
			int textAppearanceId = fuelType.getTextAppearance();
			spannableString.setSpan(new TextAppearanceSpan(context, textAppearanceId), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			((TextView) pricingViews.findViewById(ViewIdResources.name)).setText(spannableString);
			int count = pricing.getInt(6);
			((TextView) pricingViews.findViewById(ViewIdResources.count)).setText(resources.getQuantityString(Strings.Fuelings, count, count));
			((TextView) pricingViews.findViewById(ViewIdResources.avg)).setText(formatStat(StringIds.Avg, pricing.getFloat(3)));
			((TextView) pricingViews.findViewById(ViewIdResources.min)).setText(formatStat(StringIds.Min, pricing.getFloat(4)));
			((TextView) pricingViews.findViewById(ViewIdResources.max)).setText(formatStat(StringIds.Max, pricing.getFloat(5)));
			((TextView) pricingViews.findViewById(ViewIdResources.last)).setText(formatStat(StringIds.Last, pricing.getFloat(2)));
			holder.pricingContainer.addView(pricingViews);
		}
		// Hidden when there are no pricing rows, so an empty area takes no space.
		holder.pricingContainer.setVisibility(pricing.getCount() == 0 ? View.GONE : View.VISIBLE);
		pricing.close();
	}

	/**
	 * Same label as in the details fragment: the caption alone in grey, a newline, then the value
	 * from formatRate.
	 */
	private SpannableStringBuilder formatStat(int textResId, float value) {
		SpannableStringBuilder builder = new SpannableStringBuilder(resources.getString(textResId));
		builder.setSpan(new ForegroundColorSpan(resources.getColor(ColorResources.grey)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append('\n');
		builder.append(formatter.formatRate(value, true));
		return builder;
	}
}
