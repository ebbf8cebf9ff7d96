/*
 * Builds an edit text that gets the same asset font and HTML text handling as the other custom
 * font widgets. The constructor reads the fontName and htmlText attributes, looks the font up in
 * CustomFontTextView.fontCache, and creates and caches it on a miss. Without a fontName it uses
 * noto_medium.otf.
 */
package kr.co.dalrino.april7base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kr.co.dalrino.buddy.R;

public class CustomFontEditText extends androidx.appcompat.widget.AppCompatEditText
{

    public CustomFontEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        String fontname = "noto_medium.otf";
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView);
            fontname = a.getString(R.styleable.CustomFontView_fontName);
            if (fontname == null)
                fontname = "noto_medium.otf";

            String text = a.getString(R.styleable.CustomFontView_htmlText);
            // A htmlText attribute becomes the initial content, with each newline turned into
            // <br/> before parsing.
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
                // Only a successful load is cached, so a failing name is retried on each
                // construction.
                CustomFontTextView.fontCache.put(fontname, font);
            }
            catch (Throwable e)
            {
                font = null;
            }
        }

        if (font != null)
            setTypeface(font);
    }
}
