package unnamed;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

/**
 * The application the tests run (robolectric.properties). Robolectric makes a content provider when
 * it is first asked for one and keeps it in a map it clears after each test, so a loader still
 * running when its test ends makes a provider bound to that test's application and database, which
 * the next test then gets. Each test therefore starts with the app's own providers (the data) made
 * for its own application.
 */
public class TestBaseVehicleModel extends BaseVehicleModel implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers)
                if (provider.name.startsWith("com.elvedex."))
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
