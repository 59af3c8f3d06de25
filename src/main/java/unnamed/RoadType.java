/*
 * Maps stored integer codes 0 to 7 to road types, and each type to an icon. The codes combine like
 * bits; for example, CITY_HIGHWAY 5 is CITY 1 plus HIGHWAY 4.
 */
package unnamed;

public enum RoadType {
    NONE(0),
    CITY(1),
    COUNTRY(2),
    CITY_COUNTRY(3),
    HIGHWAY(4),
    CITY_HIGHWAY(5),
    COUNTRY_HIGHWAY(6),
    ALL(7);

    private int code;

    private RoadType(int i) {
        this.code = i;
    }

    /**
     * NONE, with code 0, falls to the default branch and gets ic_roads_0.
     */
    public int getIconRes() {
        switch (this.code) {
            case 1:
                return DrawableIds2.ic_roads_1;
            case 2:
                return DrawableIds2.ic_roads_2;
            case 3:
                return DrawableIds2.ic_roads_3;
            case 4:
                return DrawableIds2.ic_roads_4;
            case 5:
                return DrawableIds2.ic_roads_5;
            case 6:
                return DrawableIds2.ic_roads_6;
            case 7:
                return DrawableIds2.ic_roads_7;
            default:
                return DrawableIds2.ic_roads_0;
        }
    }

    /**
     * A linear search over values(); an unknown code such as 9 returns NONE rather than null.
     */
    public static RoadType fromCode(int i) {
        for (RoadType roadType : values()) {
            if (roadType.code == i) {
                return roadType;
            }
        }
        return NONE;
    }
}
