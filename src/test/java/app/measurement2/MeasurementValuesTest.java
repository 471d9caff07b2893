/*
 * Checks three value holders of the measurement code. UserAttributeParcel must survive a Parcel
 * round trip. Flag must pick between its default and its supplier by context and thread.
 * PreferenceString must write through to PreferenceStorage. FlagContext.current and
 * FlagRegistry.all are static, so the After method resets them to keep the tests independent.
 */
package app.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;
import org.robolectric.RuntimeEnvironment;
import app.flags.FlagContext;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementValuesTest {
    @After
    public void clearFlags() {
        FlagContext.current = null;
        FlagRegistry.all.clear();
    }

    @Test
    public void userPropertyCrossesAParcelUnderItsName() {
        // Built from a UserPropertyEntry, the parcel keeps name, origin, timestamp and the string
        // value, and read.type is expected to be 2.
        UserPropertyEntry entry = new UserPropertyEntry("favourite_genre", "app", "1:42:android:0a", 1700L, "jazz");
        Parcel parcel = Parcel.obtain();
        new UserAttributeParcel(entry).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound to zero before reading.
        parcel.setDataPosition(0);
        UserAttributeParcel read = UserAttributeParcel.CREATOR.createFromParcel(parcel);

        assertEquals("favourite_genre", read.name);
        assertEquals("jazz", read.getValue());
        assertEquals("app", read.origin);
        assertEquals(1700L, read.timestamp);
        assertEquals(2, read.type);

        parcel = Parcel.obtain();
        // The numeric constructor form carries the value 2.5 through the parcel as well.
        new UserAttributeParcel(5L, 2.5, "volume", "auto").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(2.5, UserAttributeParcel.CREATOR.createFromParcel(parcel).getValue());
    }

    @Test
    public void flagReadsItsSupplierOffTheMainThreadAndItsCacheOnIt() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        // Each supplier call returns 200 plus the running call count, so the first call gives 201
        // and the second 202.
        Flag flag = new Flag("max_events", 100, 100, () -> 200 + reads.incrementAndGet());
        // Without FlagContext.current the supplier is not read: a null argument gives the default
        // 100, and a non-null argument comes back unchanged.
        assertEquals(100, flag.getValue(null));
        assertEquals(7, flag.getValue(7));

        FlagContext.current = RuntimeEnvironment.getApplication();
        FlagRegistry.all.add(flag);
        // A main-thread read with a context set still returns 100 without calling the supplier.
        // The worker read below first refreshes the registered flags' caches (call 1, 201) and
        // then reads the supplier (call 2, 202).
        assertEquals(100, flag.getValue(null));
        // A worker read refreshes every flag's cache, then reads the supplier again.
        Object fromWorker = Executors.newSingleThreadExecutor().submit(() -> flag.getValue(null)).get();
        assertEquals(202, fromWorker);
        // Back on the main thread the cached 201 from that refresh is returned, not a new supplier
        // value.
        assertEquals(201, flag.getValue(null));
    }

    @Test
    public void preferenceStringIsReadOnceAndWrittenThrough() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStorage storage = new PreferenceStorage(context);
        PreferenceString id = new PreferenceString(storage, "app_instance_id");
        // Nothing is stored under app_instance_id yet, so the value starts as null.
        assertNull(id.getValue());
        id.setValue("abc");
        // A fresh PreferenceString over the same storage reads abc, so setValue wrote to the
        // storage and not only to its own object.
        assertEquals("abc", new PreferenceString(storage, "app_instance_id").getValue());
    }
}
