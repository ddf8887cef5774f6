/*
 * A SpannableStringBuilder whose append methods return this builder type, so calls can be chained.
 * appendSpan notes the length before and after appending and attaches the span over exactly the
 * new text. Null text is skipped by both paths.
 */
package com.quanorio.base_widget.view.text;

import android.text.SpannableStringBuilder;

public class SpanAppendBuilder extends SpannableStringBuilder {
    @Override
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        // Routed through appendSpan so null text is ignored and the span covers only the appended
        // text.
        return appendSpan(text, what, flags);
    }

    public SpanAppendBuilder() {
        super("");
    }

    public SpanAppendBuilder(CharSequence text) {
        // text must be non-null, because its length is read before the super call.
        super(text, 0, text.length());
    }

    public SpanAppendBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override
    public SpanAppendBuilder append(CharSequence text) {
        if (text == null) {
            return this;
        }
        int start = length();
        // Inserting at start..start with start equal to length() appends the text; the cast relies
        // on replace returning this builder.
        return (SpanAppendBuilder) replace(start, start, text, 0, text.length());
    }

    public SpanAppendBuilder appendSpan(CharSequence text, Object span, int flags) {
        if (text == null) {
            return this;
        }
        int start = length();
        this.append(text);
        int end = length();
        // For example, with length 5 before and "abc" appended, the span is set over 5..8.
        setSpan(span, start, end, flags);
        return this;
    }

}
