// Stand-in for Jetpack Navigation's NavHostController (not served): the controller a NavHostFragment owns.
package androidx.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class NavHostController extends NavController {
    public NavHostController(Context context, FragmentManager fragmentManager, int containerId, int graphResId) {
        super(context, fragmentManager, containerId, graphResId);
    }
}
