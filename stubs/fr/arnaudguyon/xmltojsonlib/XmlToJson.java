// Stand-in for the XmlToJson library (fr.arnaudguyon.xmltojsonlib), which is not served: a small
// working XML-to-JSON converter (Android's XmlPullParser and org.json) with only the members the
// project calls.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Log;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Turns XML into JSON: the root element becomes the only key of the result. An element with
 * attributes or child elements becomes a JSONObject (attributes and children as keys, repeated
 * child names as a JSONArray, any text under "content"); an element with only text becomes that
 * text as a string.
 */
public class XmlToJson {
    private static final String TAG = "XmlToJson";
    private static final String CONTENT = "content";

    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        /**
         * Parses the XML. Unreadable XML is logged and gives an empty JSON object.
         */
        public XmlToJson build() {
            JSONObject result = new JSONObject();
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xml));
                while (parser.next() != XmlPullParser.START_TAG) {
                    if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                        return new XmlToJson(result);
                    }
                }
                result.put(parser.getName(), readElement(parser));
            } catch (Exception e) {
                Log.e(TAG, "Cannot convert XML to JSON", e);
                result = new JSONObject();
            }
            return new XmlToJson(result);
        }

        /**
         * Reads the element the parser is on, up to its end tag.
         */
        private static Object readElement(XmlPullParser parser) throws Exception {
            JSONObject object = new JSONObject();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            int event;
            while ((event = parser.next()) != XmlPullParser.END_TAG) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Object child = readElement(parser);
                    Object existing = object.opt(name);
                    if (existing == null) {
                        object.put(name, child);
                    } else if (existing instanceof JSONArray) {
                        ((JSONArray) existing).put(child);
                    } else {
                        JSONArray array = new JSONArray();
                        array.put(existing);
                        array.put(child);
                        object.put(name, array);
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                }
            }
            String content = text.toString().trim();
            if (object.length() == 0) {
                return content;
            }
            if (content.length() > 0) {
                object.put(CONTENT, content);
            }
            return object;
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public String toFormattedString() {
        try {
            return json.toString(3);
        } catch (JSONException e) {
            return json.toString();
        }
    }
}
