/*
 * Feeds AttractionParser small XML strings from memory and checks the list it returns and the
 * error it raises.
 */
package seattle.tourists;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class AttractionParserTest {

	private List<Attraction> parse(String xml) throws Exception {
		return new AttractionParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Test
	public void readsOnlyKnownFieldsOfFirstOuterRow() throws Exception {
		// Each attraction is a row nested inside a row, mixed with meta, note and extra elements
		// that have children of their own. Only one attraction is expected, holding just
		// common_name, the website's url attribute and latitude, with the absent fields as empty
		// strings; the second outer row adds nothing.
		List<Attraction> list = parse("<response><meta><x/></meta><row><note/><row><extra><y>1</y></extra>"
				+ "<common_name>Kerry Park</common_name><website url=\"http://a\"/><latitude>47.6</latitude></row></row>"
				+ "<row><row><common_name>Second</common_name></row></row></response>");
		assertEquals(1, list.size());
		AttractionInfo info = list.get(0).getInfoHandle();
		assertEquals("Kerry Park", info.getAttrName());
		assertEquals("http://a", info.getAttrURL());
		assertEquals("47.6", info.getAttrLatitude());
		assertEquals("", info.getAttrAddress());
		assertEquals("", info.getAttrLongitude());
	}

	@Test(expected = XmlPullParserException.class)
	public void malformedXmlThrows() throws Exception {
		// The common_name element is never closed, so the mismatched end tag makes the pull parser
		// throw.
		parse("<response><row><row><common_name>Open</row></response>");
	}
}
