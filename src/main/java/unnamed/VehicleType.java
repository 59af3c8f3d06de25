/*
 * Maps stored integer codes 0 to 3 to vehicle types, and each type to an icon.
 */
package unnamed;

public enum VehicleType {
    CAR(0),
    MOTO_SCOOTER(1),
    FOURxFOUR_SUV(2),
    CAMPING_CAR(3);

    private int code;

    private VehicleType(int i) {
        this.code = i;
    }

    public int getIconRes() {
        switch (this.code) {
            case 0:
                return DrawableIds2.ic_vehicle_type_0;
            case 1:
                return DrawableIds2.ic_vehicle_type_1;
            case 2:
                return DrawableIds2.ic_vehicle_type_2;
            case 3:
                return DrawableIds2.ic_vehicle_type_3;
            default:
                return DrawableIds2.ic_vehicle_type_0;
        }
    }

    /**
     * An unknown code, for example 7, falls back to CAR instead of null; getIconRes likewise falls
     * back to ic_vehicle_type_0.
     */
    public static VehicleType fromCode(int i) {
        for (VehicleType vehicleType : values()) {
            if (vehicleType.code == i) {
                return vehicleType;
            }
        }
        return CAR;
    }
}
