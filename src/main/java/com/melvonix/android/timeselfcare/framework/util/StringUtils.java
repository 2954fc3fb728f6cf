/*
 * String helpers: format checks for phone numbers and email addresses, digit extraction,
 * HTML-to-text conversion, initials, asset text loading, and a builder that applies character
 * styles to ranges of a string. The builder groups styles by Range, whose equality rests on start
 * and length. build lays every grouped style over a new SpannableString.
 */
package com.melvonix.android.timeselfcare.framework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtils {
    private static final String TAG = "StringUtils";

    @Deprecated
    public static boolean isPhone(String text) {
        // Allows one optional leading plus, then at least seven digits and nothing else:
        // "+1234567" passes, "123-4567" fails.
        return !text.isEmpty() && text.matches("^[+]?\\d{7,}$");
    }

    @Deprecated
    public static boolean isEmail(String text) {
        // Strings shorter than five characters fail before the pattern runs. The pattern needs a
        // dot and a 2-to-64-letter ending after the part following the @.
        if (text.length() < 5) return false;
        return !text.isEmpty() && text.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
    }

    @Deprecated
    public static String digitsOnlyFrom(String inputString) {
        // Strips every non-digit, so "(555) 123-4567" becomes "5551234567".
        return inputString.replaceAll("\\D","");
    }

    @Deprecated
    public static String digitsOnlyFrom(Editable inputString) {
        return digitsOnlyFrom(inputString.toString());
    }

    @Deprecated
    public static String stringFromHtml(String htmlString) {
        try {
            // API 24 and later use the overload that takes a mode flag, and older releases use the
            // single-argument form. A NullPointerException during either is logged and gives an
            // empty string.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                return Html.fromHtml(htmlString).toString();
            }
        } catch (NullPointerException ex) {
            Log.e(TAG, "stringFromHtml: Failed to parse string from html");
            return "";
        }
    }

    //To get the initials from any string input with more than 1 word
    @Deprecated
    public static String getInitials(String string) {

        String words[] = string.split("\\s+");

        StringBuffer initials = new StringBuffer();

        for (String w : words) {
            // Non-word characters are removed first, so a word such as "-" or "&" is skipped and
            // gives no initial.
            String filteredWord = w.replaceAll("\\W", "");
            if (filteredWord.length() == 0) {
                continue;
            }
            initials.append(filteredWord.charAt(0));
        }

        // Keeps only the first and last initials. "John Ronald Smith" gives "JRS", and deleting
        // from index 1 up to the last index leaves "JS"; one or two initials stay as they are.
        if (initials.length() > 2) {
            int startIndex = 1;
            int endIndex = initials.length() - 1;
            initials.delete(startIndex, endIndex);
        }

        return initials.toString().toUpperCase();
    }

    /*
    * To convert the JSON data in assets folder into String object
    * */
    public static String loadJSONFromAsset(Activity activity, String filename) {
        String json = null;
        try {

            InputStream is = activity.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            // The bytes are decoded as UTF-8; an IOException while opening or reading is printed
            // and gives null.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static class Range {
        public int start;
        public int length;

        @Override
        public boolean equals(Object obj) {
            try {
                Range r = (Range) obj;

                // Equality by start and length, matching hashCode, lets separate Range instances
                // with equal values share one entry in the builder's map.
                return r.start == start && r.length == length;

            } catch (ClassCastException exc) {
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            return 31 * start + length;
        }

        public Range(int start, int length) {
            this.start = start;
            this.length = length;
        }
    }

    public static class StyledSpannableBuilder {
        private String mInput;
        private Context mContext;
        private final Map<Range, List<CharacterStyle>> mAttributes = new HashMap<>();

        public StyledSpannableBuilder(String input, Context context) {
            mInput = input;
            mContext = context;
        }

        public StyledSpannableBuilder addStyle(CharacterStyle style, Range range) {
            // Styles for equal ranges accumulate in one list, so two calls for the same span keep
            // both styles.
            if (mAttributes.get(range) == null) {
                mAttributes.put(range, new ArrayList<CharacterStyle>());
            }
            mAttributes.get(range).add(style);
            return this;
        }

        public StyledSpannableBuilder setColor(@ColorRes int colorRes, Range range) {
            CharacterStyle style = new ForegroundColorSpan(ContextCompat.getColor(mContext, colorRes));
            addStyle(style, range);
            return this;
        }

        public interface OnClickableSpanListener  {
            void onSpanClicked(View view);
        }

        public StyledSpannableBuilder setClickableSpan(final OnClickableSpanListener listener,
                                                       Range range, TextView tvToBeSet) {
            if (tvToBeSet != null) {
                // A ClickableSpan only receives touches when its TextView uses LinkMovementMethod,
                // so without a TextView here the caller must set it.
                tvToBeSet.setMovementMethod(LinkMovementMethod.getInstance());
            }
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    listener.onSpanClicked(v);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                }
            };

            addStyle(clickableSpan, range);
            return this;
        }

        public SpannableString build() {
            SpannableString string = new SpannableString(mInput);

            for (Range range : mAttributes.keySet()) {
                for (CharacterStyle style : mAttributes.get(range)) {
                    // The span ends exclusively at start + length, so Range(4, 5) covers indices 4
                    // to 8. EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge
                    // unstyled, and a range past the end of the input makes setSpan throw.
                    string.setSpan(style, range.start, range.start + range.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return string;
        }
    }
}
