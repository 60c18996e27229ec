/*
 * TextView that shows a native ad as two lines of plain text.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline over its body.
 */
public class NativeTemplateView extends TextView {
    public Styles styles;

    public NativeTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(Styles styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Headline and body joined by a newline; a missing part is printed as "null" by the string
        // concatenation.
        setText(nativeAd.getHeadline() + "\n" + nativeAd.getBody());
    }
}
