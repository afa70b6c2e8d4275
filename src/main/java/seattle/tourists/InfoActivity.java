package seattle.tourists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the details of one attraction, received as the Parcelable extra "attractionObject", and
 * opens map directions from the device's GPS position.
 */
public class InfoActivity extends Activity implements View.OnClickListener 
{
	private ImageView iv_sample;
	private TextView tv_title;
	private TextView tv_address;
	private TextView tv_hours;
	private TextView tv_fare;
	private TextView tv_URL;
	private TextView tv_summary;
	private Button directionButton;
	private Attraction attraction;
	double lon, lat;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_layout);
	
		// Receive the attraction object from the Intent that started this Activity.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			attraction = (Attraction) extras.getParcelable("attractionObject");
		
		tv_title = (TextView) findViewById(R.id.infoTitle);
		tv_address = (TextView) findViewById(R.id.infoAddress);
		tv_hours = (TextView) findViewById(R.id.infoHours);
		tv_fare = (TextView) findViewById(R.id.infoFare);
		tv_URL = (TextView) findViewById(R.id.infoURL);
		tv_summary = (TextView) findViewById(R.id.infoSummary);
		
		// Package the TextViews in an ArrayList and set content of each field
		// see method customizeView()
		ArrayList<TextView> views = new ArrayList<TextView>();
		// Keep this order in step with infoValues below, since customizeView pairs each view with
		// the value at the same index. Index 0 must stay the title for resizeForTablet.
		views.add(tv_title);
		views.add(tv_address);
		views.add(tv_hours);
		views.add(tv_fare);
		views.add(tv_summary);
		
		AttractionInfo info = attraction.getInfoHandle();
		ArrayList<String> infoValues = new ArrayList<String>();
		infoValues.add(info.getAttrName());
		infoValues.add(info.getAttrAddress());
		infoValues.add(info.getAttrHours());
		infoValues.add(info.getAttrFare());
		infoValues.add(activateNewlines(info.getAttrSummary()));
		
		// Personalize the view based on whether or not data exist
		customizeView(views, infoValues);
		
		// Boost title text size
		tv_title.setTextSize(18);
		
		// Personalize URL: <<Website >> if URL exists and text should be visible
		String URL = info.getAttrURL();
		if (!URL.equals(""))
		{
			String link = "<a href='" + URL + "'> Visit the website</a>";
			tv_URL.setText(Html.fromHtml(link));
			// Without LinkMovementMethod the anchor is drawn but tapping it does nothing.
			tv_URL.setMovementMethod(LinkMovementMethod.getInstance());
			tv_URL.setLinkTextColor(Color.YELLOW);
		}
		
		directionButton = (Button) findViewById(R.id.infoDirections);
		directionButton.setOnClickListener(this);
		
		// Get a handle on the GPS and retrieve the current location
		setupGPS();
		
		int sizeType = DeviceInfo.getSizeInfo(this);
		
		// Runs after the size-18 title setting, so large screens end up with 32 for the title
		// instead.
		if (sizeType == Configuration.SCREENLAYOUT_SIZE_LARGE)
			resizeForTablet(views);
	}
	
	private void resizeForTablet(ArrayList<TextView> views)
	{
		for (int i = 0; i < views.size(); i++)
		{
			if (i == 0)
				views.get(i).setTextSize(32);
			else
				views.get(i).setTextSize(24);
		}
		
		tv_URL.setTextSize(24);
		directionButton.setTextSize(24);
	}
	
	/* Request GPS updates and take the last known GPS location if there is one */
	private void setupGPS()
	{	
		// Get a reference to the Location Manager and request updates
		LocationManager locManager = (LocationManager) 
				getSystemService(Context.LOCATION_SERVICE);
		// Updates are asked for no more often than every 1000 ms and 500 metres of movement.
		locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 500, listener);
		
		// Use the last known GPS location if available
		Location location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		
		// With no earlier GPS fix, lon and lat stay at 0.0 until the listener gets one.
		if (location != null)
		{
			lon = location.getLongitude();
			lat = location.getLatitude();
		}
	}
	
	// Stop the GPS updates that setupGPS asked for once the page is left
	@Override
	protected void onDestroy()
	{
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
		super.onDestroy();
	}
	
	private final LocationListener listener = new LocationListener() 
	{
		// If location changes, update private variables with current location 	
		public void onLocationChanged(Location location) 
		{
			updateWithNewLocation(location);
		}

		// If provider is disabled, the last known location is kept
		public void onProviderDisabled(String provider) 
		{
			// Passing null leaves lon and lat at their last values.
			updateWithNewLocation(null);	
		}

		public void onProviderEnabled(String provider) 
		{
			// Do nothing
			
		}

		public void onStatusChanged(String provider, int status, Bundle extras) 
		{
			// Do nothing
			
		}
	};
	
	private void updateWithNewLocation(Location location) 
	{
		// If location is not null, update lon and lat
		if (location != null)
		{
			lon = location.getLongitude();
			lat = location.getLatitude();
		}
	}
		
	/* Populate the attraction info page with detailed information */
	private void customizeView(ArrayList<TextView> views, ArrayList<String> infoVal)
	{
		String text = "";
		
		for (int i = 0; i < views.size(); i++)
		{
			text = infoVal.get(i);
				
			// An empty value hides the view with GONE, so it takes no space instead of leaving a
			// blank gap.
			if (!text.equals(""))
				views.get(i).setText(text);
			else
				views.get(i).setVisibility(View.GONE);
		}
	}
	
	// Checks to see if a String object contains a literal "\n" and converts it into a newline character
	private String activateNewlines(String summary)
	{
		String temp = summary;
		
		if (summary.contains("\\n"))
			temp = temp.replaceAll("\\\\n", "\\\n");
		
		return temp;
	}
	
	// Retrieve directions between user's location and attraction
	private void getDirections()
	{
		AttractionInfo info = attraction.getInfoHandle();
		String name = info.getAttrName();
		String locName = removeParentheses(name);
		
		// For example, "geo:47.6,-122.3?q=47.62,-122.35 (Space Needle)". The name is the map label
		// inside parentheses, so its own parentheses are removed first.
		String directionURL = "geo:" + lat + "," + lon + "?q=" + info.getAttrLatitude() + ","
				+ info.getAttrLongitude() + " (" + locName + ")";
		
		// Create an intent with destination and current location
		Intent directionIntent = new Intent(android.content.Intent.ACTION_VIEW, 
				Uri.parse(directionURL));
		// Constrain the classes that are running it
		directionIntent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		// Launch the intent
		startActivity(directionIntent);
	}
	
	// Helper method to remove parenthesis on names like "Zoka Coffee (4th timetable)"
	// and to replace an ampersand with " and"
	private String removeParentheses(String name)
	{
		int openIndex = name.indexOf("(");
		int closeIndex = name.indexOf(")");
		int ampIndex = name.indexOf("&");
		
		String temp = name;
		
		// "Zoka Coffee (4th timetable)" becomes "Zoka Coffee 4th timetable". The ampersand is only
		// replaced when there is no "(" followed by ")", and only its first occurrence.
		if (openIndex != -1 && closeIndex > openIndex)
		{
			temp = temp.substring(0, openIndex) + temp.substring(openIndex + 1, closeIndex);
			name = temp;
		}
		else if (ampIndex != -1)
		{
			temp = temp.substring(0, ampIndex) + " and" 
					+ temp.substring(ampIndex+1);
			name = temp;
		}
		
		return name;
	}
	
	@Override
	public void onClick(View v) 
	{
		// If user clicked on the "Get Directions" button
		if (v == directionButton)
			getDirections();
		
	}
}
