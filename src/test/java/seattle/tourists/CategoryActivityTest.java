/*
 * Builds the category screen under Robolectric and checks its greeting, its banner, ten rows in a
 * fixed order with matching icons, text sizes chosen by screen-size qualifiers, the credit shown
 * when the banner is tapped, and the intent a row tap starts. NAMES and ICONS are parallel arrays,
 * so index i of each must match row i of the list.
 */
package seattle.tourists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	/**
	 * Order matters: a row's position is the number passed on as categoryChoice, so 3 is General
	 * Attractions, 5 is Parks and 7 is Seattle Center in the other tests.
	 */
	private static final String[] NAMES = {"Beaches", "Fun For Kids", "Gardens", "General Attractions",
			"Museums and Galleries", "Parks", "Pools", "Seattle Center", "Hospitals", "Police Precincts"};
	private static final int[] ICONS = {R.drawable.beach_cc0, R.drawable.kids_cc0, R.drawable.garden_cc0,
			R.drawable.flag_cc0, R.drawable.art_cc0, R.drawable.trail_public, R.drawable.swim_cc0,
			R.drawable.needle, R.drawable.hospital_public, R.drawable.police_cc0};

	private CategoryActivity start() {
		return Robolectric.buildActivity(CategoryActivity.class).setup().get();
	}

	private View row(CategoryActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView);
		// Inflates a fresh row for the position instead of reading one from the laid-out list, so
		// rows off the screen can be checked too.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void showsGreetingAndTenCategoriesWithIcons() {
		CategoryActivity activity = start();
		TextView greeting = activity.findViewById(R.id.greeting);
		assertEquals(activity.getString(R.string.categoryGreeting), greeting.getText().toString());
		ImageView banner = activity.findViewById(R.id.banner);
		// getCreatedFromResId recovers the resource id the drawable was loaded from, because a
		// Drawable cannot be compared with an id directly.
		assertEquals(R.drawable.banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
		ListView list = activity.findViewById(R.id.listView);
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			View row = row(activity, i);
			assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.categoryName)).getText().toString());
			ImageView icon = row.findViewById(R.id.categoryIcon);
			assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenGrowsGreetingAndNames() {
		CategoryActivity activity = start();
		// getTextSize returns pixels, so 20 and 24 are the pixel sizes at the density the runner
		// uses under the large qualifier.
		assertEquals(20f, ((TextView) activity.findViewById(R.id.greeting)).getTextSize(), 0.01);
		assertEquals(24f, ((TextView) row(activity, 0).findViewById(R.id.categoryName)).getTextSize(), 0.01);
	}

	@Test
	@Config(qualifiers = "small")
	public void smallScreenShrinksGreeting() {
		// Under the small qualifier the greeting drops to 14 pixels, against 20 on a large screen.
		assertEquals(14f, ((TextView) start().findViewById(R.id.greeting)).getTextSize(), 0.01);
	}

	@Test
	public void bannerTapShowsImageCredit() {
		start().findViewById(R.id.banner).performClick();
		assertEquals("Derivative Image\nCourtesy: Seattle Municipal Archives, Item 108537", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void rowTapStartsAttractionsOfThatCategory() {
		CategoryActivity activity = start();
		ListView list = activity.findViewById(R.id.listView);
		// performItemClick passes 7 as both the position and the id, and the started intent should
		// carry that position as categoryChoice.
		list.performItemClick(null, 7, 7);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AttractionActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra("categoryChoice", -1));
	}
}
