package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binds the item text to a plain text view.
 */
class TextItemBinder implements SpinnerItemBinder {
    final FillUpEditorFragment fragment;

    TextItemBinder(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void bindView(View view, SpinnerItem item) {
        // The item view must be a TextView, and only the item text is shown.
        TextView textView = (TextView) view;
        textView.setText(item.name);
    }
}
