/*
 * Loads the app's "changelog" XML resource off the main thread and turns it into one HTML page
 * with a fixed stylesheet, one heading per version and one list item per change. loadInBackground
 * calls loadChangelog, which looks up the package resources and the parser. buildHtml then walks
 * the parser and hands each version element to appendVersion. All three share the changelog field,
 * resetting it and appending to it, and the result is an empty string when the resources or the
 * XML can't be found.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class ChangelogLoader extends AsyncTaskLoader<String> {

    /**
     * Output buffer for the methods below; loadChangelog clears it at the start of each load so a
     * reload does not append to the last result.
     */
    private String changelog = new String();

    @Override
    public void deliverResult(String data) {
        // Forwards to the base delivery through deliver, which callers can also use directly.
        this.deliver(data);
    }

    @Override
    public String loadInBackground() {
        return loadChangelog();
    }

    public ChangelogLoader(Context context) {
        super(context);
    }

    public String loadChangelog() {
        changelog = "";

        String packageName = getContext().getPackageName();
        XmlResourceParser xml = null;
        Resources resources = null;

        try {
            resources = getContext().getPackageManager().getResourcesForApplication(packageName);
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e("WhatsNewDialog", "No package resources found !", e);
            // Without the package resources there is nothing to parse, so the empty string is the
            // result.
            return changelog;
        }

        // If the lookup throws, xml stays null and buildHtml turns that into an empty result.
        try {
            xml = resources.getXml(resources.getIdentifier("changelog", "xml", packageName));
        } catch (Exception e) {
            Log.e("WhatsNewDialog", "Unable to find change log xml resource !", e);
        }

        buildHtml(xml, resources);
        return changelog;
    }


    /**
     * Deliver the change log data to the loader's listener
     * @param data The change log data to be displayed
     */
    public void deliver(String data) {
            super.deliverResult(data);
    }

    /**
     * Format the XML data to be displayed
     *
     * @param resources Android Resources
     * @param xml XML data parser
     */
    private void buildHtml(XmlResourceParser xml, Resources resources) {
        changelog = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">BODY { padding:0px; } H1 { margin:0px; padding:0px; font-size:12px; } LI { margin-left:0px; font-size:10px;} UL { margin:0px; padding:8px 0px 15px 30px;} </style></head><body>";

        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                // Only the first three version elements in document order are shown, whatever
                // follows them.
                int versionCount = 3; // display at most 3 versions ...

                while (eventType != XmlPullParser.END_DOCUMENT && versionCount > 0) {
                    if(eventType == XmlPullParser.START_TAG) {
                        if (xml.getName().equals("version")) {
                            appendVersion(xml, resources);
                            --versionCount;
                        }
                    }

                    // appendVersion returns with the parser on the version's closing tag, so this
                    // step moves past it to look for the next version.
                    eventType = xml.next();
                }

            } catch (XmlPullParserException e) {
                Log.e("WhatsNewDialog", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("WhatsNewDialog", e.getMessage(), e);
            } finally {
                // Closed even after a parse error; the HTML built up to the error is kept and
                // still gets its closing tags.
                xml.close();
            }
        } else {
            // A missing parser yields an empty string rather than a page holding only the
            // stylesheet.
            changelog = "";
            return;
        }

        changelog += "</body></html>";
    }

    /**
     * Append a version and its changes to the HTML
     * @param xml  XML resources
     * @param resources Android resources
     */
    @SuppressLint("NewApi")
    private void appendVersion(XmlResourceParser xml, Resources resources) throws IOException, XmlPullParserException {
        // The heading joins the localized version word with the element's name attribute.
        changelog += "<h1>" + resources.getString(StringResIds.Version) + " " + xml.getAttributeValue(null, "name") + "</h1>";
        changelog += "<ul>";

        // Walks from the version start tag until the first END_TAG not named "change". For
        // example, with a version holding two changes the events are start version, start change,
        // end change (skipped), start change, end change (skipped), end version (stop).
        int event = xml.getEventType();
        // stop at the first closing tag that is not a "change" one
        while (!(event == XmlPullParser.END_TAG && !xml.getName().equals("change"))) {
            if((event == XmlPullParser.START_TAG) && (xml.getName().equals("change")) ) {
                // Steps onto the change's text; for an empty change element the next event is not
                // text, getText gives null, and the entry is skipped.
                xml.next();
                String changeText = xml.getText();
                if (changeText != null) {
                    SpannableString wiki = new SpannableString(changeText);
                    // Html.toHtml wraps the text in one paragraph; swapping its first opening and
                    // closing tag turns it into a list item inside the ul.
                    changelog += Html.toHtml(wiki).replaceFirst("</p>", "</li>").replaceFirst("<p", "<li");
                }
            }

            event = xml.next();
        }

        changelog += "</ul>";
    }
}
