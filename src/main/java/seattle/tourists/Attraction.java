package seattle.tourists;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attraction read from the XML. Its details live in a single AttractionInfo, so what is set
 * through getInfoHandle travels with the attraction when it is passed as a Parcelable.
 */
public class Attraction implements Parcelable {

	private AttractionInfo info;
	
	public Attraction(String feature, String name, String addr, String URL, String longi, String lati) {
		info = new AttractionInfo(feature, name, addr, URL, longi, lati);
	}
	
	private Attraction(Parcel in) {
		info = AttractionInfo.CREATOR.createFromParcel(in);
	}
	
	public AttractionInfo getInfoHandle() {
		return info;
	}
	
	/**
	 * The common name, which is what a list row shows.
	 */
	@Override
	public String toString() {
		return info.getAttrName();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		info.writeToParcel(dest, flags);
	}
	
	public static final Parcelable.Creator<Attraction> CREATOR = new Parcelable.Creator<Attraction>() {

		@Override
		public Attraction createFromParcel(Parcel source) {
			return new Attraction(source);
		}

		@Override
		public Attraction[] newArray(int size) {
			return new Attraction[size];
		}
		
	};
}
