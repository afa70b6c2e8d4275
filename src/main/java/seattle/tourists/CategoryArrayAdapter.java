/*
 * Builds each category row from an inflated list_item layout, showing the category name and an
 * icon chosen by row position, and enlarging the text on large screens. getItem reads the same
 * list object passed to the superclass, so positions line up with the superclass's count.
 */
package seattle.tourists;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryArrayAdapter extends ArrayAdapter<Category> {
	
	private static final String tag = "CategoryArrayAdapter";
	private List<Category> categories = new ArrayList<Category>();
	/**
	 * These view fields are overwritten on every getView call and point only at the row bound
	 * last.
	 */
	private ImageView categoryIcon;
	private TextView categoryName;
	private Context context;
	
	public CategoryArrayAdapter(Context context, int textViewResourceId, List<Category> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		categories = objects;
	}
	
	@Override
	public Category getItem(int index) {
		return this.categories.get(index);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Rows always come from list_item, whatever resource id the constructor received.
		if(row == null) {
			Log.d(tag, "Starting XML Row Inflation...");
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_item, parent, false);
			Log.d(tag, "Successfully completed XML Row Inflation!");
		}
		Category category = getItem(position);
		categoryIcon = (ImageView) row.findViewById(R.id.categoryIcon);
		categoryName = (TextView) row.findViewById(R.id.categoryName);
		categoryName.setText(category.toString());
		// The icon follows position, not the Category object, so reordering the list without the
		// constants changes which icon a category gets.
		int rscID = getCategoryIcon(position);
		categoryIcon.setImageResource(rscID);
		// This is the same test DeviceInfo uses to return SCREENLAYOUT_SIZE_LARGE.
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			categoryName.setTextSize(24);
		}
		return row;
	}
	
	/**
	 * Maps a row position to a drawable through the SeattleFun category constants; a position
	 * matching none returns -1.
	 */
	private int getCategoryIcon(int position) {
		int rscID = -1;
		if(position == SeattleFun.CATEGORY_BEACH) {
			rscID = R.drawable.beach_cc0;
		}
		else if(position == SeattleFun.CATEGORY_FUNKIDS) {
			rscID = R.drawable.kids_cc0;
		}
		else if(position == SeattleFun.CATEGORY_GARDENS) {
			rscID = R.drawable.garden_cc0;
		}
		else if(position == SeattleFun.CATEGORY_GENERAL) {
			rscID = R.drawable.flag_cc0;
		}
		else if(position == SeattleFun.CATEGORY_MUSEUMGALLERY) {
			rscID = R.drawable.art_cc0;
		}
		else if(position == SeattleFun.CATEGORY_PARKS) {
			rscID = R.drawable.trail_public;
		}
		else if(position == SeattleFun.CATEGORY_POOLS) {
			rscID = R.drawable.swim_cc0;
		}
		else if(position == SeattleFun.CATEGORY_SEATTLECENTER) {
			rscID = R.drawable.needle;
		}
		else if(position == SeattleFun.CATEGORY_HOSPITALS) {
			rscID = R.drawable.hospital_public;
		}
		else if(position == SeattleFun.CATEGORY_PRECINCTS) {
			rscID = R.drawable.police_cc0;
		}
		return rscID;
	}
}
