package unnamed;

import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Base of the list and detail screens. The list screens' layouts hold their list under the id
 * android.R.id.list, as a ListActivity's do.
 */
public class BaseActivity extends FragmentActivity {

    public ListView getListView() {
        return (ListView) findViewById(android.R.id.list);
    }

    public void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }
}
