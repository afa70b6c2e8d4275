/*
 * Launches the activity that the manifest marks as the launcher and prints its visible screen as
 * indented text. print walks the view tree depth-first: a text view prints its text, an image view
 * the resource name of its drawable, an adapter view each row inflated from its adapter under a
 * "row i:" label, and any other group its children at the same indent. A view that is not VISIBLE
 * is skipped together with its children.
 */
package seattle.tourists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part of starting the app: finds the manifest's launcher activity, starts it
 * under Robolectric and prints what its screen shows. Run it with mvn -B -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent names the launcher activity's class; asSubclass throws if that class
		// is not an Activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		print(activity.getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(indent + ((TextView) view).getText());
		}
		else if (view instanceof ImageView) {
			// The drawable is expected to come from a resource id, and getResourceEntryName turns
			// that id into a bare name such as banner.
			System.out.println(indent + "[image " + view.getResources().getResourceEntryName(
					org.robolectric.Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) + "]");
		}
		else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "row " + i + ":");
				// Each row is inflated fresh, with no view to reuse, and the indent grows by two
				// spaces for each level of nested list.
				print(list.getAdapter().getView(i, null, list), indent + "  ");
			}
		}
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
