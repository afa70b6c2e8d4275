/*
 * Integer codes 0 through 9 name the ten attraction categories, as plain constants with no
 * behavior.
 */
package seattle.tourists;

public class SeattleFun 
{
	/* Static constants for attraction categories */
	public static final int CATEGORY_BEACH = 0;
	public static final int CATEGORY_FUNKIDS = 1;
	public static final int CATEGORY_GARDENS = 2;
	public static final int CATEGORY_GENERAL = 3;
	public static final int CATEGORY_MUSEUMGALLERY = 4;
	public static final int CATEGORY_PARKS = 5;
	public static final int CATEGORY_POOLS = 6;
	public static final int CATEGORY_SEATTLECENTER = 7;
	public static final int CATEGORY_HOSPITALS = 8;
	/**
	 * The codes are distinct and run consecutively from zero, so another category would take 10 to
	 * keep that run.
	 */
	public static final int CATEGORY_PRECINCTS = 9;
}
