/*
 * Base model holding a listener list that is created lazily. clone delegates to copyModel, which
 * gives the copy its own list holding the same listeners. isEnabled defers to the subclass's
 * checkEnabled.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ObservableModel implements Cloneable
{
	ArrayList listeners=null;
	
	@Override
	public Object clone(){ return copyModel(); }
	
	public void onStart(){}
	public void onStop (){}
	
	public void onPause(){}
	public abstract boolean checkEnabled();
	public boolean isEnabled(){ return checkEnabled(); }
	
	public void addListener(ModelListener listener)
	{
		// The list exists only while it holds listeners; removing the last one sets it back to
		// null, so getListeners may return null.
		if(listeners==null) listeners=new ArrayList();
		listeners.add(listener);
	}
	
	public void removeListener(ModelListener listener)
	{
		if(listeners!=null)
		{
			listeners.remove(listener);
			if(listeners.size()==0) listeners=null;
		}
	}
	
	public ArrayList getListeners()
	{
		return listeners;
	}
	
	public ObservableModel copyModel()
	{
		try
		{
			ObservableModel model=(ObservableModel)super.clone();
			
			if(listeners!=null)
			{
				ArrayList src                      =listeners;
				                     // A fresh list keeps listener changes on the copy from
				                     // reaching the original, though the listener objects
				                     // themselves are shared.
				                     model.listeners=new ArrayList();
				
				for(int i=0, size=src.size(); i<size; ++i) model.listeners.add(src.get(i));
			}
			
			return model;
		}
		catch(CloneNotSupportedException ex){ throw new AssertionError(); }
	}
}
