/*
 * Draws a circular seek control and turns touches into progress. onTouchEvent passes every down
 * and move point to moveTo, which converts the touch angle relative to the arc's start into a
 * value. update then clamps that value, stores it, redraws and informs the listener. arcStart
 * combines startAngle and arcRotation and is shared by drawing and touch, so both measure from the
 * same zero. setProgress goes through the same update with fromUser false.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

/**
 * A circular seek bar: an arc track, the part up to the progress drawn over it, and a thumb at
 * the progress that touch moves along the arc.
 */
public class SeekArc extends View {

    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    /**
     * Progress at the end of the arc, from the max attribute; 0 is at its start.
     */
    public int max = 100;
    public int progress;
    /**
     * Where the arc starts, in degrees clockwise from the top.
     */
    public int startAngle;
    /**
     * Length of the arc, in degrees clockwise from its start.
     */
    public int sweepAngle = 360;
    /**
     * Turns the whole arc clockwise, in degrees.
     */
    public int arcRotation;
    public OnSeekArcChangeListener listener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the thumb in pixels.
     */
    public final float thumbRadius;

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekArc);
        // max comes from the layout attribute and defaults to 100; recycle must follow the reads.
        max = a.getInt(R.styleable.SeekArc_max, max);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density: on a density-2 screen the thumb radius is 24 px and
        // the track 12 px wide.
        thumbRadius = 12 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xFFCCCCCC);
        // Copies stroke style, width and cap from the track paint, so it must follow those
        // settings; only the colour is changed afterwards.
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF2E7D32);
        thumbPaint.setColor(0xFF2E7D32);
    }

    public void setProgress(int progress) {
        update(progress, false);
    }

    public void setArcRotation(int arcRotation) {
        // Each setter redraws, because drawing reads these angles.
        this.arcRotation = arcRotation;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The arc's start as a canvas angle, where 0 is 3 o'clock.
     */
    public float arcStart() {
        // Subtracting 90 moves zero from 3 o'clock to the top: startAngle 30 with rotation 0 gives
        // canvas angle -60.
        return arcRotation + startAngle - 90;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The thumb's radius is left free so the thumb is not clipped: a 200-px square view with a
        // 24-px thumb gets radius 100 - 24 = 76.
        float radius = Math.min(cx, cy) - thumbRadius;
        RectF arc = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // A share of the sweep: progress 25 of 100 over a 360-degree sweep is 90 degrees, and the
        // float divisor keeps the fraction.
        float progressSweep = sweepAngle * progress / (float) max;
        canvas.drawArc(arc, arcStart(), sweepAngle, false, trackPaint);
        canvas.drawArc(arc, arcStart(), progressSweep, false, progressPaint);
        // The thumb sits at the end of the progress arc; with y growing downward, cos and sin of
        // the canvas angle place it on the circle.
        double thumbAngle = Math.toRadians(arcStart() + progressSweep);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumbAngle),
                cy + radius * (float) Math.sin(thumbAngle), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        // Returns true for every event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Sets the progress at the angle of the touched point around the centre. A point off the
     * arc's ends goes to the nearer end.
     */
    public void moveTo(float x, float y) {
        // atan2 with y growing downward gives the clockwise canvas angle; subtracting arcStart
        // makes it relative to the arc's start.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f))
                - arcStart();
        // Java's % keeps the sign, so this normalises the angle to 0..360: -45 becomes 315.
        angle = (angle % 360 + 360) % 360;
        if (angle > sweepAngle) {
            // A point in the gap goes to the nearer end: with a 270-degree sweep the gap is 90
            // degrees, so 300 (30 past the end, under 45) snaps to the end and 340 snaps to 0.
            angle = angle - sweepAngle < (360 - sweepAngle) / 2.0 ? sweepAngle : 0;
        }
        // Scaled to progress and rounded: 135 degrees of a 270-degree sweep with max 100 gives 50.
        update((int) Math.round(angle * max / sweepAngle), true);
    }

    /**
     * Keeps the progress within 0..max and tells the listener when it changes.
     */
    public void update(int value, boolean fromUser) {
        // Clamped first, so an out-of-range value becomes 0 or max.
        value = Math.max(0, Math.min(max, value));
        // An unchanged value neither redraws nor notifies, so repeated moves onto the same value
        // report nothing.
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }
}
