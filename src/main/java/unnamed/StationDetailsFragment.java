/*
 * Shows one station's name and a row for each of its fuel types, with the fueling count and the
 * average, minimum, maximum and last price. newInstance puts the station id, index and name into
 * the arguments. onCreateView builds the views and passes the id and name to setStation, which
 * re-runs the pricing query and rebuilds the rows. setStation can be called again later to switch
 * station, but only after the views exist.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.android.monicar.core.content.provider.StationsPricingProvider;

/**
 * This fragment shows a station's fuel types pricing.
 */
public class StationDetailsFragment extends Fragment {

	private long stationId;
	private String stationName;

	private TextView titleView;
	private ViewGroup pricingContainer;
	private ValueFormatter formatter;
	private Resources resources;

	public static StationDetailsFragment newInstance(long stationId, int index, String stationName) {
		StationDetailsFragment fgmt = new StationDetailsFragment();
		Bundle args = new Bundle();
		args.putLong("stationId", stationId);
		args.putInt("stationIndex", index);
		args.putString("stationName", stationName);
		fgmt.setArguments(args);
		return fgmt;
	}

	public long getStationId() {
		return stationId;
	}

	/**
	 * Replaces the shown station and reloads its pricing; refreshPricing writes to titleView and
	 * pricingContainer, so these must already exist.
	 */
	public void setStation(long stationId, String stationName) {
		this.stationId = stationId;
		this.stationName = stationName;
		refreshPricing();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		formatter = ValueFormatter.getInstance(getActivity());
		resources = getActivity().getResources();

		// With no parent container no view is built and setStation is not called, so the title and
		// pricing views stay null.
		if (container == null) return null;

		ViewGroup view = (ViewGroup)inflater.inflate(Layouts.station_list_item_details, container, false);

		titleView = (TextView) view.findViewById(ViewIdResources.title);
		pricingContainer = (ViewGroup) view.findViewById(ViewIdResources.pricing);

		setStation(getArguments().getLong("stationId"), getArguments().getString("stationName"));

		return view;
	}

	private void refreshPricing() {
		// An id of 0 or less means no station: nothing is queried, and the previous title and rows
		// stay as they were.
		if (stationId > 0) {
			titleView.setText(stationName);

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ContentResolver resolver = getActivity().getContentResolver();
			Uri uri = ContentUris.withAppendedId(StationsPricingProvider.stationsPricingUri, stationId);
			// Rows come sorted by fuel type name; the code below reads column 0 as the fuel type
			// code, 1 as the name, 2 as last, 3 as avg, 4 as min, 5 as max and 6 as the fueling
			// count.
			Cursor pricing = resolver.query(uri, StationsPricingProvider.defaultColumns, null, null, "ftype_name ASC");
			// Old rows are removed first so that switching station does not pile new rows onto old
			// ones.
			pricingContainer.removeAllViews();
			while (pricing.moveToNext()) {
				View pricingViews = inflater.inflate(Layouts.station_pricing_list_item, pricingContainer, false);
				SpannableString spannableString = new SpannableString(pricing.getString(1));
				FuelType fuelType = FuelType.fromCode(pricing.getLong(0));
				int textAppearanceId = fuelType.getTextAppearance();
				// The fuel type's text appearance styles the whole name.
				spannableString.setSpan(new TextAppearanceSpan(getActivity(), textAppearanceId), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				((TextView) pricingViews.findViewById(ViewIdResources.name)).setText(spannableString);
				// getQuantityString uses the count both to choose the plural form and as the
				// number filled into it.
				int count = pricing.getInt(6);
				((TextView) pricingViews.findViewById(ViewIdResources.count)).setText(resources.getQuantityString(Strings.Fuelings, count, count));
				((TextView) pricingViews.findViewById(ViewIdResources.avg)).setText(formatStat(StringIds.Avg, pricing.getFloat(3)));
				((TextView) pricingViews.findViewById(ViewIdResources.min)).setText(formatStat(StringIds.Min, pricing.getFloat(4)));
				((TextView) pricingViews.findViewById(ViewIdResources.max)).setText(formatStat(StringIds.Max, pricing.getFloat(5)));
				((TextView) pricingViews.findViewById(ViewIdResources.last)).setText(formatStat(StringIds.Last, pricing.getFloat(2)));
				pricingContainer.addView(pricingViews);
			}
			// The cursor is closed once every pricing row has been turned into a view.
			pricing.close();
		}
	}

	/**
	 * Builds a two-line label: the caption in grey, a newline, then the value from formatRate with
	 * its flag set to true. The span is set before appending, so only the caption is grey.
	 */
	private SpannableStringBuilder formatStat(int textResId, float value) {
		SpannableStringBuilder builder = new SpannableStringBuilder(resources.getString(textResId));
		builder.setSpan(new ForegroundColorSpan(resources.getColor(ColorResources.grey)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append('\n');
		builder.append(formatter.formatRate(value, true));
		return builder;
	}
}
