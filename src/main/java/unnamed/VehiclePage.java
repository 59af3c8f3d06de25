/*
 * Pairs a vehicle's data with the pager fragment created for its id, so the adapter and activity
 * read both from one entry.
 */
package unnamed;

import com.elvedex.android.monicar.core.VehicleInfo;

public class VehiclePage {
    public VehicleInfo info;
    public VehicleViewFragment fragment;

    public VehiclePage(long id, String shortName, byte[] icon, int color, float odometer, int vehicleType, int fuelType) {
        this.info = new VehicleInfo(id, shortName, icon, color, odometer, vehicleType, fuelType);
        this.fragment = VehicleViewFragment.newInstance(id);
    }
}
