/*
 * Posts a runnable built from this object onto a handler bound to the app's main looper, after a
 * given delay. All instances share one lazily created handler, and schedule always cancels any
 * pending post before posting again.
 */
package app.measurement2;

import android.os.Handler;

import com.google.android.gms.internal.ads.o50;
import com.google.android.gms.internal.measurement.p0_2;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTask
{
	public static volatile p0_2 handler;
	/**
	 * Clock time of the last schedule call with a non-negative delay; cancel resets it to 0.
	 */
	public volatile long scheduledTime;
	public final AppServices service;
	public final o50 task;

	public DelayedTask(AppServices service)
	{
		Preconditions.checkNotNull(service);
		this.service = service;
		this.task = new o50(this, 1, service);
	}

	public abstract void execute();

	public final Handler getHandler()
	{
		if (handler != null)
			return handler;
		synchronized (DelayedTask.class) {
			if (handler == null) {
				handler = new p0_2(service.context().getMainLooper());
			}
			return handler;
		}
	}

	public final void cancel()
	{
		scheduledTime = 0;
		getHandler().removeCallbacks(task);
	}

	public final void schedule(long delay)
	{
		cancel();
		// A negative delay only cancels, so scheduledTime stays 0.
		if (delay >= 0) {
			this.scheduledTime = this.service.clock().currentTimeMillis();
			if (!this.getHandler().postDelayed(this.task, delay)) {
				this.service.logger().error.log("Failed to schedule delayed post. time", delay);
			}
		}
	}
}
