/*
 * Keeps an image view at a fixed width-to-height ratio: the normal measure pass sets the width,
 * and the height is then recomputed from the active IRatio. The ratio comes from XML in the
 * three-argument constructor, as a preset number or a free width and height pair, or later from
 * setRatioType, setOuterRatioType or either setRatio. ratioType and ratio are shared state; the
 * presets keep them in step, but setRatio replaces only ratio, so getRatioType may then report an
 * older number. A change takes effect on the next measure pass.
 */
package com.welmenia.media.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽度为准进行等比缩放
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * 0 means no preset and -1 marks a custom ratio read from XML; values 1 to 9 pick the presets
     * listed below.
     */
    protected int ratioType;
    /**
     * Null disables resizing, and onMeasure then keeps whatever size the superclass measured.
     */
    protected IRatio ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomAttr(context, attrs, defStyleAttr);
    }

    private void initCustomAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        int ratioT = t.getInt(R.styleable.RatioImageView_ratioType, 0);
        // A positive ratioType attribute wins. ratioWidth and ratioHeight are read only otherwise,
        // and both must be positive; for example, 4 and 3 build an InternalRatio tagged with type
        // -1.
        if(ratioT > 0) {
            setRatioType(ratioT);
        } else {
            float rw = t.getFloat(R.styleable.RatioImageView_ratioWidth, 0f);
            float rh = t.getFloat(R.styleable.RatioImageView_ratioHeight, 0f);
            if(rw > 0 && rh > 0) {
                setOuterRatioType(-1, new InternalRatio(rw, rh));
            }
        }
        t.recycle();
    }
    /*
      ratioType值：
      1 16:9
      2 3:4
      3 4:3
      4 1:1
      5 8:3
      6 21:9
      7 19:5
      8 9:16
      9 3:2
    */
    public int getRatioType() {
        return ratioType;
    }

    public void setRatioType(int ratioType) {
        // A repeated call for the same type returns early and keeps the current ratio.
        if(this.ratioType == ratioType) {
            return;
        }
        this.ratioType = ratioType;
        // Any number outside 1 to 9 clears ratio and turns resizing off. The early return compares
        // only with the stored number, so after setOuterRatioType(1, custom) a call to
        // setRatioType(1) keeps the custom ratio.
        switch (ratioType) {
            case 1:
                this.ratio = new Ratio16_9();
                break;
            case 2:
                this.ratio = new Ratio3_4();
                break;
            case 3:
                this.ratio = new Ratio4_3();
                break;
            case 4:
                this.ratio = new Ratio1_1();
                break;
            case 5:
                this.ratio = new Ratio8_3();
                break;
            case 6:
                this.ratio = new Ratio21_9();
                break;
            case 7:
                this.ratio = new Ratio19_5();
                break;
            case 8:
                this.ratio = new Ratio9_16();
                break;
            case 9:
                this.ratio = new Ratio3_2();
                break;
            default:
                this.ratio = null;
                break;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(ratio == null) {
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Example: 16:9 gives a target of 1.777. With w = 1080 and h = 500, the current ratio of
        // 2.16 is off by more than 0.003, so the height becomes 9 * 1080 / 16 = 607.5, truncated
        // to 607.
        float targetRatio = ratio.getWidthRatio() / (float)ratio.getHeightRatio();
        float currentRatio = (float) w / h;
        int targetHeight = h;
        // The 0.003 tolerance keeps a height that is already within rounding of the target. If
        // both sides are 0, w / h is NaN, the comparison is false, and the size stays 0 by 0.
        if (Math.abs(targetRatio - currentRatio) > 0.003) {
            targetHeight = (int) (ratio.getHeightRatio() * w / ratio.getWidthRatio());
        }
        // The width is never changed, and the new height is not limited by heightMeasureSpec.
        setMeasuredDimension(w, targetHeight);
    }

    /**
     * 设置自定义比例，ratio 为 null 时忽略
     */
    public void setOuterRatioType(int ratioType, IRatio ratio) {
        if(ratio == null) {
            return;
        }
        this.ratioType = ratioType;
        this.ratio = ratio;
    }

    public IRatio getRatio() {
        return ratio;
    }

    /**
     * Leaves ratioType untouched; passing null turns resizing off.
     */
    public void setRatio(IRatio ratio) {
        this.ratio = ratio;
    }



    private static class Ratio16_9 implements IRatio  {
        @Override
        public float getWidthRatio() {
            return 16;
        }
        @Override
        public float getHeightRatio() {
            return 9;
        }
    }
    private static class Ratio3_4 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 3;
        }
        @Override
        public float getHeightRatio() {
            return 4;
        }
    }
    private static class Ratio4_3 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 4;
        }
        @Override
        public float getHeightRatio() {
            return 3;
        }
    }
    private static class Ratio1_1 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 1;
        }
        @Override
        public float getHeightRatio() {
            return 1;
        }
    }
    private static class Ratio8_3 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 8;
        }
        @Override
        public float getHeightRatio() {
            return 3;
        }
    }
    private static class Ratio21_9 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 21;
        }
        @Override
        public float getHeightRatio() {
            return 9;
        }
    }
    private static class Ratio9_16 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 9;
        }
        @Override
        public float getHeightRatio() {
            return 16;
        }
    }
    private static class Ratio19_5 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 19;
        }
        @Override
        public float getHeightRatio() {
            return 5;
        }
    }
    private static class Ratio3_2 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 3;
        }
        @Override
        public float getHeightRatio() {
            return 2;
        }
    }

    /**
     * Only the quotient matters, so 32 and 18 measure the same as 16 and 9.
     */
    public interface IRatio {
        float getWidthRatio();
        float getHeightRatio();
    }

    public static class InternalRatio implements IRatio {
        private float rw;
        private float rh;

        public InternalRatio(float w, float h) {
            this.rw = w;
            this.rh = h;
        }

        @Override
        public float getWidthRatio() {
            return rw;
        }

        @Override
        public float getHeightRatio() {
            return rh;
        }

        public float getRw() {
            return rw;
        }

        public float getRh() {
            return rh;
        }

        /**
         * Changes the ratio in place, so a view already using this instance picks it up on its
         * next measure.
         */
        public void setRatios(float rw, float rh) {
            this.rw = rw;
            this.rh = rh;
        }
    }

    public void setRatio(float rw, float rh) {
        ratio = new InternalRatio(rw, rh);
    }

}
