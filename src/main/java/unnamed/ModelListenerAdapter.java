/*
 * Implements every ModelListener callback as an empty method, so subclasses override only the
 * events they care about.
 */
package unnamed;

public abstract class ModelListenerAdapter implements ModelListener
{
	@Override
	public void onUpdated(ObservableModel model){}
	
	@Override
	public void onDestroyed(ObservableModel model){}
	
	@Override
	public void onRemoved(ObservableModel model){}
	
	@Override
	public void onCreated(ObservableModel model){}
}
