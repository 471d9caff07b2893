package handlers

import android.view.View
import androidx.fragment.app.Fragment
import com.bratetra.music.ui.activities.MainActivity

/** A tap on the mini player opens the full player. */
class MiniPlayerClickHandler(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as? MainActivity)?.showNowPlaying()
    }
}
