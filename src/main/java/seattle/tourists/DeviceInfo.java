package seattle.tourists;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceInfo {
		
	/**
	 * Returns 3 for large or xlarge screens, 2 for normal, 1 for small, and -1 when the size is
	 * undefined. Tests run from largest down because each one uses >=.
	 */
	public static int getSizeInfo(Context context) {
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			return 3;
		}
		else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			return 2;
		}
		else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_SMALL) {
			return 1;
		}
		else {
			return -1;
		}
	}
		
}
