/*
 * Builds a text view that uses fonts from the app's "fonts/" assets folder, and owns the
 * process-wide font cache that the custom button and edit text also use. Both constructors pass
 * through initAttributes, which sets the break strategy, reads the optional fontName and htmlText
 * attributes and applies the font. setFont changes the font later, using the same cache.
 */
package kr.co.dalrino.april7base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import kr.co.dalrino.buddy.R;

public class CustomFontTextView extends androidx.appcompat.widget.AppCompatTextView
{
    /**
     * Maps a file name such as "noto_medium.otf" to the Typeface made from
     * "fonts/noto_medium.otf". It is a plain HashMap with no locking, so it should only be touched
     * from the thread that builds views.
     */
    public static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public CustomFontTextView(Context context)
    {
        super(context);
        initAttributes(null);
    }


    public CustomFontTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }


    public final void initAttributes(AttributeSet attrs)
    {
        // setBreakStrategy exists only from API 23, so older devices keep their default line
        // breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        }

        String fontname = "noto_medium.otf";
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView);
            // A missing name falls back to noto_medium.otf.
            fontname = a.getString(R.styleable.CustomFontView_fontName);
            if (fontname == null)
                fontname = "noto_medium.otf";

            String text = a.getString(R.styleable.CustomFontView_htmlText);
            if (text != null)
                setText(Html.fromHtml(text.replace("\n", "<br/>")));

            // The TypedArray is recycled only after both attributes have been read from it.
            a.recycle();
        }

        // A cache hit skips the asset read; a miss creates the typeface and stores it.
        Typeface font = CustomFontTextView.fontCache.get(fontname);
        if (font == null)
        {
            try
            {
                font = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontname);
                CustomFontTextView.fontCache.put(fontname, font);
            }
            catch(Throwable e)
            {
                font = null;
            }
        }

        if (font != null)
            setTypeface(font);
    }

    /**
     * A null name is ignored and the current typeface stays. A name whose asset cannot be loaded
     * also leaves the typeface unchanged and is not cached, so the next call with that name tries
     * the asset again.
     */
    public void setFont(String fontname)
    {
        if (fontname != null)
        {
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
                    font = null;
                }
            }

            if (font != null)
                setTypeface(font);
        }
    }
}
