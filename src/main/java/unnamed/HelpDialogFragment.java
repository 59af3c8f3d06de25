/*
 * Shows a help dialog with a title and either a string resource or a markdown file from the app
 * assets. The two factory methods store their arguments in a Bundle, and onCreateView decides
 * which content to show by whether the markdown key is present. The dialog's button dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import java.util.Locale;

import us.feras.mdv.MarkdownView;

public class HelpDialogFragment extends SupportViewDialogFragment implements View.OnClickListener {

    /**
     * title and text are string resource ids. A title of 0 shows the default help title.
     */
    public static HelpDialogFragment createWithText(int title, int text) {
        HelpDialogFragment instance = new HelpDialogFragment();
        Bundle args = new Bundle(2);
        args.putInt("help_title", title);
        args.putInt("help_text", text);
        instance.setArguments(args);
        return instance;
    }

    /**
     * mdFileName is given without an extension, because ".md" is appended when the path is built.
     */
    public static HelpDialogFragment createWithMarkdown(int title, String mdFileName) {
        HelpDialogFragment instance = new HelpDialogFragment();
        Bundle args = new Bundle(2);
        args.putInt("help_title", title);
        args.putString("help_md_file", mdFileName);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(Layouts.help_dialog_fragment, container, false);

        Bundle args = getArguments();

        int title = args.getInt("help_title");

        TextView titleView = (TextView) view.findViewById(ViewIdResources.helpDlgTitle);
        titleView.setText(title == 0 ? StringIds.Help : title);

        TextView messageView = (TextView) view.findViewById(ViewIdResources.helpDlgMessage);

        if (args.containsKey("help_md_file")) {
            // The plain message view is hidden, and the markdown view exists only after the stub
            // is inflated, so findViewById must come after inflate.
            messageView.setVisibility(View.GONE);

            ViewStub mdViewStub = (ViewStub) view.findViewById(ViewIdResources.helpDlgMessageMdViewStub);
            mdViewStub.inflate();

            String filePath = "file:///android_asset//help//"
                    + (Locale.getDefault().getLanguage().compareTo("fr") == 0 ? "fr" : "en")
                    + "//" + args.getString("help_md_file") + ".md";
            Logger.log("Load md file : " + filePath);

            MarkdownView mdView = (MarkdownView) view.findViewById(ViewIdResources.helpDlgMessageMd);
            mdView.loadMarkdownFile(filePath);
        } else {
            messageView.setText(args.getInt("help_text"));
        }

        view.findViewById(ViewIdResources.helpDlgBtn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
