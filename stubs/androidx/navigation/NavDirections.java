// Stand-in for Jetpack Navigation's NavDirections (not served on Maven Central): an action id with its arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
