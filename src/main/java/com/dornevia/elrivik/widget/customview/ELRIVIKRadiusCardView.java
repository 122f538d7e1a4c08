/*
 * A card view whose corners each take their own radius: the constructors read four per-corner
 * radii from XML into public fields, zero the card's built-in radius and set a blank background,
 * then onDraw clips the canvas to a rounded rectangle built from those fields before the card
 * draws.
 */
package com.dornevia.elrivik.widget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.dornevia.elrivik.R;

public class ELRIVIKRadiusCardView extends CardView {

    // 圆角
    // 左上
    public float topLeftRadius;
    // 右上
    public float topRightRadius;
    // 右下
    public float bottomRightRadius;
    // 左下
    public float bottomLeftRadius;

    public ELRIVIKRadiusCardView(Context context) {
        this(context, null);
    }

    public ELRIVIKRadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public ELRIVIKRadiusCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 关闭 CardView 自带的圆角，由 onDraw 按各角半径裁剪
        setRadius(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ELRIVIKRadiusCardView);
        // getDimension returns pixels, and an absent attribute leaves that corner square.
        topLeftRadius = typedArray.getDimension(R.styleable.ELRIVIKRadiusCardView_kbl_sdk_rcv_top_left_radius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.ELRIVIKRadiusCardView_kbl_sdk_rcv_top_right_radius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.ELRIVIKRadiusCardView_kbl_sdk_rcv_bottom_right_radius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.ELRIVIKRadiusCardView_kbl_sdk_rcv_bottom_left_radius, 0);
        // Recycle only after all four reads, since the array is not used again.
        typedArray.recycle();

        // 使用空的背景
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // The drawing rect includes scroll offsets, so the clip follows the scrolled area.
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        // Radii go as x,y pairs clockwise from top-left, so topLeftRadius 8 gives that corner an 8
        // by 8 arc.
        path.addRoundRect(getRectF(), new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        // Drawing after the clip keeps the card's content inside the rounded shape.
        super.onDraw(canvas);
    }
}
