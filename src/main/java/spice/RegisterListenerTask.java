/*
 * RoboSpice command that, once the SpiceManager is bound to its SpiceService, adds the stored
 * listener to that service and returns null, as the Void result requires.
 */
package spice;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

import com.octo.android.robospice.request.listener.SpiceServiceListener;

public class RegisterListenerTask extends SpiceManager.SpiceManagerCommand<Void>
{
	private SpiceServiceListener listener;

	public RegisterListenerTask(SpiceManager spiceManager, SpiceServiceListener listener)
	{
		super(spiceManager);
		this.listener = listener;
	}

	@Override
	protected Void executeWhenBound(SpiceService spiceService)
	{
		spiceService.addSpiceServiceListener(listener);
		return null;
	}
}
