/*
 * Image view that clips its drawing to rounded corners, read from XML as pixel dimensions or as
 * scaled layout units. When one radius applies to all corners and the platform is Lollipop or
 * newer, init sets up an outline clip. Otherwise, draw builds a path of per-corner arcs and clips
 * the canvas to it.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.AutoLayout;

public class AutoRoundImageView extends ImageView {

    /**
     * 圆角半径
     */
    private float round = 0;
    /**
     * Per-corner radii in pixels, used only when round is zero; a zero radius leaves that corner
     * square.
     */
    private float leftTopRound = 0;
    private float rightTopRound = 0;
    private float leftBottomRound = 0;
    private float rightBottomRound = 0;

    public AutoRoundImageView(Context context) {
        super(context);
    }

    public AutoRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Traces the outline clockwise from the left edge: each corner is a quarter arc in a square
     * twice its radius, joined by straight edges. Example: with a left-top radius of 20, the arc
     * runs in the rect (0,0,40,40) from (0,20) to (20,0).
     */
    private Path getOutLinePath(float leftTopRound,float rightTopRound,float rightBottomRound,float leftBottomRound){
        Path path = new Path();
        path.reset();
        path.moveTo(0, leftTopRound);
        if(leftTopRound>0){
            path.arcTo(new RectF(0, 0, leftTopRound * 2, leftTopRound * 2), 180, 90);
        }

        path.lineTo(getWidth()-rightTopRound,0);
        if(rightTopRound>0){
            path.arcTo(new RectF(getWidth()-rightTopRound * 2, 0, getWidth(), rightTopRound * 2), 270, 90);
        }


        path.lineTo(getWidth(),getHeight()-rightBottomRound);
        if (rightBottomRound>0){
            path.arcTo(new RectF(getWidth()-rightBottomRound*2, getHeight()-rightBottomRound*2, getWidth(), getHeight()), 0, 90);
        }

        path.lineTo(leftBottomRound,getHeight());
        if (leftBottomRound>0){
            path.arcTo(new RectF(0, getHeight()-leftBottomRound * 2, leftBottomRound*2, getHeight()), 90, 90);
        }

        path.lineTo(0,leftTopRound);
        return path;
    }

    /**
     * Clip path, built on the first draw that has a non-zero size and reused on later draws.
     */
    Path path;

    @Override
    public void draw(Canvas canvas) {

        // A path built before layout would use zero width and height, so drawing goes ahead
        // unclipped until the view has a size.
        if(getWidth()<=0 || getHeight()<=0){
            super.draw(canvas);
            return;
        }
        // This case is already clipped by the outline provider installed in init, so no path is
        // needed.
        if ((round > 0) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        }else{
            if (path == null) {
                if(round!=0){
                    path = getOutLinePath(round,round,round,round);
                }else{
                    // The corner path is built only if at least one corner has a radius.
                    float totalRound = leftTopRound+rightTopRound+rightBottomRound+leftBottomRound;
                    if(totalRound!=0){
                        path = getOutLinePath(leftTopRound,rightTopRound,rightBottomRound,leftBottomRound);
                    }

                }
            }
            if (path != null) {
                canvas.clipPath(path);
            }
        }
        super.draw(canvas);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRoundImageView);
            // A scale factor parsed from the auto_scale_all string multiplies every radius given
            // in layout units.
            float scale = AutoLayout.getScale(a.getString(R.styleable.AutoRoundImageView_auto_scale_all));

            // A pixel dimension wins. Only if it is zero is the plain float read as units.
            // Example: a round_all of 10 with a unit size of 2 and a scale of 1.5 gives 30 px.
            round = a.getDimensionPixelSize(R.styleable.AutoRoundImageView_round_all_dimen, 0);
            if(round == 0){
                round = a.getFloat(R.styleable.AutoRoundImageView_round_all, 0) * AutoLayout.getUnitSize();
                round *= scale;
            }

            leftTopRound = a.getDimensionPixelSize(R.styleable.AutoRoundImageView_round_left_top_dimen, 0);
            if(leftTopRound == 0){
                leftTopRound = a.getFloat(R.styleable.AutoRoundImageView_round_left_top, 0) * AutoLayout.getUnitSize();
                leftTopRound *= scale;
            }

            rightTopRound = a.getDimensionPixelSize(R.styleable.AutoRoundImageView_round_right_top_dimen, 0);
            if(rightTopRound == 0){
                rightTopRound = a.getFloat(R.styleable.AutoRoundImageView_round_right_top, 0) * AutoLayout.getUnitSize();
                rightTopRound *= scale;
            }

            leftBottomRound = a.getDimensionPixelSize(R.styleable.AutoRoundImageView_round_left_bottom_dimen, 0);
            if(leftBottomRound == 0){
                leftBottomRound = a.getFloat(R.styleable.AutoRoundImageView_round_left_bottom, 0) * AutoLayout.getUnitSize();
                leftBottomRound *= scale;
            }

            rightBottomRound = a.getDimensionPixelSize(R.styleable.AutoRoundImageView_round_right_bottom_dimen, 0);
            if(rightBottomRound == 0){
                rightBottomRound = a.getFloat(R.styleable.AutoRoundImageView_round_right_bottom, 0) * AutoLayout.getUnitSize();
                rightBottomRound *= scale;
            }
            a.recycle();
        }
        // The uniform radius uses the outline clip, which follows the view's current size each
        // time it is queried.
        if (round > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, getWidth(), getHeight(), round);
                }
            });
        } else {
            // Path clipping is drawn through a software layer when the view has no background.
            if (getBackground() == null)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Swallows exceptions thrown while drawing the image.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the radius; the outline provider and any cached path are not rebuilt here.
     */
    public void setRound(float round) {
        this.round = round;
    }

    /**
     * The arguments are in clockwise order starting at the top left, the same order getOutLinePath
     * takes.
     */
    public void setRound(float leftTopRound, float rightTopRound, float rightBottomRound, float leftBottomRound) {
        this.leftTopRound = leftTopRound;
        this.rightTopRound = rightTopRound;
        this.rightBottomRound = rightBottomRound;
        this.leftBottomRound = leftBottomRound;
    }
}
