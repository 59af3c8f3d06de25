/*
 * Checks whether a pull parser is currently on a start tag or an end tag with an exact,
 * case-sensitive name; a null tag name gives false. For example, on <car>, isStartTag(parser,
 * "car") is true and isStartTag(parser, "Car") is false.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlTagUtil {

  public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.START_TAG && parser.getName() != null &&
        parser.getName().compareTo(name) == 0;
  }

  public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.END_TAG && parser.getName() != null &&
        parser.getName().compareTo(name) == 0;
  }
}
