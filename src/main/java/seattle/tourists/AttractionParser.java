/*
 * Reads an XML stream into a list of Attraction objects with a pull parser. parse sets up the
 * parser, moves to the root element and always closes the stream; readResponse finds the first row
 * child of the response root, readFirstRow turns every row nested in it into an Attraction through
 * readRow, and elements of no interest are passed over with skip. readRow keeps its six values in
 * instance fields, so one parser object must not read two streams at once.
 */
package seattle.tourists;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AttractionParser {
	// We don't use namespaces
    private static final String ns = null;
    /**
     * Values for the row being read; readRow resets them to null at its start, so an element
     * missing from a row yields null, not the previous row's value.
     */
    String cityFeature;
    String commonName;
    String address;
    String URL;
    String longitude, latitude;
    
	public List<Attraction> parse(InputStream in) throws XmlPullParserException, IOException {
        try {
        	XmlPullParser parser = Xml.newPullParser();
        	parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        	// A null encoding lets the parser detect it from the stream; nextTag then moves to the
        	// root start tag.
        	parser.setInput(in, null);
        	parser.nextTag();
            return readResponse(parser);
        } finally {
            in.close();
        }
	}
	
	private List<Attraction> readResponse(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Attraction> entries = new ArrayList<Attraction>();

        parser.require(XmlPullParser.START_TAG, ns, "response");
        // Loops over the root's children until its end tag; only the first row child is read, and
        // the break leaves any later siblings unread.
        while (parser.next() != XmlPullParser.END_TAG) {
        	if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
        	if (parser.getName().equals("row")) {
                // Replaces the empty list, so a root with no row child yields an empty list.
                entries = readFirstRow(parser);
                break;
        	}
        	else {
        		skip(parser);
        	}
        }
        return entries;
    }
	
	private List<Attraction> readFirstRow(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Attraction> entries = new ArrayList<Attraction>();
        
        parser.require(XmlPullParser.START_TAG, ns, "row");
        // Each nested row becomes one Attraction, in document order; other children are skipped
        // whole.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the entry tag
            if (name.equals("row")) {
                entries.add(readRow(parser));
            } else {
                skip(parser);
            }  
        }
                
        return entries;
    }
	
	public Attraction readRow(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, "row");
        cityFeature = null;
        commonName = null;
        address = null;
        URL = null;
        longitude = null;
        latitude = null;
        
        // Ends on the row's end tag; each read method stops on its element's end tag, so next
        // moves on to the following sibling.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            
            String name = parser.getName();
            // Instead of retrieving every detail about a location in the "row" element,
            // only city_feature, common_name, address, website, longitude and latitude
            // are read: the common name is displayed, the city feature is saved with the object,
            // the common name is used to query the database for hours, fares and summaries,
            // and longitude and latitude are used to display locations on a map
            if (name.equals("city_feature")) {
            	cityFeature = readCityFeature(parser);
            } 
            else if (name.equals("common_name")) {
            	commonName = readCommonName(parser);
            }
            else if (name.equals("address")) {
            	address = readAddress(parser);
            }
            else if (name.equals("website")) {
            	URL = readURL(parser);
            }
            else if (name.equals("longitude")) {
            	longitude = readLongitude(parser);
            }
            else if (name.equals("latitude")) {
            	latitude = readLatitude(parser);
            }
            // Skip all other parts of the row
            else { 
                skip(parser);
            }
        }  
        return new Attraction(cityFeature, commonName, address, URL, longitude, latitude);
    }
	
	private String readCityFeature(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "city_feature");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "city_feature");
        return title;
    }
	
	private String readCommonName(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "common_name");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "common_name");
        return title;
    }
	
	private String readAddress(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "address");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "address");
        return title;
    }
	
	/**
	 * The URL comes from the url attribute, null if absent; nextTag then expects the end tag at
	 * once and throws if the element holds text.
	 */
	private String readURL(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "website");
		// Because the URL just contains an attribute, I can retrieve it before moving to 
		// the next tag
		String url = parser.getAttributeValue(null, "url"); 
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, ns, "website");
        return url;
    }
	
	private String readLongitude(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "longitude");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "longitude");
        return title;
    }
	
	private String readLatitude(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "latitude");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "latitude");
        return title;
    }
	
	/**
	 * For <latitude>47.6</latitude> it returns 47.6 and stops on the end tag; for an empty element
	 * next already lands on the end tag and the empty string is returned, so both cases satisfy
	 * the caller's require.
	 */
	private String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        String result = "";
        // If the next event is text, read it and move on to the closing tag;
        // otherwise an empty string is returned.
       
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        
        return result;
    }	
    
    /**
     * Skips an element and its children by counting depth: for <a><b/></a>, a's start gives 1, b's
     * start 2, b's end 1, a's end 0, so it stops on a's end tag. It throws IllegalStateException
     * unless called on a start tag.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
            case XmlPullParser.END_TAG:
                depth--;
                break;
            case XmlPullParser.START_TAG:
                depth++;
                break;
            }
        }
    }
}
