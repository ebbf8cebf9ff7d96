/*
 * Builds a button whose typeface is loaded from the app's "fonts/" assets folder and whose text
 * can be given as HTML in layout attributes. It shares CustomFontTextView.fontCache with the other
 * custom font widgets, so each font file is read from assets at most once per process. When no
 * fontName attribute is set, it uses noto_medium.otf.
 */
package kr.co.dalrino.april7base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kr.co.dalrino.buddy.R;

public class CustomFontButton extends androidx.appcompat.widget.AppCompatButton
{
    public CustomFontButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        String fontname = "noto_medium.otf";
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView);
            fontname = a.getString(R.styleable.CustomFontView_fontName);
            // getString returns null for an absent attribute, which overwrites the default set
            // above, so the default is restored here.
            if (fontname == null)
                fontname = "noto_medium.otf";

            String text = a.getString(R.styleable.CustomFontView_htmlText);
            if (text != null)
                setText(Html.fromHtml(text.replace("\n", "<br/>")));

            a.recycle();
        }

        Typeface font = CustomFontTextView.fontCache.get(fontname);
        if (font == null)
        {
            try
            {
                font = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontname);
                CustomFontTextView.fontCache.put(fontname, font);
            }
            catch (Throwable e)
            {
                // A missing or unreadable asset leaves the default typeface in place rather than
                // failing inflation.
                font = null;
            }
        }

        if (font != null)
            setTypeface(font);
    }
}
