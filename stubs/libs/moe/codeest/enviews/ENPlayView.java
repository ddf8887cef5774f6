// Stand-in for enviews (moe.codeest.enviews, not served): the play/pause button of the video player.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round button that shows a triangle while paused and two bars while playing. */
public class ENPlayView extends View {
    private static final int STATE_PLAY = 0, STATE_PAUSE = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setContentDescription("Play");
    }

    /** Shows the playing state (two bars). */
    public void play() {
        state = STATE_PLAY;
        setContentDescription("Pause");
        // The shape switches at once here; the library's view animates between play and pause.
        invalidate();
    }

    /** Shows the paused state (a triangle). */
    public void pause() {
        state = STATE_PAUSE;
        setContentDescription("Play");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setColor(0x99000000);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        paint.setColor(0xFFFFFFFF);
        if (state == STATE_PLAY) {
            canvas.drawRect(w / 2f - r * 0.4f, h / 2f - r * 0.4f, w / 2f - r * 0.12f, h / 2f + r * 0.4f, paint);
            canvas.drawRect(w / 2f + r * 0.12f, h / 2f - r * 0.4f, w / 2f + r * 0.4f, h / 2f + r * 0.4f, paint);
        } else {
            Path triangle = new Path();
            triangle.moveTo(w / 2f - r * 0.3f, h / 2f - r * 0.45f);
            triangle.lineTo(w / 2f + r * 0.5f, h / 2f);
            triangle.lineTo(w / 2f - r * 0.3f, h / 2f + r * 0.45f);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
