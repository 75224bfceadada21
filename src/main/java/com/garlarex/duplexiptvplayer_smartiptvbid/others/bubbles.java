package com.garlarex.duplexiptvplayer_smartiptvbid.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Particles falling behind a screen. resume() runs the fall, pause() stops it where it is.
 */
public class bubbles extends View implements Runnable {
    private static final int COUNT = 40, FRAME = 16;
    private final float[] x = new float[COUNT], y = new float[COUNT], size = new float[COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(180, 255, 255, 255));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            size[i] = 2 + random.nextFloat() * 6;
        }
    }

    /** One frame of the fall; it posts the next one. */
    @Override
    public void run() {
        for (int i = 0; i < COUNT; i++) {
            y[i] += size[i] / 2;
            if (y[i] > getHeight()) {
                y[i] = 0;
                x[i] = random.nextFloat() * getWidth();
            }
        }
        invalidate();
        postDelayed(this, FRAME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) canvas.drawCircle(x[i], y[i], size[i], paint);
    }

    public void resume() {
        removeCallbacks(this);
        postDelayed(this, FRAME);
    }

    public void pause() {
        removeCallbacks(this);
    }
}
