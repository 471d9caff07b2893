package app.youtube.ktor

import android.content.Context
import android.preference.PreferenceManager
import java.net.InetSocketAddress
import java.net.Proxy
import yt.music.player.app.mp3.lyrics.app.R

/** What the catalogue client is built with: the proxy its engine uses, if any. */
class YouTubeSettings {
    @JvmField
    var engineOption: Proxy? = null

    companion object {
        /** The proxy the content settings name (type HTTP or SOCKS, url "host:port"), when enabled. */
        @JvmStatic
        fun proxyFrom(context: Context): Proxy? {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            if (!prefs.getBoolean(context.getString(R.string.pref_proxy_enabled), false)) return null
            val url = prefs.getString(context.getString(R.string.pref_proxy_url), null) ?: return null
            // An unset type counts as HTTP. A stored name that is not a Proxy.Type constant makes
            // valueOf throw.
            val type = Proxy.Type.valueOf(prefs.getString(context.getString(R.string.pref_proxy_type), null) ?: "HTTP")
            val host = url.substringBeforeLast(':')
            val port = url.substringAfterLast(':', "").toIntOrNull() ?: return null
            // The address is left unresolved, so no DNS lookup happens here.
            return Proxy(type, InetSocketAddress.createUnresolved(host, port))
        }
    }
}
