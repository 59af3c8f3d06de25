// Replaces the colour picker dialog of the colour picker library (obfuscated as xh), which is not
// served: a dialog with a grid of colour swatches; a tap hands the swatch's colour to the xo
// listener and closes the dialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

public class xh extends AlertDialog implements View.OnClickListener {

    private static final int[] COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548,
            0xFF9E9E9E, 0xFF607D8B, Color.BLACK, Color.WHITE
    };

    private final xo listener;
    private final GridLayout grid;
    private int selectedColor;

    public xh(Context context, int initialColor, xo listener) {
        super(context);
        this.listener = listener;
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
        }
        setView(grid);
        b(initialColor);
    }

    /** Preselects a colour: its swatch, if any, is shown raised. */
    public void b(int color) {
        selectedColor = color;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View swatch = grid.getChildAt(i);
            swatch.setAlpha((Integer) swatch.getTag() == selectedColor ? 1f : 0.6f);
        }
    }

    @Override
    public void onClick(View swatch) {
        b((Integer) swatch.getTag());
        listener.a(selectedColor);
        dismiss();
    }
}
