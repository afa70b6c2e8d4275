/*
 * Holds one attraction's details as strings and lets them pass between activities as a Parcel. The
 * six-argument constructor stores the parser-supplied fields and turns any null into an empty
 * string, while hours, fare and summary start empty and are filled later through setters; the
 * no-argument constructor leaves every field null. writeToParcel and the private Parcel
 * constructor must handle the nine fields in the same order, and CREATOR is what Android uses to
 * rebuild an instance.
 */
package seattle.tourists;

import android.os.Parcel;
import android.os.Parcelable;

public class AttractionInfo implements Parcelable {

	private String cityFeature= null, commonName = null;
	private String address=null, hours, fare, summary, siteURL=null;
	private String longitude=null, latitude=null;
	
	public AttractionInfo() {}
	
	public AttractionInfo(String feature, String name, String addr, String URL, String longi, String lati) {
		this.cityFeature = feature;
		this.commonName = name;
		this.address = addr;
		this.siteURL = URL;
		this.longitude = longi;
		this.latitude = lati;
		
		if (cityFeature==null)
			cityFeature = "";
		if (commonName==null)
			commonName = "";
		if (address==null)
			address = "";
		if (siteURL==null)
			siteURL = "";
		if (longitude==null)
			longitude = "";
		if (latitude==null)
			latitude = "";
		
		hours = "";
		fare = "";
		summary = "";
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
	 * every later field.
	 */
	private AttractionInfo(Parcel in) {
		cityFeature = in.readString();
		commonName = in.readString();
		address = in.readString();
		siteURL = in.readString();
		longitude = in.readString();
		latitude = in.readString();
		hours = in.readString();
		fare = in.readString();
		summary = in.readString();
	}	
	
	// Getter methods
	public String getCityFeature() {
		return cityFeature; 
	}
	
	public String getAttrName() {
		return commonName;
	}
	
	public String getAttrAddress() {
		return address;
	}
	
	public String getAttrHours() {
		return hours;
	}
	
	public String getAttrURL() {
		return siteURL;
	}
	
	public String getAttrSummary() {
		return summary;
	}
	
	public String getAttrLongitude() {
		return longitude;
	}
	
	public String getAttrLatitude() {
		return latitude;
	}
	public String getAttrFare() {
		return fare;
	}
	
	// Setter methods
	public void setCityFeature(String feature) {
		cityFeature = feature;
	}
	
	public void setAttrName(String name) {
		commonName = name;
	}
	
	public void setAttrAddress(String addr) {
		address = addr;
	}
	
	public void setAttrHours(String hrs) {
		hours = hrs;
	}
	
	public void setAttrURL(String URL) {
		siteURL = URL;
	}
	
	public void setAttrSummary(String brief) {
		summary = brief;
	}
	
	public void setAttrLongitude(String longi) {
		longitude = longi;
	}
	
	public void setAttrLatitude(String lati) {
		latitude = lati;
	}
	
	public void setAttrFare(String price) {
		fare = price;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityFeature);
		dest.writeString(commonName);
		dest.writeString(address);
		dest.writeString(siteURL);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(hours);
		dest.writeString(fare);
		dest.writeString(summary);
	}
	
	/**
	 * Android finds this field by name when unparceling, so it must stay public, static and named
	 * CREATOR.
	 */
	public static final Parcelable.Creator<AttractionInfo> CREATOR = new Parcelable.Creator<AttractionInfo>() {

		@Override
		public AttractionInfo createFromParcel(Parcel source) {
			return new AttractionInfo(source);
		}

		@Override
		public AttractionInfo[] newArray(int size) {
			return new AttractionInfo[size];
		}
		
	};
}
