package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that show their own toolbar as the action bar.
 */
public abstract class BaseMonicarActivity extends AppCompatActivity implements ToolbarActivity {
}
