/*
 * Lazily builds one shared BandwidthMeter the first time get is called and returns that same
 * instance on later calls. Under a lock on the BandwidthMeter class it picks a country code, maps
 * it through BandwidthMeter.countryGroupIndices to group indices, and looks up a starting bitrate
 * per key from the per-network bitrate tables. Once the singleton is set, calls skip the setup and
 * just return it.
 */
package app.core2;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.bandwidth.BandwidthMeter;
import app.base.Supplier;
import app.collect.FixedList;
import app.util.Clock;
import app.util.DefaultClock;
import app.util.Util;

import com.google.android.gms.internal.ads.ls;

import java.util.HashMap;
import java.util.Locale;

public final class CountryCacheProvider implements Supplier {
   public final Context context;

   public CountryCacheProvider(Context context) {
      this.context = context;
   }

   @Override
   public final Object get() {
      Context context = this.context;
      FixedList wifiBitrates = BandwidthMeter.WIFI_BITRATES;
      BandwidthMeter meter;
      // The null check and the assignment share this lock, so concurrent first calls build only
      // one meter.
      synchronized(BandwidthMeter.class) {
         if (BandwidthMeter.singleton == null) {
            // A null context is allowed: the meter then gets a null application context and the
            // country comes from the default locale.
            Context appContext = context == null ? null : context.getApplicationContext();
            int sdkInt = Util.SDK_INT;
            String countryIso;
            TelephonyManager telephony;
            // Prefer the network country, fall back to the locale's country
            if (context == null || (telephony = (TelephonyManager)context.getSystemService("phone")) == null
                    || TextUtils.isEmpty(countryIso = telephony.getNetworkCountryIso())) {
               countryIso = Locale.getDefault().getCountry();
            }

            // groups is read at indices 0 to 5, one index per bitrate table below.
            int[] groups = BandwidthMeter.countryGroupIndices(ls.r(countryIso));
            HashMap estimates = new HashMap<>(8);
            estimates.put(0, 1000000L);
            FixedList wifi = BandwidthMeter.WIFI_BITRATES;
            estimates.put(2, (Long)wifi.get(groups[0]));
            estimates.put(3, (Long)BandwidthMeter.MOBILE_2G_BITRATES.get(groups[1]));
            estimates.put(4, (Long)BandwidthMeter.MOBILE_3G_BITRATES.get(groups[2]));
            estimates.put(5, (Long)BandwidthMeter.MOBILE_4G_BITRATES.get(groups[3]));
            estimates.put(10, (Long)BandwidthMeter.NSA_5G_BITRATES.get(groups[4]));
            estimates.put(9, (Long)BandwidthMeter.SA_5G_BITRATES.get(groups[5]));
            // Keys 2 and 7 both take the same Wi-Fi table entry, groups[0], while key 0 gets the
            // fixed value 1000000.
            estimates.put(7, (Long)wifi.get(groups[0]));
            DefaultClock clock = Clock.DEFAULT;
            BandwidthMeter.singleton = new BandwidthMeter(appContext, estimates, 2000, clock, true);
         }

         meter = BandwidthMeter.singleton;
      }

      return meter;
   }
}
