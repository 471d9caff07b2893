/*
 * Static helpers for a fragment-based Android UI, plus a ValueSupplier implementation. They cover
 * finding a NavController above a view, resolving theme colors and judging or blending them,
 * showing a dialog from any Context, copying and reading HTTP headers, small array and scaling
 * routines, and fragment accessors. The methods are independent of one another and need no call
 * order. The shared state is the per-thread scratch array that isLightColor borrows from
 * ColorMath, and the static sharedInstance that PerformanceLogger fills on first construction.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import app.client.HttpMessage;
import app.content.ContextColors;
import app.coroutines.DeferredValue;
import app.dialog.BaseDialog;
import app.functions.Producer;
import app.graphics.ColorMath;
import app.headers.HeaderNames;
import app.http.HeadersBuilder;
import app.http.HttpHeaders;
import app.http.StringValuesBuilder;
import app.lang.InvalidViewModeException;
import app.lang.LazyValue;
import app.measurement2.ValueSupplier;
import app.measurement2.VersionHolder;
import app.navigation.NavController;
import app.navigation.ParentViewFunction;
import app.navigation.ViewNavControllerFunction;
import app.resources.AttributeResolver;
import app.runtime.ClassReference;
import app.runtime.IntrinsicsUtils;
import app.sequences.FilteredSequence;
import app.sequences.FooterStyle;
import app.sequences.GeneratedSequence;
import app.sequences.Sequences;

import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.measurement.ka_2;

import java.io.EOFException;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.internal.Symbol;

public final class FragmentViewModelDelegates implements ValueSupplier {
    /**
     * Null until a PerformanceLogger is constructed, which creates it under a lock on this class;
     * it is a separate object from INSTANCE.
     */
    public static FragmentViewModelDelegates sharedInstance;
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");
    public static final FragmentViewModelDelegates INSTANCE = new FragmentViewModelDelegates();

    // Walks up the view's parents and returns the first NavController found.
    public static final NavController findNavController(View view) {
        // Each view in the chain is mapped to its controller and null results are filtered out, so
        // only the first non-null controller is taken.
        GeneratedSequence parents = Sequences.generate(view, ParentViewFunction.INSTANCE);
        ViewNavControllerFunction toController = ViewNavControllerFunction.INSTANCE;
        FooterStyle controllers = new FooterStyle<>(parents, toController);
        FilteredSequence nonNull = new FilteredSequence<>(controllers);
        FilteredSequence.FilteredIterator iterator = new FilteredSequence.FilteredIterator(nonNull);
        NavController controller = (NavController) (!iterator.hasNext() ? null : iterator.next());
        // Neither the view nor any view reached through the chain had a controller, so the error
        // names the starting view.
        if (controller == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return controller;
    }

    /**
     * A non-zero resourceId means the theme attribute points at a color resource, which is then
     * loaded; otherwise TypedValue.data holds the color literal itself. The default is used only
     * when the attribute does not resolve at all.
     */
    public static int resolveColor(int attr, int defaultColor, Context context) {
        TypedValue value = AttributeResolver.resolve(context, attr);
        if (value != null) {
            int resourceId = value.resourceId;
            return resourceId != 0 ? ContextColors.getColor(context, resourceId) : value.data;
        }
        return defaultColor;
    }

    /**
     * Same lookup as resolveColor, but there is no default: resolution goes through
     * resolveOrThrow, which also receives the component name.
     */
    public static int resolveColorOrThrow(int attr, Context context, String component) {
        TypedValue value = AttributeResolver.resolveOrThrow(attr, context, component);
        int resourceId = value.resourceId;
        return resourceId != 0 ? ContextColors.getColor(context, resourceId) : value.data;
    }

    /**
     * The view's canonical class name is passed as the component name for the failed-lookup case.
     */
    public static int resolveViewColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = AttributeResolver.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        return resourceId != 0 ? ContextColors.getColor(context, resourceId) : value.data;
    }

    // True when the color's relative luminance (Y of CIE XYZ) is above 0.5.
    public static boolean isLightColor(int color) {
        // Color 0 returns false at once, without touching the scratch array.
        if (color != 0) {
            // The scratch array is per thread, so concurrent callers never share it; each thread
            // creates its own on first use and reuses it afterwards.
            ThreadLocal tempArray = ColorMath.TEMP_ARRAY;
            double[] xyz = (double[]) tempArray.get();
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double redValue = red / 255.0;
            double redLinear;
            // This is sRGB linearization: a straight segment below 0.04045 and a 2.4 power curve
            // above it. For example, channel 128 gives 0.502, which becomes ((0.502 + 0.055) /
            // 1.055)^2.4 ≈ 0.216.
            if (redValue < 0.04045) {
                redLinear = redValue / 12.92;
            } else {
                redLinear = Math.pow((redValue + 0.055) / 1.055, 2.4);
            }
            double greenValue = green / 255.0;
            double greenLinear;
            if (greenValue < 0.04045) {
                greenLinear = greenValue / 12.92;
            } else {
                greenLinear = Math.pow((greenValue + 0.055) / 1.055, 2.4);
            }
            double blueValue = blue / 255.0;
            double blueLinear;
            if (blueValue < 0.04045) {
                blueLinear = blueValue / 12.92;
            } else {
                blueLinear = Math.pow((blueValue + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
            double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
            // Pure green (0,255,0) gives Y = 0.7152 and counts as light, while pure red gives
            // 0.2126 and counts as dark. Mid gray 128 gives about 0.216, so it is dark as well.
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static int layerColor(float ratio, int background, int overlay) {
        // The overlay's own alpha is scaled by ratio and rounded before compositing. For example,
        // alpha 255 with ratio 0.4 gives round(102.0) = 102.
        return ColorMath.composite(ColorMath.setAlpha(overlay, Math.round(Color.alpha(overlay) * ratio)), background);
    }

    public static final void clearRange(int from, int to, Object[] array) {
        IntrinsicsUtils.checkNotNull("<this>", array);
        // The range is half-open, [from, to). When from >= to nothing is cleared, and an index
        // past the array length throws ArrayIndexOutOfBoundsException.
        for (; from < to; from++) {
            array[from] = null;
        }
    }

    public static void showDialog(BaseDialog dialog, Context context) {
        FragmentActivity activity;
        // The loop unwraps ContextWrapper layers until it reaches an AppCompatActivity. It stops
        // with no activity when the context is not a wrapper or a base context is null.
        while (true) {
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            ContextWrapper wrapper;
            if (context instanceof ContextWrapper) {
                wrapper = (ContextWrapper) context;
            } else {
                wrapper = null;
            }
            if (wrapper != null) {
                context = wrapper.getBaseContext();
                if (context != null) {
                    continue;
                }
            }
            activity = null;
            break;
        }
        // When no activity was found, the dialog is simply not shown and no error is raised.
        if (activity != null) {
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public final Object get() {
        List list = VersionHolder.values;
        return ka_2.B.a().d();
    }

    public static DeferredValue createDeferred() {
        return new DeferredValue<>(null);
    }

    /**
     * Reading the lazy forces its value. A ClassCastException follows if that value is not a
     * ViewModelStoreOwner.
     */
    public static final ViewModelStoreOwner getStoreOwner(LazyValue lazy) {
        return (ViewModelStoreOwner) lazy.getValue();
    }

    public static final void appendAll(HeadersBuilder target, StringValuesBuilder builder) {
        IntrinsicsUtils.checkNotNull("<this>", target);
        IntrinsicsUtils.checkNotNull("builder", builder);
        // Each header name is passed once, with its whole list of values, to the target's
        // appendAll.
        for (Map.Entry<String, List<String>> entry : builder.entries()) {
            target.appendAll(entry.getKey(), entry.getValue());
        }
    }

    public static final Object[] newArray(int capacity) {
        // A negative capacity is rejected with IllegalArgumentException before any allocation. A
        // capacity of 0 gives an empty array.
        if ((capacity >= 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    public static final void discardWriteFailed(int count, int available) {
        // The method always throws, and the exception is the checked EOFException even though none
        // is declared. For example, count 10 and available 4 give "Unable to discard 10 bytes:
        // only 4 available for writing".
        try {
            throw new EOFException("Unable to discard " + count + " bytes: only " + available + " available for writing");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int scaleAlpha(int color, int alpha) {
        // The existing alpha is scaled by alpha/255, and integer division truncates. For example,
        // color alpha 200 with alpha 128 gives 25600 / 255 = 100.
        return ColorMath.setAlpha(color, Color.alpha(color) * alpha / 255);
    }

    // Mode 1 takes the larger of the two ratios, mode 2 the smaller one.
    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scaleMode) {
        // The division is done in double, so a zero source size yields Infinity (or NaN when the
        // destination is also 0) rather than an exception.
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        // Mode 0 throws NullPointerException through "throw null", and modes other than 1 and 2
        // throw InvalidViewModeException. For source 100x200 and destination 300x300 the ratios
        // are 3.0 and 1.5, so mode 1 returns 3.0 and mode 2 returns 1.5.
        if (scaleMode == 0) {
            throw null;
        }
        int ordinal = scaleMode - 1;
        double scale;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new InvalidViewModeException();
            }
            scale = Math.min(widthRatio, heightRatio);
        } else {
            scale = Math.max(widthRatio, heightRatio);
        }
        return scale;
    }

    public static final Long contentLength(HttpMessage message) {
        HttpHeaders headers = message.getHeaders();
        List<String> headerNames = HeaderNames.names;
        String value = headers.get("Content-Length");
        // A missing header gives null, and a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        return value != null ? Long.valueOf(Long.parseLong(value)) : null;
    }

    public static final ViewModelLazy createViewModelLazy(Fragment fragment, ClassReference viewModelClass, Producer storeProducer, Producer extrasProducer, Producer factoryProducer) {
        IntrinsicsUtils.checkNotNull("<this>", fragment);
        // ViewModelLazy takes the factory producer before the extras producer, so the last two
        // arguments are passed swapped relative to this method's parameters. The ViewModel is
        // built only on the first read of the lazy's value.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static final void discardReadFailed(int count, int available) {
        try {
            throw new EOFException("Unable to discard " + count + " bytes: only " + available + " available for reading");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final SharedPreferences getDefaultPreferences(Fragment fragment) {
        IntrinsicsUtils.checkNotNull("<this>", fragment);
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        return qr0.q(fragment.requireContext());
    }

    public static final AppCompatActivity requireAppCompatActivity(Fragment fragment) {
        IntrinsicsUtils.checkNotNull("<this>", fragment);
        // requireActivity throws when the fragment is not attached, and the cast fails if the host
        // activity is not an AppCompatActivity.
        return (AppCompatActivity) fragment.requireActivity();
    }

    /**
     * The cast to T is erased at runtime, so a checked exception escapes without being declared.
     * The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
