/*
 * Callbacks for an ObservableModel's creation, destruction, update and removal, each receiving the
 * affected model.
 */
package unnamed;

public interface ModelListener
{
	public void onCreated (ObservableModel model);
	public void onDestroyed(ObservableModel model);
	public void onUpdated (ObservableModel model);
	public void onRemoved (ObservableModel model);
}
