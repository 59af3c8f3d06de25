package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * An activity whose toolbar its fragments use (the vehicle pages fade it while scrolling).
 */
public interface ToolbarActivity {
    Toolbar getToolbar();
}
