/*
 * Turns the vehicles cursor into a list of VehiclePage entries and serves their fragments to a
 * ViewPager. loadFromCursor rebuilds the list and notifies the pager. The pager then calls
 * getItemPosition to keep, move or drop each fragment it holds. getItemId returns vehicle ids, so
 * fragments follow vehicles rather than positions.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.database.Cursor;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

class VehiclePagerAdapter extends FragmentPagerAdapter {
    /**
     * The order fixes the indices used in loadFromCursor: 0 id (aliased _id), 1 short name, 2
     * picture, 3 colour, 4 fuel type, 5 vehicle type, 6 odometer.
     */
    public static final String[] vehicleColumns = new String[] { "vehi_id _id", "vehi_short_name", "vehi_picture", "vehi_color", "vehi_fuel_type", "vehi_type", "vehi_odometer" };
    /**
     * -1 means no vehicle is marked; a fragment whose vehicle id matches the mark is dropped once,
     * and the mark is cleared.
     */
    private long selectedVehicleId = -1L;

    private List<VehiclePage> vehicles;

    public VehiclePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void loadFromCursor(Cursor cursor) {
        final boolean hasData = (cursor != null);
        if(vehicles == null) {
            vehicles = new ArrayList<>(hasData ? cursor.getCount() : 0);
        }
        else {
            vehicles.clear();
        }
        if(hasData) {
            // Rewinds so every row is read, no matter where earlier code left the cursor.
            cursor.moveToPosition(-1);
            while(cursor.moveToNext()) {
                // The arguments follow VehiclePage's order, so odometer, vehicle type and fuel
                // type come from columns 6, 5 and 4.
                VehiclePage vehicle =
                        new VehiclePage(
                                cursor.getLong(0), cursor.getString(1), cursor.getBlob(2), cursor.getInt(3),
                                cursor.getFloat(6), cursor.getInt(5), cursor.getInt(4));
                vehicles.add(vehicle);
            }
        }
        // Makes the pager re-read the count and positions, which calls getItemPosition for each
        // fragment it holds.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // With an empty list, any position gives 0.
        return (vehicles.size() == 0 ? 0 : vehicles.get(position).info.id);
    }

    @Override
    public int getItemPosition(Object object) {
        VehicleViewFragment vf = (VehicleViewFragment) object;

        // -2: position none
        if(vf.getVehicleId() != selectedVehicleId)
        {
            // Example: after a reload to vehicles [7, 3], the fragment for vehicle 3 returns 1,
            // and one for vehicle 9 returns -2, so the pager removes it.
            for(int i = 0; i < getCount(); i++)
            {
                if (vf.getVehicleId() == vehicles.get(i).info.id)
                    return i;
            }
            return -2;
        } else
        {
            selectedVehicleId = -1L;
            return -2;
        }
    }

    @Override
    public Fragment getItem(int i) {
        return vehicles.get(i).fragment;
    }

    @Override
    public int getCount() {
        return (vehicles == null ? 0 : vehicles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return vehicles.get(position).info.name;
    }

    public VehiclePage getVehicleAt(int position) {
        VehiclePage result = null;
        // An out-of-range position returns null instead of throwing, for example position 0 on an
        // empty list.
        try {
            result = vehicles.get(position);
        } catch (IndexOutOfBoundsException out_of_bounds) {

        }
        return result;
    }


}
