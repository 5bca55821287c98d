/*
 * Folding is decided during measurement. setText records the caller's text; onMeasure lays it out
 * at the real width and, past three lines, swaps in a shortened copy ending in a link span.
 * Internal swaps go through applyText, whose applying flag keeps setText from treating them as new
 * caller text. Link taps are found by hand in onTouchEvent rather than through a movement method.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that folds long text: beyond three lines it shows the first lines ending in
 * "...展开"; tapping "展开" shows the whole text followed by "收起", which folds it again. Short
 * text shows as in a plain TextView, and only taps on the two links are taken, so the row around
 * keeps its own clicks and long-presses.
 */
public class SpannableFoldTextView extends AppCompatTextView {
    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String FOLD = " 收起";
    private static final int LINK_COLOR = Color.parseColor("#0060FF");

    // No field initialisers: TextView's constructor already calls setText before they would run.
    private CharSequence fullText;
    private boolean expanded;
    /**
     * True only inside applyText, so setText leaves fullText, expanded and needFoldCheck alone for
     * the view's own folded or expanded text.
     */
    private boolean applying;
    /**
     * Set by each new caller text and by 收起, and cleared at the first measurement with a usable
     * width, so the fold check runs once per text.
     */
    private boolean needFoldCheck;

    public SpannableFoldTextView(Context context) {
        super(context);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!applying) {
            fullText = text == null ? "" : text;
            expanded = false;
            needFoldCheck = true;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // The first measure can come with no width yet, and the check then waits for a later pass.
        // After folding, measuring again gives the height of the three folded lines instead of the
        // full text.
        if (needFoldCheck && layout != null && layout.getWidth() > 0) {
            needFoldCheck = false;
            if (layout.getLineCount() > FOLD_LINES) {
                showFolded(layout);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private void showFolded(Layout layout) {
        int lastLineStart = layout.getLineStart(FOLD_LINES - 1);
        int lastLineEnd = layout.getLineEnd(FOLD_LINES - 1);
        CharSequence lastLine = fullText.subSequence(lastLineStart, lastLineEnd);
        int keep = lastLine.length();
        // Drops trailing characters of the third line until it plus "...展开" fits the width. It
        // also drops a closing newline so the link stays on that line. Example: if only
        // "abcde...展开" fits for a third line "abcdefgh", keep ends at 5.
        while (keep > 0 && (lastLine.charAt(keep - 1) == '\n'
                || getPaint().measureText(lastLine.subSequence(0, keep) + ELLIPSIS + EXPAND) > layout.getWidth())) {
            keep--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0, lastLineStart + keep));
        folded.append(ELLIPSIS);
        appendLink(folded, EXPAND, true);
        applyText(folded);
    }

    private void showExpanded() {
        SpannableStringBuilder whole = new SpannableStringBuilder(fullText);
        appendLink(whole, FOLD, false);
        applyText(whole);
    }

    private void appendLink(SpannableStringBuilder builder, String link, final boolean expand) {
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = expand;
                if (expanded) {
                    showExpanded();
                } else {
                    // Putting back the full text with needFoldCheck set makes the next measure
                    // fold it again.
                    needFoldCheck = true;
                    applyText(fullText);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyText(CharSequence text) {
        applying = true;
        setText(text);
        applying = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan link = linkAt(event);
        if (link != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                link.onClick(this);
            }
            // Every event on a link is consumed, from the down onward, so the up reaches this
            // view; the link fires only on the up. Touches elsewhere go to TextView as usual.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan linkAt(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Taps left or right of the line's text would otherwise map to its nearest offset and hit
        // a link at the line's end.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
