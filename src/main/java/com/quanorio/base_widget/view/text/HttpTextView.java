/*
 * Every setText(CharSequence, BufferType) call, which the other setText forms and XML text also
 * reach, copies the text into a SpannableString. If it holds no URLSpan yet, Linkify marks the web
 * URLs in it. LinkMovementMethod then makes the spans respond to taps.
 */
package com.quanorio.base_widget.view.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that turns the web URLs in any text it is given into clickable links, which open
 * through the system's URL handling.
 */
public class HttpTextView extends AppCompatTextView {

  public HttpTextView(Context context) {
    this(context, null);
  }

  public HttpTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public HttpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    // Null or empty text is passed on unchanged, with no span work.
    if (text == null || text.length() == 0) {
      super.setText(text, type);
      return;
    }
    SpannableString spannable = new SpannableString(text);
    // Links already in the text (e.g. from HTML) are kept; Linkify would remove them.
    if (spannable.getSpans(0, spannable.length(), URLSpan.class).length == 0) {
      Linkify.addLinks(spannable, Linkify.WEB_URLS);
    }
    super.setText(spannable, BufferType.SPANNABLE);
  }
}
