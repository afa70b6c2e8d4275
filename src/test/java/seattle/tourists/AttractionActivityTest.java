/*
 * Drives the attraction list under Robolectric. start opens the list screen with a categoryChoice
 * extra, tap clicks a row and captures the intent it would launch, and info unwraps the Attraction
 * carried in that intent's attractionObject extra. The cases cover a category's heading and row
 * names, an out-of-range category giving an empty list, details merged from the ExtraInfo table
 * where a value is not "-1", XML values kept when no row matches, and a round trip through a
 * Parcel. InfoActivityTest reuses tap to build its own launch intents.
 */
package seattle.tourists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttractionActivityTest {

	/**
	 * The int extra selects the category; setup takes the activity through create, start and
	 * resume, so its list is filled before any view is read.
	 */
	static AttractionActivity start(int category) {
		Intent intent = new Intent().putExtra("categoryChoice", category);
		return Robolectric.buildActivity(AttractionActivity.class, intent).setup().get();
	}

	/** Taps row of the category's list and returns the intent that starts InfoActivity. */
	static Intent tap(int category, int row) {
		AttractionActivity activity = start(category);
		((ListView) activity.findViewById(R.id.listView)).performItemClick(null, row, row);
		// Robolectric records started activities instead of launching them, so this returns the
		// intent the click produced, or null if the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	static AttractionInfo info(Intent intent) {
		// A missing extra makes this throw instead of returning null.
		return ((Attraction) intent.getParcelableExtra("attractionObject")).getInfoHandle();
	}

	@Test
	public void showsHeadingAndAttractionsOfCategory() {
		AttractionActivity activity = start(7);
		assertEquals(activity.getString(R.string.SeattleCenter), ((TextView) activity.findViewById(R.id.greeting)).getText().toString());
		ListView list = activity.findViewById(R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		// getView with no recycled view inflates row 1 on its own, so its name can be read without
		// the list being laid out.
		TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.attractionNameItem);
		assertEquals("Museum of Pop Culture (MoPOP)", name.getText().toString());
	}

	@Test
	public void categoryOutsideRangeOpensEmpty() {
		// Index 10 is one past the ten categories the category screen offers, and the list is
		// expected to open with no rows instead of failing.
		assertEquals(0, ((ListView) start(10).findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void tapFillsDetailsFromExtraInfo() {
		Intent intent = tap(5, 0);
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		AttractionInfo info = info(intent);
		assertEquals("Discovery Park", info.getAttrName());
		assertEquals("4 a.m. - 11:30 p.m.", info.getAttrHours());
		assertEquals("Free", info.getAttrFare());
		assertEquals("Seattle's largest park, 534 acres of meadows, forest and beach around the West Point Lighthouse.", info.getAttrSummary());
		// The row's website is "-1", so the XML's stays.
		assertEquals("https://www.seattle.gov/parks", info.getAttrURL());
	}

	@Test
	public void attractionWithoutRowKeepsXmlValues() {
		// Row 2 of category 5 has no ExtraInfo row. Fields the XML supplies stay as parsed, and
		// fields only that table fills stay as empty strings.
		AttractionInfo info = info(tap(5, 2));
		assertEquals("Kerry Park", info.getAttrName());
		assertEquals("211 W Highland Dr", info.getAttrAddress());
		assertEquals("https://www.seattle.gov/parks", info.getAttrURL());
		assertEquals("47.6295", info.getAttrLatitude());
		assertEquals("", info.getAttrHours());
		assertEquals("", info.getAttrSummary());
	}

	@Test
	public void attractionSurvivesParcel() {
		Attraction attraction = tap(3, 0).getParcelableExtra("attractionObject");
		Parcel parcel = Parcel.obtain();
		attraction.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// setDataPosition(0) rewinds the parcel; without it, CREATOR would start reading after the
		// data that was just written.
		Attraction back = Attraction.CREATOR.createFromParcel(parcel);
		assertEquals("Pike Place Market", back.toString());
		assertEquals(attraction.getInfoHandle().getAttrHours(), back.getInfoHandle().getAttrHours());
		assertEquals(attraction.getInfoHandle().getAttrSummary(), back.getInfoHandle().getAttrSummary());
		assertEquals("47.6097", back.getInfoHandle().getAttrLatitude());
	}
}
