/*
 * Measurement operations a caller can use without the concrete service: event logging, id
 * generation, user id, user and conditional user properties, screen details and instance and app
 * ids.
 */
package app.measurement2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy
{
	long generateEventId();
	void clearConditionalUserProperty(String name, String eventName, Bundle params);
	List getConditionalUserProperties(String origin, String name);
	String getAppInstanceId();
	String getCurrentScreenClass();
	String getCurrentScreenName();
	String getGmpAppId();
	Map getUserProperties(String origin, String name, boolean includeInternal);
	int getMaxUserProperties(String origin);
	void logEvent(String origin, String name, Bundle params);
	void removeEventListener(String name);
	void setConditionalUserProperty(Bundle bundle);
	void setUserId(String id);
}
