/*
 * Provider that builds a TransportRuntime from two clocks, a scheduler, an uploader and an
 * initializer provider, all held in Object fields and cast when get runs. The first constructor
 * fills the fields from singleton factories plus the two injected providers. The second
 * constructor stores a tabs service, a callback and a component name in the same fields.
 */
package app.injection;

import aidl.TabsService;

import android.content.ComponentName;

import clock.Clock;
import clock.EventClockFactory;
import clock.UptimeClockFactory;

import javax.inject.Provider;


import transport.Scheduler;
import transport.SchedulerFactory;
import transport.TransportRuntime;
import transport.Uploader;

public final class BootstrapFactory implements Provider {
    public final Object firstProvider;
    public final Object fifthProvider;
    public final Object secondProvider;
    public final Object fourthProvider;
    public final Object thirdProvider;

    public BootstrapFactory(Provider uploaderProvider, Provider initializerProvider) {

        this.firstProvider  = EventClockFactory.Holder.INSTANCE;
        this.secondProvider = UptimeClockFactory.Holder.INSTANCE;
        this.thirdProvider  = SchedulerFactory.Holder.INSTANCE;
        this.fourthProvider = uploaderProvider;
        this.fifthProvider  = initializerProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves the providers again, so repeated calls create a new TransportRuntime
        // each time; the fifth provider is handed over without being resolved.
        Clock eventClock = (Clock) ((Provider) this.firstProvider).get();
        Clock uptimeClock = (Clock) ((Provider) this.secondProvider).get();
        Object scheduler = ((Provider) this.thirdProvider).get();
        Object uploader = ((Provider) this.fourthProvider).get();
        Provider initializerProvider = (Provider) this.fifthProvider;
        return new TransportRuntime(eventClock, uptimeClock, (Scheduler) scheduler, (Uploader) uploader, initializerProvider);
    }

    public BootstrapFactory(TabsService service, TabsCallback callback, ComponentName name) {
        this.firstProvider  = new Object();
        this.secondProvider = service;
        this.thirdProvider  = callback;
        this.fourthProvider = name;
        this.fifthProvider  = null;
    }
}
