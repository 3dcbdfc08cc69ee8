/*
 * Delivers handler messages to a listener held only through a weak reference, so a pending message
 * does not keep the listener alive. Once the listener has been collected, or when the message is
 * null, the message is dropped silently.
 */
package app.ringtone;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler
{
	public final WeakReference<MessageListener> listenerRef;
	
	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so this object
	 * must be created on a thread that has one.
	 */
	public WeakMessageHandler(MessageListener listener)
	{
		this.listenerRef = new WeakReference(listener);
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		MessageListener listener = this.listenerRef.get();
		if ((listener != null) && (msg != null)) {
			listener.onMessage(msg);
		}
	}
	
	public static abstract interface MessageListener
	{
		public abstract void onMessage(Message message);
	}
}
