package app.ui.slider;

import android.widget.TextView;

import androidx.core.util.Consumer;

import me.zhanghai.android.fastscroll.PopupStyles;

/**
 * The fast scroller's popup label styles: the default round one and the MD2 one.
 */
public final class PopupTextStyles {
    public static final Consumer<TextView> DEFAULT_STYLE = PopupStyles.DEFAULT;
    public static final Consumer<TextView> MD2_STYLE = PopupStyles.MD2;

    private PopupTextStyles() {
    }
}
