/*
 * Shows an about screen. onCreate fills static fields with this package's label, icon and version
 * from PackageManager, then populateViews writes them and a fixed list of apps into the layout,
 * and the changelog fragment is added. Each button handler passes its tap on to AboutDialogs. The
 * static fields are shared by every instance, and they must be loaded before populateViews reads
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

public class AboutActivity extends Activity {
	
	/**
	 * These are static, so values loaded by one instance stay visible to later instances; only
	 * loadAppInfo writes them.
	 */
	private static String packageName;
	private static Drawable appIcon;
	private static String appLabel;
	private static String versionName;
	private static int versionCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Force activity to full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This comes after requestWindowFeature, because Android throws if a window feature is
		// requested once content has been set.
		setContentView(LayoutIds.about_activity);
		
		// This must run before populateViews, which reads the fields it fills.
		loadAppInfo();
		populateViews();

		/***********************************************************************************************************************/
		// Add the changelog fragment on first creation only.
		if(savedInstanceState == null){
			// On recreation the FragmentManager restores the earlier fragment itself, so adding it
			// here again would put a second copy in the container.
			FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
			fragTransaction.add(ViewIds.changelog, new WhatsNewDialogFragment(this));
			fragTransaction.commit();
		}
		/***********************************************************************************************************************/
	}
	
	public void onFeedbackClick(View view){
		// The View argument is unused, and 3 is passed on to AboutDialogs unchanged.
		AboutDialogs.showFeedbackDialog(getFragmentManager(), 3);
	}

	public void onRateClick(View view){
		// packageName is set before the lookup in loadAppInfo, so it is available here even if
		// that lookup failed.
		AboutDialogs.openStorePage(this, packageName);
	}

	public void onVisitWebClick(View view){
		AboutDialogs.visitWebsite(this);
	}

	public void onOurAppsClick(View view){
		AboutDialogs.showOurApps(this);
	}

	public void onWhatsNewClick(View view){
		AboutDialogs.showWhatsNewDialog(getFragmentManager());
	}

	private void populateViews(){
		((ImageView)findViewById(ViewIds.icon)).setImageDrawable(appIcon);
		((TextView)findViewById(ViewIds.title)).setText(appLabel);
		((TextView)findViewById(ViewIds.version)).setText(versionName + " #" + String.valueOf(versionCode));
		((TextView)findViewById(ViewIds.copyright)).setText("Copyright Example Studio " + Calendar.getInstance().get(Calendar.YEAR));
		((TextView)findViewById(ViewIds.intro)).setText(getString(StringResIds.AboutActivityIntro, appLabel));
		GridView apps = (GridView)findViewById(ViewIds.appsList);
		// The grid shows the entries in the order they are added below; each entry pairs a
		// drawable id with a label.
		ArrayAdapter<AppEntry> appsListAdapter = new AppListAdapter(this, this, LayoutIds.about_activity_apps_list_item);
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_monicar, "Monicar"));
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_wattson, "Wattson"));
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_bulbslifetime, "Bulbs Lifetime"));
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_whooosbeengood, "Whooo's been good ?"));
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_christmasgifts, "Christmas Gifts"));
		appsListAdapter.add(new AppEntry(DrawableResIds.ic_discountcalculator, "Discount Calculator"));
		apps.setAdapter(appsListAdapter);
	}

	/**
	 * Two lookups are made: label and icon come from ApplicationInfo, and the version comes from
	 * PackageInfo. On NameNotFoundException the error goes to AboutDialogs.reportError instead of
	 * propagating, and any fields not yet reached keep their previous values.
	 */
	private void loadAppInfo(){
		PackageManager packMan = getPackageManager();
		packageName = getPackageName();
		try{
			ApplicationInfo appInfo = packMan.getApplicationInfo(packageName, 0);
			appLabel = (String)packMan.getApplicationLabel(appInfo);
			appIcon = packMan.getApplicationIcon(appInfo);
			PackageInfo pkgInfo = packMan.getPackageInfo(packageName, 0);
			versionName = pkgInfo.versionName;
			versionCode = pkgInfo.versionCode;
		}catch(PackageManager.NameNotFoundException e){
			AboutDialogs.reportError("Unable to retreive app info", e);
		}
	}
}
