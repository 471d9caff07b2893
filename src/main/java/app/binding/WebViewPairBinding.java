/*
 * Holds two WebViews and returns the first from getRoot, so the second is reached only through its
 * own field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

public final class WebViewPairBinding implements androidx.viewbinding.ViewBinding {

public final WebView firstWebView;
public final WebView secondWebView;

    public WebViewPairBinding(
WebView firstWebView,
WebView secondWebView
    ) {

            this.firstWebView = firstWebView;

            this.secondWebView = secondWebView;

    }

    @Override
    public final View getRoot() {
        return firstWebView;
    }

}
