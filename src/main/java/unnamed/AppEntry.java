/*
 * Holds one listed app's icon resource id and display label.
 */
package unnamed;

class AppEntry{
	protected String label;
	protected int iconRes;
	
	public AppEntry(int iconRes, String label){
		this.iconRes = iconRes;
		this.label = label;
	}

}
