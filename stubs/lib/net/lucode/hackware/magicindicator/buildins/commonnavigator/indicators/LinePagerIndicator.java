// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served: a rounded line under the current tab that follows the swipe.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    /**
     * Starts in the text-width mode; the library also has MODE_MATCH_EDGE, the title's full width,
     * as its default, which this stub lacks.
     */
    private int mode = MODE_WRAP_CONTENT;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors;
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3.0);
        lineWidth = UIUtil.dip2px(context, 10.0);
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        int from = Math.max(0, Math.min(position, titles.size() - 1));
        int to = Math.min(from + 1, titles.size() - 1);
        float[] a = edges(titles.get(from));
        float[] b = edges(titles.get(to));
        float left = a[0] + (b[0] - a[0]) * startInterpolator.getInterpolation(offset);
        float right = a[1] + (b[1] - a[1]) * endInterpolator.getInterpolation(offset);
        if (colors != null && !colors.isEmpty()) {
            paint.setColor((Integer) argb.evaluate(offset, colors.get(from % colors.size()), colors.get(to % colors.size())));
        }
        rect.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    private float[] edges(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        float width;
        if (mode == MODE_EXACTLY) {
            width = lineWidth;
        } else if (title instanceof TextView) {
            TextView text = (TextView) title;
            width = text.getPaint().measureText(text.getText().toString());
        } else {
            width = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
        }
        return new float[]{center - width / 2f, center + width / 2f};
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Any int is kept here, and a mode other than MODE_EXACTLY draws like the text-width mode;
        // the library throws IllegalArgumentException for a mode it does not know.
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** Distance of the line from the bottom edge, in pixels. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }
}
