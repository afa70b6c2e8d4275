/*
 * Shows the fixed list of categories with a banner and heading, and opens AttractionActivity for a
 * tapped category. onCreate fills the list before building the CategoryArrayAdapter over it, then
 * sets the heading and banner. The tapped position is sent as the category number, so the order in
 * initCategories must match the SeattleFun constants that AttractionActivity and
 * CategoryArrayAdapter compare against.
 */
package seattle.tourists;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	
	private ListView listView;
	private TextView greetingTV;
	private ImageView banner;
	private List<Category> categories = new ArrayList<Category>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cat_att_listview);
		
		// Get the categories for the ListView
		initCategories();
		// Instantiate and set the array adapter for the list view
		CategoryArrayAdapter adapter = new CategoryArrayAdapter(getApplicationContext(), R.layout.cat_att_listview, 	categories); 
		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		greetingTV = (TextView) findViewById(R.id.greeting);
		greetingTV.setText(R.string.categoryGreeting);
		banner = (ImageView) findViewById(R.id.banner);
		banner.setImageResource(R.drawable.banner);
		// Tapping the banner shows its credit text through onClick.
		banner.setOnClickListener(this);
		
		
		
		// Large also covers xlarge screens. Normal screens keep the layout's text size.
		if(DeviceInfo.getSizeInfo(this) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			greetingTV.setTextSize(20);
		}
		// A separate if rather than else if, but getSizeInfo returns one value, so at most one of
		// the two sizes applies.
		if(DeviceInfo.getSizeInfo(this) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			greetingTV.setTextSize(14);
		}
	}
	
	/**
	 * Position in this list is the category number; for example index 4, Museums and Galleries,
	 * must equal SeattleFun.CATEGORY_MUSEUMGALLERY.
	 */
	private void initCategories() {	
		this.categories.add(new Category("Beaches"));
		this.categories.add(new Category("Fun For Kids"));
		this.categories.add(new Category("Gardens"));
		this.categories.add(new Category("General Attractions"));
		this.categories.add(new Category("Museums and Galleries"));
		this.categories.add(new Category("Parks"));
		this.categories.add(new Category("Pools"));
		this.categories.add(new Category("Seattle Center"));
		this.categories.add(new Category("Hospitals"));
		this.categories.add(new Category("Police Precincts"));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, AttractionActivity.class);
		// position is zero-based, matching the index in categories.
		intent.putExtra("categoryChoice", position);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		if (v == banner)  {
			String text = "Derivative Image\nCourtesy: Seattle Municipal Archives, Item 108537";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(this, text, duration);
			toast.show();
		}
	}
}
