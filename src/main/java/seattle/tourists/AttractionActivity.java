/*
 * Shows the attractions of one category in a list and opens a detail screen for a tapped entry.
 * onCreate reads the category number from the launching intent, sets the heading, parses the
 * matching raw XML resource into attractionList through AttractionParser, and binds that list to
 * an AttractionAdapter. onItemClick looks up the tapped attraction's name in the ExtraInfo table,
 * copies the values it finds into the attraction's info object, and starts InfoActivity with the
 * attraction. The adapter and the click handler index the same attractionList, so their positions
 * agree.
 */
package seattle.tourists;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class AttractionActivity extends Activity implements AdapterView.OnItemClickListener  {
	
	private ListView listView;
	private TextView message;
	private List<Attraction> attractionList;
	/**
	 * Category number taken from the extra categoryChoice; it stays 0 when the intent has no
	 * extras, and initializeList still runs with that 0.
	 */
	private int categoryChoice;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cat_att_listview);
		// Get instances of UI components
		message = (TextView) findViewById(R.id.greeting);
		// DeviceInfo's large also covers xlarge screens. Normal screens keep the layout's text size.
		if(DeviceInfo.getSizeInfo(this) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			message.setTextSize(20);
		}
		else if(DeviceInfo.getSizeInfo(this) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			message.setTextSize(14);
		}
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// This is the list position tapped in CategoryActivity, compared below against the
			// SeattleFun category constants.
			categoryChoice = extras.getInt("categoryChoice");
			setCategoryMessage(categoryChoice);
		}
		// Instantiate the attraction list
		listView = (ListView) findViewById(R.id.listView);
		// Starts empty so the list is never null; initializeList replaces it with the parsed list,
		// or leaves it empty.
		attractionList = new ArrayList<Attraction>();
		// Read in the appropriate XML file
		initializeList(categoryChoice);
		// Instantiate and set the array adapter for the list view
		AttractionAdapter attAdapter = new AttractionAdapter(this, R.layout.list_item2, attractionList); 
		// The adapter above is built only after initializeList, because that method swaps in a new
		// list object; an adapter made earlier would keep the empty list.
		listView.setAdapter(attAdapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes attractionList directly, the same list the adapter draws its rows from.
		Attraction att = attractionList.get(position);
		AttractionInfo info = att.getInfoHandle();
		// Query the database to complete the information to be displayed
		DatabaseHelper dbh = new DatabaseHelper(this);
		SQLiteDatabase db = null;
		// createDatabase runs before openDatabase; if opening throws SQLException, db stays null
		// and the query is skipped, so the info keeps the values it already had.
		dbh.createDatabase();
		try {
			db = dbh.openDatabase();
		}
		catch(SQLException e) {
			System.out.println("cannot open database");
		}
		Cursor cur = null;
		if(db != null) {
			// The column order here fixes the index mapping in the loop below; note that latitude
			// (4) comes before longitude (5).
			cur = db.query("ExtraInfo", new String[]{"hours", "fare", 
					"website", "summary", "latitude", "longitude"}, 
					"commonName = ?", 
					new String[]{info.getAttrName()}, null, null, null);
		}
		// moveToFirst is false when no row matches, and then nothing is copied; with several
		// matches only the first row is used.
		if(cur != null && cur.moveToFirst()) {
			for(int i=0; i<cur.getColumnCount(); i++) {
				// For each column, get value as a string
				String colValue = cur.getString(i);
				// A stored -1 marks a missing value, so that field keeps its earlier value.
				if(colValue.equals("-1")) {
					// Value was not found
				}
				else {
					// Set the correct aspect of the info
					if(i == 0) {
						info.setAttrHours(colValue);
					}
					else if(i == 1) {
						info.setAttrFare(colValue);
					}
					else if(i == 2) {
						info.setAttrURL(colValue);
					}
					else if(i == 3) {
						info.setAttrSummary(colValue);
					}
					else if(i == 4) {
						info.setAttrLatitude(colValue);
					}
					else if(i == 5) {
						info.setAttrLongitude(colValue);
					}	
				}
			}
		}
		// Close the database resources to prevent leaks
		dbh.close();
		if(cur != null) {
			cur.close();
		}
		if(db != null) {
			db.close();
		}
		// Start the InfoActivity
		Intent intent = new Intent(this, InfoActivity.class);
		// att carries the info object filled in above, under the key attractionObject.
		intent.putExtra("attractionObject", att);
		startActivity(intent);
	}
	
	/**
	 * Maps the category number to one raw XML resource; a number matching no constant leaves in
	 * null, so nothing is parsed and attractionList stays empty.
	 */
	private void initializeList(int category) {
		InputStream in = null;
		if(category == SeattleFun.CATEGORY_BEACH) {
			in = this.getResources().openRawResource(R.raw.sft_beach);
		}
		else if(category == SeattleFun.CATEGORY_FUNKIDS) {
			in = this.getResources().openRawResource(R.raw.sft_funforkids);
		}
		else if(category == SeattleFun.CATEGORY_GARDENS) {
			in = this.getResources().openRawResource(R.raw.sft_gardens);
		}
		else if(category == SeattleFun.CATEGORY_GENERAL) {
			in = this.getResources().openRawResource(R.raw.sft_genatt);
		}
		else if(category == SeattleFun.CATEGORY_MUSEUMGALLERY) {
			in = this.getResources().openRawResource(R.raw.sft_musegall);
		}
		else if(category == SeattleFun.CATEGORY_PARKS) {
			in = this.getResources().openRawResource(R.raw.sft_parks);
		}
		else if(category == SeattleFun.CATEGORY_POOLS) {
			in = this.getResources().openRawResource(R.raw.sft_pools);
		}
		else if(category == SeattleFun.CATEGORY_SEATTLECENTER) {
			in = this.getResources().openRawResource(R.raw.sft_seattlecenter);
		}
		else if(category == SeattleFun.CATEGORY_HOSPITALS) {
			in = this.getResources().openRawResource(R.raw.sft_hospitals);
		}
		else if(category == SeattleFun.CATEGORY_PRECINCTS) {
			in = this.getResources().openRawResource(R.raw.sft_precincts);
		}
		
		AttractionParser parser = new AttractionParser();
		if(in != null) {
			try {
				// The parser closes the stream itself; on an XML or I/O error attractionList keeps
				// its earlier empty list.
				attractionList = parser.parse(in);
			}
			catch(XmlPullParserException | IOException e) {
				
			}
		}
	}
	
	/**
	 * An unmatched category number leaves the heading's layout text in place.
	 */
	private void setCategoryMessage(int category) {
		if(category == SeattleFun.CATEGORY_BEACH) {
			message.setText(R.string.Beach);
		}
		else if(category == SeattleFun.CATEGORY_FUNKIDS) {
			message.setText(R.string.FunForKids);
		}
		else if(category == SeattleFun.CATEGORY_GARDENS) {
			message.setText(R.string.Gardens);
		}
		else if(category == SeattleFun.CATEGORY_GENERAL) {
			message.setText(R.string.GeneralAttractions);
		}
		else if(category == SeattleFun.CATEGORY_MUSEUMGALLERY) {
			message.setText(R.string.MuseumsAndGalleries);
		}
		else if(category == SeattleFun.CATEGORY_PARKS) {
			message.setText(R.string.Parks);
		}
		else if(category == SeattleFun.CATEGORY_POOLS) {
			message.setText(R.string.Pools);
		}
		else if(category == SeattleFun.CATEGORY_SEATTLECENTER) {
			message.setText(R.string.SeattleCenter);
		}
		else if(category == SeattleFun.CATEGORY_HOSPITALS) {
			message.setText(R.string.Hospitals);
		}
		else if(category == SeattleFun.CATEGORY_PRECINCTS) {
			message.setText(R.string.PolicePrecincts);
		}
	}

}
