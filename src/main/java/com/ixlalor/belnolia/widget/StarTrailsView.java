/*
 * Draws a waiting-room animation: concentric circles around the view centre, with up to seven
 * avatars and names orbiting on the inner two circles. onMeasure sets the centre and starting
 * radii from the smaller side. onDraw draws the circles, then the avatars, then posts a callback
 * 16 ms later that recomputes the radii and avatar positions and invalidates, so each drawn frame
 * schedules the next. setRoomData supplies the host and invitee list that both the drawing and the
 * radius update read. Avatar slots are filled with the host first, then the invitees in list
 * order.
 */
package com.ixlalor.belnolia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 等待房间中的星轨动画视图
 */

public class StarTrailsView extends View {

    private int minSize;            //自定义view宽高的较小者
    private int viewWidth;          //view 宽
    private int viewHeight;         //view 高
    private int centerX;            //圆心X
    private int centerY;            //圆心Y
    private int innerRadius;        //内半径
    private int middleRadius;       //中间半径
    private int outerRadius;        //外半径
    private Paint trailPaint;       //圆圈画笔
    private Paint textPaint;        //文字画笔
    private int lineColor = getResources().getColor(R.color.room_wait_line);             //轨迹圆环的颜色
    private int lineColorSecond = getResources().getColor(R.color.room_wait_line_second);//轨迹圆环的颜色
    private int lineColorThird = getResources().getColor(R.color.room_wait_line_third); //轨迹圆环的颜色
    private int textColor = getResources().getColor(R.color.op_control_text_color_primary_dark);               //文字颜色
    /**
     * Number of orbit slots. updateStarPositions loops to a literal 7, so starX, starY and
     * starAngles must keep this length.
     */
    private int starCount = 7;
    private float[] starX;
    private float[] starY;
    private boolean animating;
    private boolean hasHost = false;
    private boolean isIdle;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private Bitmap hostBitmap;
    private Bitmap defaultBitmap;
    private int radiusStep = 4;//默认4
    /**
     * Degrees added to each slot per frame: 0.4 gives about 900 frames per inner lap and 0.5 gives
     * 720 per outer lap.
     */
    private double innerAngleStep = 0.4;
    private double outerAngleStep = 0.5;
    private List<JoinRoomResponse> invitees;
    private String hostName;
    private int maxNameLength = 6;

    /**
     * Starting angle in degrees for each slot, measured clockwise from straight up. For example,
     * slot 0 at 180 sits directly below the centre. Slots 0 to 2 ride the inner circle and slots 3
     * to 6 ride the middle one.
     */
    private double[] starAngles = new double[]{180, 270, 90, 45, 135, 225, 315};

    public StarTrailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.starX = new float[this.starCount];
        this.starY = new float[this.starCount];
        animating = true;
        isIdle = true;
        invitees = new CopyOnWriteArrayList<>();
        handler = new Handler();
        trailPaint = new Paint();
        textPaint = new Paint();

        //----------------圆圈的线的画笔------------------------
        trailPaint.setAntiAlias(true);
        trailPaint.setColor(lineColor);
        trailPaint.setStrokeWidth(1);
        trailPaint.setStyle(Paint.Style.STROKE);


        //------------------空间的文字画笔------------------
        textPaint.setTextSize(27);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        AppLog.log("StarTrailsView","Context");
    }

    /**
     * Posts one update 16 ms ahead only while animating is set. Its invalidate leads back to
     * onDraw, which calls this again.
     */
    private void scheduleFrame() {
        if (!animating) {
            return;
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Radii are updated before positions because the positions are computed from this
                // frame's innerRadius and middleRadius.
                StarTrailsView.this.updateTrailRadii();
                StarTrailsView.this.updateStarPositions();
                StarTrailsView.this.invalidate();
            }
        }, 16);
    }

    /**
     * 实时刷新star坐标
     */
    public void updateStarPositions() {
        for (int i = 0; i < 7; i++) {
            if (i < 3) {
                starAngles[i] += this.innerAngleStep;
            } else {
                starAngles[i] += this.outerAngleStep;
            }
            // One subtraction is enough because each step is far below 360, which keeps the angle
            // in the range [0, 360).
            if (this.starAngles[i] >= 360.0d) {
                starAngles[i] -= 360.0d;
            }
            if (i < 3) {
                // Converts degrees to radians. With angle 180 and innerRadius 50, the sine is 0
                // and the minus-cosine term is +50, so the point is (centerX, centerY + 50):
                // screen y grows downward.
                this.starX[i] = (float) (((double) this.centerX) + (((double) this.innerRadius) * Math.sin(starAngles[i] * 0.017453292519943295d)));
                this.starY[i] = (float) (((double) this.centerY) - (((double) this.innerRadius) * Math.cos(starAngles[i] * 0.017453292519943295d)));
            } else {
                this.starX[i] = (float) (((double) this.centerX) + (((double) this.middleRadius) * Math.sin(starAngles[i] * 0.017453292519943295d)));
                this.starY[i] = (float) (((double) this.centerY) - (((double) this.middleRadius) * Math.cos(starAngles[i] * 0.017453292519943295d)));
            }
        }
    }

    /**
     * 画头像
     *
     * @param canvas
     */
    public void drawInvitees(Canvas canvas) {
        //绘制房主
        int index = 0;
        // The host always takes slot 0. The index still advances when the host bitmap is unusable,
        // so invitees start at slot 1 either way.
        if (hasHost) {
            if (hostBitmap != null && !hostBitmap.isRecycled()) {
                int width = hostBitmap.getWidth();
                int height = hostBitmap.getHeight();
                // The name is centred horizontally by textPaint's alignment, with its baseline 40
                // px below the bitmap's lower edge, since the bitmap itself is drawn centred on
                // the slot.
                canvas.drawText(hostName, starX[index], starY[index] + height / 2 + 40, textPaint);
                canvas.drawBitmap(hostBitmap, this.starX[index] - width / 2, starY[index] - height / 2, null);
            }
            index++;
        }

        //绘制邀请的人
        for (JoinRoomResponse bean : invitees) {
            if (null != bean) {
                Bitmap bitmap = bean.getAvataBitmap();
                String UserName = bean.getUserName();
                // Names longer than maxNameLength are cut to 6 via RoomUtil.substring and get
                // "..".
                if (UserName.length() > maxNameLength) {
                    UserName = RoomUtil.substring(UserName, 0, maxNameLength) + "..";
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (starX.length > index) {
                        canvas.drawText(UserName, starX[index], starY[index] + height / 2 + 40, textPaint);
                        canvas.drawBitmap(bitmap, this.starX[index] - width / 2, starY[index] - height / 2, null);
                    }
                } else { //头像无效
                    // Writes the fallback image back into the entry, so later frames take the
                    // valid-bitmap branch instead of repeating this.
                    Bitmap defBitmap = getDefBitmap();
                    bean.setAvataBitmap(defBitmap);
                    int width = defBitmap.getWidth();
                    int height = defBitmap.getHeight();
                    if (starX.length > index) {
                        canvas.drawText(UserName, starX[index], starY[index] + height / 2 + 40, textPaint);
                        canvas.drawBitmap(defBitmap, this.starX[index] - width / 2, starY[index] - height / 2, null);
                    }
                }
            }
            index++;
        }
    }

    //添加当前的邀请人
    public void setRoomData(List<JoinRoomResponse> invitees, Bitmap hostBitmap, boolean hasHost
            , Bitmap defaultBitmap, String hostName, com.bumptech.glide.request.RequestOptions imgOption) {

        // The list is kept by reference, so later changes the caller makes to it appear on the
        // next frame. It replaces the CopyOnWriteArrayList made in the constructor.
        this.invitees = invitees;
        this.hostBitmap = hostBitmap;
        this.hasHost = hasHost;
        this.defaultBitmap = defaultBitmap;
        if (hostName.length() > maxNameLength) {
            this.hostName = RoomUtil.substring(hostName, 0, maxNameLength) + "..";
        } else {
            this.hostName = hostName;
        }
    }

    public void updateTrailRadii() {
        // With anyone present, the radii are fixed: for minSize 400 they are inner 100, middle 175
        // and outer 250. With nobody present, each circle grows 4 px per frame. A circle that
        // passes minSize*6/8 (300) restarts at minSize/16 (25), giving a repeating ripple.
        if (invitees.size() > 0 || hasHost) {
            isIdle = false;
            this.innerRadius = minSize * 2 / 8;
            this.middleRadius = minSize * 7 / 16;
            this.outerRadius = minSize * 10 / 16;
        } else {
            isIdle = true;
            innerRadius += radiusStep;
            middleRadius += radiusStep;
            outerRadius += radiusStep;
            if (innerRadius > minSize * 6 / 8) {
                innerRadius = minSize / 16;
            }
            if (middleRadius > minSize * 6 / 8) {
                middleRadius = minSize / 16;
            }
            if (outerRadius > minSize * 6 / 8) {
                outerRadius = minSize / 16;
            }
        }


    }

    /**
     * The final drawCircle uses whichever colour was set last. When idle, all three circles are
     * lineColor. Otherwise they use the first, second and third colours in turn.
     */
    public void drawTrails(Canvas canvas) { //画圆圈

        if (isIdle) {

            trailPaint.setColor(lineColor);
            canvas.drawCircle(centerX, centerY, innerRadius, trailPaint);

            canvas.drawCircle(centerX, centerY, middleRadius, trailPaint);
        } else {
            trailPaint.setColor(lineColor);
            canvas.drawCircle(centerX, centerY, innerRadius, trailPaint);
            trailPaint.setColor(lineColorSecond);
            canvas.drawCircle(centerX, centerY, middleRadius, trailPaint);
            trailPaint.setColor(lineColorThird);
        }
        canvas.drawCircle(centerX, centerY, outerRadius, trailPaint);
    }

    //获取默认头像
    public Bitmap getDefBitmap() {
        // Decoded lazily from resources and cached. A still-valid bitmap passed to setRoomData is
        // used as is.
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapFactory.decodeResource(BreathApplication.getInstance().getResources(),
                    R.drawable.room_default_invites_avatar);
        }
        return defaultBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles are drawn before avatars so the avatars sit on top. scheduleFrame comes last to
        // queue the next frame.
        super.onDraw(canvas);
        drawTrails(canvas);
        drawInvitees(canvas);
        scheduleFrame();
    }

    //获取view宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //EXACTLY 时取给定尺寸，否则使用默认尺寸
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {
            viewWidth = RoomUtil.dpToPx(200);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            viewHeight = RoomUtil.dpToPx(200);
        }
        this.setMeasuredDimension(viewWidth, viewHeight);
        minSize = viewWidth;
        if (viewHeight < minSize) {
            minSize = viewHeight;
        }
        // Measuring resets the radii to their starting values: for minSize 400 these are 25, 100
        // and 200. Each centre coordinate is half of its own dimension, so the circles stay
        // centred in a non-square view.
        this.innerRadius = minSize / 16;
        this.middleRadius = minSize * 2 / 8;
        this.outerRadius = minSize * 4 / 8;
        this.centerX = viewWidth / 2;
        this.centerY = viewHeight / 2;
    }
}
