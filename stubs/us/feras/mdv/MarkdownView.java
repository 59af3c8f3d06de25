// Replaces the us.feras.mdv library (not served): a WebView that shows a Markdown file as HTML.
// Handles headings (#), list items (- or *), paragraphs, **bold**, *italic* and `code`.
package us.feras.mdv;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Unlike the library's full Markdown processor, this stub's converter knows only the subset named
 * above, so links, images, tables and numbered lists come out as plain paragraph text.
 */
public class MarkdownView extends WebView {

	private static final String ASSET_PREFIX = "file:///android_asset/";

	public MarkdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a file:///android_asset/... Markdown file; doubled slashes in the path are accepted. */
	public void loadMarkdownFile(String url) {
		String path = url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
		path = path.replaceAll("/+", "/").replaceFirst("^/", "");
		StringBuilder markdown = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open(path), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) markdown.append(line).append('\n');
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			markdown.append("File not found: ").append(path);
		}
		loadDataWithBaseURL(ASSET_PREFIX, toHtml(markdown.toString()), "text/html", "utf-8", null);
	}

	static String toHtml(String markdown) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body>");
		boolean inList = false;
		boolean inParagraph = false;
		for (String line : markdown.split("\n")) {
			String text = line.trim();
			int level = 0;
			while (level < text.length() && level < 6 && text.charAt(level) == '#') level++;
			boolean heading = level > 0 && text.length() > level && text.charAt(level) == ' ';
			boolean item = text.startsWith("- ") || text.startsWith("* ");
			if (inParagraph && (text.isEmpty() || heading || item)) {
				html.append("</p>");
				inParagraph = false;
			}
			if (inList && !item) {
				html.append("</ul>");
				inList = false;
			}
			if (text.isEmpty()) continue;
			if (heading) {
				html.append("<h").append(level).append('>').append(inline(text.substring(level + 1)))
						.append("</h").append(level).append('>');
			} else if (item) {
				if (!inList) html.append("<ul>");
				inList = true;
				html.append("<li>").append(inline(text.substring(2))).append("</li>");
			} else {
				html.append(inParagraph ? " " : "<p>").append(inline(text));
				inParagraph = true;
			}
		}
		if (inParagraph) html.append("</p>");
		if (inList) html.append("</ul>");
		return html.append("</body></html>").toString();
	}

	private static String inline(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
				.replaceAll("\\*(.+?)\\*", "<i>$1</i>")
				.replaceAll("`(.+?)`", "<code>$1</code>");
	}
}
