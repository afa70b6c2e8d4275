package seattle.tourists;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceInfo {
		
	/**
	 * Returns Configuration's size value for large (also for xlarge), normal or small screens, and
	 * -1 when the size is undefined. Tests run from largest down because each one uses >=.
	 */
	public static int getSizeInfo(Context context) {
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			return Configuration.SCREENLAYOUT_SIZE_LARGE;
		}
		else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			return Configuration.SCREENLAYOUT_SIZE_NORMAL;
		}
		else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_SMALL) {
			return Configuration.SCREENLAYOUT_SIZE_SMALL;
		}
		else {
			return -1;
		}
	}
		
}
