/*
 * Approximates pi from the series where the sum of 1/n² equals π²/6: each draw adds one term and
 * shows √(6·sum) beside the term count. Touches cycle flag through 0, 1 and 2. At 1, onDraw keeps
 * requesting frames so terms pile up. At 2, it stops after the touch's own frame. Going back to 0
 * clears the count and sum. Shapes and text sit at fixed pixel offsets from the view centre, and
 * the bitmap is scaled by the density MainActivity stores.
 */
package jp.raltarex.wuena.mykinjiofp7eng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyKinjiofp7Eng extends View {
    private Bitmap bitmap1=null;
    /**
     * Touch state: only the value 1 makes onDraw schedule another frame, and 0 follows a reset.
     */
    int flag=0;
    /**
     * ct counts the terms added, s holds their sum of 1/ct², and pai is √(6s); every onDraw adds a
     * term, not just the repeating ones.
     */
    int ct=0;
    double pai, s;
    int count;

    public MyKinjiofp7Eng(Context context) {
        super(context);
        init(context);
    }

    public MyKinjiofp7Eng(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyKinjiofp7Eng(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Decoded once here; onDraw builds its scaled copy from this original on each frame.
     */
    private void init(Context c) {
        bitmap1= BitmapFactory.decodeResource(c.getResources(),R.drawable.euler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE); // 背景色
        Paint mPaint = new Paint();

        mPaint.setColor(Color.BLUE);  // 青色の設定
        mPaint.setAlpha(50);

        // The panel is 680×1180 px placed around the view centre: on a 1080-wide view its left
        // edge is 540-360+20 = 200 and its right edge 880.
        canvas.drawRect(getWidth()/2-360+20, getHeight()/2-600+10, getWidth()/2-360+700, getHeight()/2-600+1190, mPaint);

        mPaint.setAlpha(10000);
        mPaint.setColor(Color.BLUE);  // 青色の設定

        // Each pass draws the four sides one pixel further inside, giving a three-pixel outline.
        for (int i=0; i<3; i++) {
            canvas.drawLine(getWidth() / 2 - 360 + 20 + i, getHeight() / 2 - 600 + 10 + i, getWidth() / 2 - 360 + 20 + i, getHeight() / 2 - 600 + 1190 - i,mPaint);//左

            canvas.drawLine(getWidth() / 2 - 360 + 20 + i, getHeight() / 2 - 600 + 1190 - i, getWidth() / 2 - 360 + 700 - i, getHeight() / 2 - 600 + 1190 - i,mPaint);//下

            canvas.drawLine(getWidth() / 2 - 360 + 700 - i, getHeight() / 2 - 600 + 1190 - i, getWidth() / 2 - 360 + 700 - i, getHeight() / 2 - 600 + 10 + i,mPaint);//右

            canvas.drawLine(getWidth() / 2 - 360 + 700 - i, getHeight() / 2 - 600 + 10 + i, getWidth() / 2 - 360 + 20 + i, getHeight() / 2 - 600 + 10 + i,mPaint);//上
        }

        float scaleX, scaleY;
        // A density of 480 dpi gives 320/480 ≈ 0.667; zero means MainActivity has stored no value,
        // so the bitmap keeps its size.
        if (MainActivity.ritsu!=0) {
            scaleX = (float) (320d / MainActivity.ritsu);
            scaleY = (float) (320d / MainActivity.ritsu);
        } else {
            scaleX = 1f;
            scaleY = 1f;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX,scaleY);
        // Filtering smooths the resize, and a new bitmap is created on every draw.
        Bitmap bmp = Bitmap.createBitmap(bitmap1,0,0,bitmap1.getWidth(),bitmap1.getHeight(), matrix, true);
        if (bmp!=null) {
            canvas.drawBitmap(bmp, getWidth() / 2 - 360 + 245, getHeight() / 2 - 600 + 150, mPaint);
        }

        mPaint.setTextSize(35);
        canvas.drawText("【Approximation 7 of Pi by Infinite Series】", getWidth()/2-360+25, getHeight()/2-600+80, mPaint);
        mPaint.setTextSize(35);
        canvas.drawText("（Find an approximation of pi）", getWidth()/2-360+105, getHeight()/2-600+130, mPaint);

        mPaint.setColor(Color.BLUE);  // 青の設定
        mPaint.setTextSize(30);
        canvas.drawText("Copyright(C) Hanako Sample 2021.9.11", getWidth() / 2 - 360 + 150, getHeight() / 2 - 600 + 1130, mPaint);

        // 1フレームごとに1項ずつ加える
        ct++;
        // Casting ct before multiplying keeps ct*ct in double arithmetic, so it cannot overflow
        // int once ct passes 46340.
        s+=1d/((double) ct*ct);
        // First frames: ct=1 gives s=1 and pai≈2.449; ct=2 gives s=1.25 and pai=√7.5≈2.739.
        pai=Math.sqrt(6d*s);

        mPaint.setColor(Color.BLACK);//文字色・黒
        mPaint.setTextSize(40);

        canvas.drawText("Number of terms = "+ct, getWidth()/2-360+40, getHeight()/2-600+510, mPaint);
        canvas.drawText("Approximation of pi", getWidth()/2-360+40, getHeight()/2-600+590, mPaint);
        canvas.drawText("＝√6(1/1^2+1/2^2+1/3^2+1/4^2･･)", getWidth()/2-360+50, getHeight()/2-600+400+250-5, mPaint);

        // These five lines draw the radical's doubled overline and thick slanted stroke just above
        // the formula text whose baseline is at offset 645.
        canvas.drawLine(getWidth()/2-360+112, getHeight()/2-600+610-1-5, getWidth()/2-360+440+240, getHeight()/2-600+610-1-5,mPaint);
        canvas.drawLine(getWidth()/2-360+112, getHeight()/2-600+610-5, getWidth()/2-360+440+240, getHeight()/2-600+610-5,mPaint);

        canvas.drawLine(getWidth()/2-360+113, getHeight()/2-600+610-5, getWidth()/2-360+110, getHeight()/2-600+623-5,mPaint);
        canvas.drawLine(getWidth()/2-360+113-1, getHeight()/2-600+610-5, getWidth()/2-360+110-1, getHeight()/2-600+623-5,mPaint);
        canvas.drawLine(getWidth()/2-360+113-2, getHeight()/2-600+610-5, getWidth()/2-360+110-2, getHeight()/2-600+623-5,mPaint);

        mPaint.setColor(Color.BLUE);  // 青の設定
        canvas.drawText("＝"+pai, getWidth()/2-360+50, getHeight()/2-600+710-10-5, mPaint);

        mPaint.setColor(Color.BLACK);  // 黒の設定
        canvas.drawText("Pi π", getWidth()/2-360+40, getHeight()/2-600+800-5, mPaint);
        canvas.drawText("＝3.1415926535897932･･･", getWidth()/2-360+50, getHeight()/2-600+850-5, mPaint);

        mPaint.setTextSize(30);
        canvas.drawText("Touch the screen to activate.", getWidth()/2-360+50, getHeight()/2-600+950, mPaint);
        canvas.drawText("Touch the screen again to stop the auto.", getWidth()/2-360+50, getHeight()/2-600+990, mPaint);
        canvas.drawText("If you touch it further,it will be initialized.", getWidth()/2-360+50, getHeight()/2-600+1030, mPaint);
        canvas.drawText("When the screen goes dark,touch the title bar !", getWidth()/2-360+50, getHeight()/2-600+1070, mPaint);

        // Requesting another frame only while flag is 1 makes each frame add one term until the
        // next touch.
        if (flag==1) invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Advances 0→1→2→0; at 0 the series restarts, so the redraw below shows term 1 again.
        flag++;
        flag %= 3;
        if (flag == 0) {
            ct = 0;
            s = 0d;
        }

        invalidate();
        // Returning false leaves the gesture unclaimed, so later events of the same touch are not
        // delivered and each touch advances flag once.
        return false;
    }

}
