/*
 * Runnable that connects the dispatcher's service and then stores one event under the given app
 * id, in that order on each run.
 */
package app.measurement2;

public final class EventDispatchTask implements Runnable
{
	public final String appId;
	public final EventDispatcher dispatcher;
	public final Event event;

	public EventDispatchTask(EventDispatcher dispatcher, Event event, String appId)
	{
		this.dispatcher = dispatcher;
		this.event = event;
		this.appId = appId;
	}

	public final void run()
	{
		dispatcher.service.connect();
		dispatcher.service.storeEvent(event, appId);
	}
}
