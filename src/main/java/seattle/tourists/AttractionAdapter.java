/*
 * Turns each Attraction into a list row showing its toString text, reusing recycled rows and
 * enlarging the text and margins on large screens.
 */
package seattle.tourists;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AttractionAdapter extends ArrayAdapter<Attraction> {

	private static final String tag = "AttractionAdapter";
	/**
	 * Holds the same list passed to the superclass, so getItem and the superclass's count refer to
	 * one list.
	 */
	private List<Attraction> attractions = new ArrayList<Attraction>();
	private TextView itemName;
	private Context context;
	
	public AttractionAdapter(Context context, int textViewResourceId, List<Attraction> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		attractions = objects;
	}
	
	@Override
	public Attraction getItem(int index) {
		return this.attractions.get(index);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A new row is inflated only when the ListView offers none to recycle; otherwise the old
		// row's views are overwritten.
		if(row == null) {
			Log.d(tag, "Starting XML Row Inflation...");
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_item2, parent, false);
			Log.d(tag, "Successfully completed XML Row Inflation!");
		}
		Attraction attraction = getItem(position);
		itemName = (TextView) row.findViewById(R.id.attractionNameItem);
		itemName.setText(attraction.toString());
		// 16 sp is the default; on large screens it becomes 24 sp, with margins of 5, 20, 0 and 20
		// pixels (left, top, right, bottom).
		itemName.setTextSize(16);
		if(DeviceInfo.getSizeInfo(context) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			itemName.setTextSize(24);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 20, 0, 20);
			itemName.setLayoutParams(lp);
		}
		return row;
	}
}
