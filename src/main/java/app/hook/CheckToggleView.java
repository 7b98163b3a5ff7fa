/*
 * Draws a toggle as a circle or square with a checkmark and flips its checked state on each click.
 * onSizeChanged sets the radius and arm length, then onDraw centers the origin and asks the
 * current ShapeStyle to draw the body or square and then the mark. All styles share the view's
 * single Paint, so each draw step sets the color and style it needs. Clicks go through
 * ToggleClickListener, which flips the state and redraws before notifying the checked listener and
 * any wrapped click listener.
 */
package app.hook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class CheckToggleView extends View {

    /**
     * 描边风格 — 未选中时描边，选中时填充，勾号以 XOR 模式绘制，未选中时不画勾号。
     */
    public class OutlineStyle extends ShapeStyle {

        public OutlineStyle() {
        }

        @Override
        public void drawSquare(Canvas canvas) {
            paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
            super.drawSquare(canvas);
        }

        @Override
        public void drawBody(Canvas canvas) {
            paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
            super.drawBody(canvas);
        }

        @Override
        public void drawMark(Canvas canvas) {
            if (!checked) return;
            // XOR is set only around the mark and cleared afterwards, because the shared Paint
            // would otherwise XOR the body on the next frame.
            paint.setXfermode(xferMode);
            super.drawMark(canvas);
            paint.setXfermode(null);
        }
    }

    /**
     * 填充风格 — 圆形背景始终填充。
     */
    public class FilledStyle extends ShapeStyle {

        public FilledStyle() {
        }

        @Override
        public void drawSquare(Canvas canvas) {
            paint.setStyle(Paint.Style.FILL);
            super.drawSquare(canvas);
        }

        @Override
        public void drawBody(Canvas canvas) {
            paint.setStyle(Paint.Style.FILL);
            super.drawBody(canvas);
        }
    }

    /**
     * 勾号绘制策略，由 {@link #setStyle} 切换。
     */
    public class ShapeStyle {

        public ShapeStyle() {
        }

        public void drawSquare(Canvas canvas) {
            paint.setColor(checked ? checkedColor : uncheckedColor);
            canvas.drawRect(-radius, -radius, radius, radius, paint);
        }

        public void drawBody(Canvas canvas) {
            paint.setColor(checked ? checkedColor : uncheckedColor);
            canvas.drawCircle(0, 0, radius, paint);
        }

        public void drawMark(Canvas canvas) {
            // When checked the mark uses borderColor, otherwise innerColor; OutlineStyle returns
            // before this point when unchecked.
            paint.setColor(checked ? borderColor : innerColor);
            // This leaves the shared Paint in stroke mode, which is why both subclasses set the
            // style again before drawing the body.
            paint.setStyle(Paint.Style.STROKE);
            canvas.save();
            // Shifts the corner left of and below center and rotates it so the two arms form a
            // tick, with the short arm half the long one; radius 36 and armLength 32 give a shift
            // of (-4.5, 12) and arms of 32 and 16.
            canvas.translate(-radius / 8f, radius / 3f);
            canvas.rotate(-45);
            Path path = new Path();
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(armLength, 0);
            path.moveTo(0, 0);
            path.lineTo(0, -armLength / 2);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }

    public int viewWidth;
    public int viewHeight;
    public float radius, armLength;
    public OnCheckedChangeListener checkedListener;
    public int checkedColor;
    public int uncheckedColor;
    public int borderColor;
    public int innerColor;
    public boolean circle;
    public float strokeWidth;
    public boolean checked;
    public ShapeStyle style;
    /**
     * One Paint for every style; its color, style and xfermode change on each draw call.
     */
    public Paint paint;
    public PorterDuffXfermode xferMode;

    public class ToggleClickListener implements View.OnClickListener {
        public View.OnClickListener wrapped;

        public ToggleClickListener(View.OnClickListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void onClick(View v) {
            // The state flips and a redraw is queued before any callback, so listeners see the new
            // value.
            checked = !checked;
            invalidate();
            if (checkedListener != null) {
                // 回调由 CheckedChangeHandler 实现
                checkedListener.onCheckedChanged(checked);
            }
            if (wrapped != null) {
                wrapped.onClick(v);
            }
        }
    }

    public CheckToggleView(Context context) {
        super(context, null, 0);
        int primaryColor = BaseDialog.primaryColor;
        int grey = Color.argb(0xff, 0xea, 0xea, 0xea);
        int borderColor = Color.argb(0xff, 0x35, 0x28, 0x21);
        int innerColor = Color.argb(0xff, 0xff, 0xff, 0xff);
        checkedColor = primaryColor;
        uncheckedColor = grey;
        this.borderColor = borderColor;
        this.innerColor = innerColor;
        circle = true;
        // Two density-independent pixels rounded to whole pixels; density 2.75 gives 5.5 + 0.5,
        // cast to 6.
        strokeWidth = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        checked = false;
        style = new OutlineStyle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(uncheckedColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

        // This goes through the overridden setOnClickListener and so installs a
        // ToggleClickListener, which makes clicks toggle even when no caller sets a listener.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onMeasure(int i, int i1) {

        super.onMeasure(i, i1);
        int w = measureSize(i);
        int h = measureSize(i1);

        setMeasuredDimension(w, h);
    }

    /**
     * The default is 0x50 px; EXACTLY uses the spec size and AT_MOST caps the default at it, so
     * AT_MOST 50 gives 50 and AT_MOST 120 gives 80.
     */
    public final int measureSize(int spec) {
        int size = 0x50;
        int mode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(0x50, specSize);
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer holds only this view's body, so the XOR mark combines with the body
        // pixels rather than with what lies behind the view.
        int layer = canvas.saveLayer(-viewWidth / 2.0F, -viewHeight / 2.0F,
                getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // The styles draw around (0,0), so the origin moves to the view center.
        canvas.translate((float) viewWidth / 2, (float) viewHeight / 2);

        if (circle) {
            style.drawBody(canvas);
        } else {
            style.drawSquare(canvas);
        }
        style.drawMark(canvas);
        canvas.restoreToCount(layer);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both values come from the shorter side so the shape fits; 100x60 gives radius 27 and
        // armLength 24.
        int minSize = Math.min(w, h);
        viewWidth = w;
        viewHeight = h;
        radius = minSize / 2.f * .9f;
        armLength = minSize / 2.f * .8f;
    }

    public void setOnCheckedChangeListener(CheckToggleView.OnCheckedChangeListener checkedChangeListener) {
        checkedListener = checkedChangeListener;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Each caller listener is wrapped so toggling runs first; null still gets a wrapper that
        // toggles.
        super.setOnClickListener(new ToggleClickListener(onClickListener));
    }

    /**
     * 设置勾号风格：2 → {@link OutlineStyle}，1 → {@link FilledStyle}，其他值保持不变。
     */
    public void setStyle(int checkStyle) {
        if (checkStyle == 2) {
            style = new OutlineStyle();
        } else if (checkStyle == 1) {
            style = new FilledStyle();
        }
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
