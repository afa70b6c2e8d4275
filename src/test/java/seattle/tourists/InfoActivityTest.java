/*
 * Opens the detail screen with intents that AttractionActivityTest.tap produces, so each case runs
 * the whole path from a list tap to the detail page. It checks the fields shown, that empty ones
 * are hidden, larger text on large screens, the maps intent built from the device fix and the
 * attraction's position, and that one location listener is registered while the page is live and
 * none remains after it is destroyed.
 */
package seattle.tourists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	private InfoActivity start(int category, int row) {
		// tap first builds and clicks a separate list activity; the intent it captures, carrying
		// the attraction extra, becomes this activity's launch intent.
		return Robolectric.buildActivity(InfoActivity.class, AttractionActivityTest.tap(category, row)).setup().get();
	}

	private String text(InfoActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsDetailsWithLineBreaksAndWebsite() {
		InfoActivity activity = start(3, 0);
		assertEquals("Pike Place Market", text(activity, R.id.infoTitle));
		assertEquals("85 Pike St", text(activity, R.id.infoAddress));
		assertEquals("9 a.m. - 6 p.m. daily", text(activity, R.id.infoHours));
		assertEquals("Free", text(activity, R.id.infoFare));
		assertEquals("One of the oldest continually running public farmers' markets in the country, open since 1907."
				+ "\nWatch the fishmongers throw fish at the main arcade.", text(activity, R.id.infoSummary));
		assertEquals("Visit the website", text(activity, R.id.infoURL));
	}

	@Test
	public void hidesEmptyFields() {
		// Category 5 row 2 has no ExtraInfo row, so hours and summary are empty and their views
		// are GONE, while the address from the XML stays visible.
		InfoActivity activity = start(5, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.infoHours).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.infoSummary).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.infoAddress).getVisibility());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenGrowsTexts() {
		InfoActivity activity = start(3, 0);
		assertEquals(32f, ((TextView) activity.findViewById(R.id.infoTitle)).getTextSize(), 0.01);
		assertEquals(24f, ((TextView) activity.findViewById(R.id.infoSummary)).getTextSize(), 0.01);
	}

	private Intent directions(InfoActivity activity) {
		// Clicking the directions view starts an activity, and the captured intent's data is the
		// geo URI checked by the callers.
		activity.findViewById(R.id.infoDirections).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void directionsOpenMapsFromGpsFix() {
		// Before any fix the device's position is 0.0, and a name's "&" becomes " and".
		assertEquals("geo:0.0,0.0?q=47.6275,-122.3366 (Museum of History  and Industry)", directions(start(4, 1)).getDataString());
		// A name with only one bracket keeps it.
		Attraction open = new Attraction("Parks", "Volunteer Park (Capitol Hill", "1247 15th Ave E", "", "-122.315", "47.63");
		// The attraction is built directly instead of through tap, so no XML or ExtraInfo lookup
		// is involved. The constructor takes longitude before latitude, which is why the URI lists
		// 47.63 first and -122.315 second.
		InfoActivity one = Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("attractionObject", open)).setup().get();
		assertEquals("geo:0.0,0.0?q=47.63,-122.315 (Volunteer Park (Capitol Hill)", directions(one).getDataString());
		InfoActivity activity = start(7, 1);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(47.6);
		fix.setLongitude(-122.3);
		// simulateLocation hands the fix to registered GPS listeners; idling the main looper runs
		// any posted callback, so the page holds the fix before the click.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		Intent maps = directions(activity);
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		// The fix's 47.6,-122.3 replaces 0.0,0.0 as the start point, and the name's matched pair
		// of brackets is dropped.
		assertEquals("geo:47.6,-122.3?q=47.6215,-122.3481 (Museum of Pop Culture MoPOP)", maps.getDataString());
	}

	@Test
	public void leavingPageStopsGpsUpdates() {
		ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class, AttractionActivityTest.tap(3, 0)).setup();
		LocationManager locations = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
		// After setup exactly one location listener is registered.
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
		// Pausing, stopping and destroying in that order is how leaving the page runs; afterwards
		// no listener remains, so updates end once the page is gone.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
	}
}
