/*
 * Draws a timed sky animation that steps through a list of ScenePoint entries, one per Planet. It
 * blends the gradient colors and star brightness between consecutive scenes and spawns twinkling
 * stars, glow halos and shooting streaks according to the rates of the scene in force. setEndScene
 * must fill the scene list, and the view must have a size, before start2. On the next animation
 * frame, start2 stamps each scene's start time from the planet weights, fires onStart and launches
 * a background RedrawLoop that posts redraw messages to the handler. Each onDraw works out the
 * previous and current scenes from the clock, drops finished elements, spawns missing ones, then
 * paints the background and the elements. Once the duration has passed, the elements are rendered
 * once into a cached bitmap that is handed to the listener; after that, frames show the gradient
 * plus that bitmap and the redraw loop exits.
 */
package com.ixlalor.belnolia.widget.earth;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class HurriedlySkyView extends View {
    private static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Fixed sequence every run passes through before the end planet chosen in setEndScene.
     */
    private final List<Planet> planetOrder = Arrays.asList(Planet.Mercury, Planet.Venus, Planet.Mars, Planet.Jupiter, Planet.Saturn, Planet.Earth);
    private final List<ScenePoint> scenes = new ArrayList<>();
    private final List<SkyElement> elements = new ArrayList<>();
    /**
     * Filled in place by getBackgroundColors on each frame; index 0 is the top color and index 1
     * the bottom color of the gradient.
     */
    private final int[] backgroundColors = new int[2];
    private boolean stopped = false;
    private boolean running = false;
    /**
     * Set to the clock reading at startAnimation; getElapsedTime and the element timing are
     * measured from it.
     */
    private long startTime = -1;
    private ScenePoint previousScene;
    private ScenePoint currentScene;
    private AnimationListener listener;
    private Bitmap cachedBitmap;
    private int width;
    private int height;
    /**
     * Receives the what == 1 messages from RedrawLoop's worker thread and calls invalidate on the
     * thread that owns this handler, so the worker never touches the view directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                invalidate();
            }
        }
    };

    /**
     * Converts density-independent pixels to pixels with the display metrics; at density 3, 86 dp
     * becomes 258 px.
     */
    private float dipToPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private void notifyCaptured(Bitmap bitmap) {
        if (listener != null) {
            listener.onCaptured(this, bitmap);
        }
    }

    public static interface AnimationListener {
        void onStart(HurriedlySkyView animation);

        void onCaptured(HurriedlySkyView animation, Bitmap thumb);

        void onBeforeCapture(HurriedlySkyView animation);
    }

    /**
     * Gives no-op defaults for onStart and onBeforeCapture but leaves onCaptured abstract, so
     * every subclass must handle the captured thumbnail.
     */
    public static abstract class AnimationListenerAdapter implements AnimationListener {
        @Override
        public void onStart(HurriedlySkyView animation) {
        }

        @Override
        public void onBeforeCapture(HurriedlySkyView animation) {
        }
    }

    // Requests a redraw every 20 ms until the animation is stopped.
    private class RedrawLoop implements Runnable {

        /**
         * The 20 ms sleep gives about 50 invalidations per second. Restoring the interrupt flag in
         * the catch makes the loop condition end the thread, and setting stopped ends it on the
         * next pass.
         */
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (stopped) {
                    break;
                }
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
    /**
     * Each constant supplies the two gradient colors, a brightness that drives the plain stars, a
     * star rate that lets shooting streaks spawn, a shooting rate that drives the glow halo's
     * opacity, a glow rate that drives the halo's position, a minute-of-day window and a weight
     * that sets its share of the animation time.
     */
    public enum Planet {
        Mercury {
            @Override
            public float getBrightness() {
                return 1;
            }

            // Minutes count from midnight, so this window wraps past midnight and runs from 21:31
            // through 07:30 inclusive.
            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday <= 450 || minuteOfToday > 1290;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[0];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[0];
            }

            @Override
            public float getStarRate() {
                return 1f;
            }

            @Override
            public float getShootingRate() {
                return 0;
            }

            @Override
            public float getGlowRate() {
                return 0.6f;
            }

            // Weights are relative: with an Earth end scene, the total is 30 and this scene gets
            // 2/30 of the duration.
            @Override
            public float getWeight() {
                return 2;
            }
        },
        Venus {
            @Override
            public float getBrightness() {
                return 1;
            }

            // Covers 19:31 through 21:30. Each window is open at its start and closed at its end,
            // so neighbouring windows do not overlap.
            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday > 1170 && minuteOfToday <= 1290;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[1];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[1];
            }

            @Override
            public float getStarRate() {
                return 0;
            }

            @Override
            public float getShootingRate() {
                return 0;
            }

            @Override
            public float getGlowRate() {
                return 0.6f;
            }

            @Override
            public float getWeight() {
                return 8;
            }
        },
        Mars {
            @Override
            public float getBrightness() {
                return 0.8f;
            }

            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday > 1080 && minuteOfToday <= 1170;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[2];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[2];
            }

            @Override
            public float getStarRate() {
                return 0;
            }

            @Override
            public float getShootingRate() {
                return 0;
            }

            @Override
            public float getGlowRate() {
                return 0.6f;
            }

            @Override
            public float getWeight() {
                return 2;
            }
        },
        Jupiter {
            @Override
            public float getBrightness() {
                return 0.5f;
            }

            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday > 840 && minuteOfToday <= 1080;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[3];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[3];
            }

            @Override
            public float getStarRate() {
                return 0;
            }

            @Override
            public float getShootingRate() {
                return 0;
            }

            @Override
            public float getGlowRate() {
                return 0.6f;
            }

            @Override
            public float getWeight() {
                return 3;
            }
        },
        Saturn {
            @Override
            public float getBrightness() {
                return 0;
            }

            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday > 660 && minuteOfToday <= 840;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[4];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[4];
            }

            @Override
            public float getStarRate() {
                return 0;
            }

            @Override
            public float getShootingRate() {
                return 0.7f;
            }

            @Override
            public float getGlowRate() {
                return 0.4f;
            }

            @Override
            public float getWeight() {
                return 5;
            }
        },
        Earth {
            @Override
            public float getBrightness() {
                return 0;
            }

            @Override
            public boolean isActiveAt(int minuteOfToday) {
                return minuteOfToday > 450 && minuteOfToday <= 660;
            }

            @Override
            public int getTopColor() {
                return Space.SKY_COLORS_HIGH[5];
            }

            @Override
            public int getBottomColor() {
                return Space.SKY_COLORS_LOW[5];
            }

            @Override
            public float getStarRate() {
                return 0;
            }

            @Override
            public float getShootingRate() {
                return 1;
            }

            @Override
            public float getGlowRate() {
                return 0.6f;
            }

            @Override
            public float getWeight() {
                return 5;
            }
        };

        /**
         * Builds the minute of the day as hour * 60 + minute, so 10:00 gives 600, and returns the
         * first constant, in declaration order, whose window contains it; 600 falls in Earth's
         * 451–660 range.
         */
        public static Planet currentPlanet() {
            Calendar calendar = Calendar.getInstance();
            int currentTimeInMinute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            Planet[] planets = values();
            for (Planet planet : planets) {
                if (planet.isActiveAt(currentTimeInMinute)) {
                    return planet;
                }
            }
            return Earth;
        }

        public abstract int getTopColor();

        public abstract int getBottomColor();

        public abstract float getBrightness();

        public abstract float getStarRate();

        public abstract float getGlowRate();

        public abstract float getShootingRate();

        public abstract boolean isActiveAt(int minuteOfToday);

        public abstract float getWeight();
    }

    /**
     * Twinkling dot whose overall opacity follows the scene brightness; once that reaches zero it
     * marks itself finished for good.
     */
    private class Star implements SkyElement {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Point position = new Point();
        private final float radius;
        private final float maxOpacity;
        private float opacity;
        private long startTime;
        private final long period;
        private float brightness;
        private boolean finished = false;

        /**
         * Uses width and height from onSizeChanged: nextInt(width) needs a width of at least 1,
         * and nextInt(width * 0.2) needs a width of at least 5, or Random throws.
         */
        public Star() {
            float minR = dipToPx(1.2f);
            float maxR = dipToPx(7f);
            paint.setColor(FixedStar.STAR_COLORS[Space.sRandom.nextInt(FixedStar.STAR_COLORS.length)]);
            // Cubing a uniform value skews radii toward minR; at u = 0.5 the radius sits only
            // 12.5% of the way from minR to maxR.
            float r0 = (float) Math.pow(Space.sRandom.nextFloat(), 3) * (maxR - minR) + minR;
            int opacityIndex = Space.sRandom.nextInt(FixedStar.STAR_DISTANCE.length);
            float threshold = minR + (maxR - minR) * 4f / 5f;
            // About 55% of the stars in the top fifth of the size range take the last
            // STAR_DISTANCE entry as their maximum opacity.
            if (r0 > threshold && Float.compare(Space.sRandom.nextFloat(), .55f) < 0) {
                opacityIndex = FixedStar.STAR_DISTANCE.length - 1;
            }
            this.radius = r0;
            this.maxOpacity = FixedStar.STAR_DISTANCE[opacityIndex];
            // Delays the first twinkle by 0–1999 ms after the animation start, and gives each star
            // its own 1400–2000 ms cycle so the stars stay out of step.
            this.startTime = Space.sRandom.nextInt(2000);
            this.period = 1400 + Space.sRandom.nextInt(601);
            position.x = Space.sRandom.nextInt(width);
            // The vertical spread is a cubed fraction of 20% of the height plus a random value
            // below 20% of the width.
            position.y = (int) (Math.pow(Space.sRandom.nextFloat(), 3) * 0.2f * height + Space.sRandom.nextInt((int) (width * 0.2f)));
        }

        /**
         * Before any scene has started, it uses the current planet's brightness. Otherwise it
         * passes the time fraction between the two scene start times to FixedStar.sFloatEvaluator
         * with both brightness values. Once the current scene's start has passed, the fraction is
         * clamped to 1.
         */
        private float updateOpacity() {
            float evolution;
            if (previousScene == null) {
                evolution = currentScene.planet.getBrightness();
            } else {
                long total = currentScene.getStartTime() - previousScene.getStartTime();
                long elapsed = SystemClock.elapsedRealtime() - previousScene.getStartTime();
                float fraction = elapsed > total ? 1 : (elapsed / (float) total);
                evolution = (Float) FixedStar.sFloatEvaluator.evaluate(fraction, previousScene.planet.getBrightness(), currentScene.planet.getBrightness());
            }
            return brightness = evolution;
        }

        @Override
        public boolean isFinished() {
            return finished;
        }

        @Override
        public void draw(Canvas canvas) {
            opacity = maxOpacity * updateOpacity();
            // An opacity of zero or less ends the star permanently, so removeFinished drops it on
            // the next frame and spawnElements may create a fresh set.
            if (finished || Float.compare(opacity, 0) <= 0) {
                finished = true;
                return;
            }
            if (startTime > getElapsedTime()) {
                return;
            }
            long elapsedTime = getElapsedTime() - startTime;
            // The phase within the period runs from 0 to 1; for example, 700 ms into a 1400 ms
            // period gives 0.5.
            float rawRatio = elapsedTime % period / (float) period;
            // Alpha ramps up to 255 during the first half of the period and back down in the second
            int frameCount = (int) (rawRatio * 511);
            if (frameCount > 0xFF) {
                // Mirrors the second half of the ramp: a phase of 0.25 gives 127, and a phase of
                // 0.75 gives 383, which folds to 128.
                frameCount = 511 - frameCount;
            }
            paint.setAlpha((int) (frameCount * opacity));
            float radius1 = this.radius * 0.7f;
            float radius2 = this.radius;
            float diameter = Utils.evaluate(rawRatio, radius1, radius2, radius1);
            canvas.drawCircle(position.x, position.y, diameter / 2, paint);
        }
    }

    /**
     * Halo drawn with the Star base class only for its construction; it keeps its own finished
     * flag and timing. Because hasStar compares exact classes, GlowStar instances never count as
     * plain stars.
     */
    public class GlowStar extends Star {
        /**
         * Coordinates here are fractions that draw multiplies by the view width.
         */
        private final PointF offset = new PointF(Sun.SUN_KERNEL_START.x, Sun.SUN_KERNEL_START.y);
        private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float glow;
        private boolean done = false;
        private float lastOffset;

        private GlowStar() {
            glowPaint.setColor(0xffffffff);
        }

        /**
         * Its opacity comes from the shooting rate, blended across scenes the same way Star blends
         * brightness.
         */
        private float updateOpacity() {
            float evolution;
            if (previousScene == null) {
                evolution = currentScene.planet.getShootingRate();
            } else {
                long total = currentScene.getStartTime() - previousScene.getStartTime();
                long elapsed = SystemClock.elapsedRealtime() - previousScene.getStartTime();
                float fraction = elapsed > total ? 1 : (elapsed / (float) total);
                evolution = FixedStar.sFloatEvaluator.evaluate(fraction, previousScene.planet.getShootingRate(), currentScene.planet.getShootingRate());
            }
            glow = evolution;
            return glow;
        }

        /**
         * Gives the halo's progress from SUN_KERNEL_START toward SUN_KERNEL_END from the glow
         * rate. If the previous scene had no shooting rate, the blend starts from 0 instead of
         * that scene's glow rate, so the halo enters from the start point.
         */
        private float updateOffset() {
            float evolution;
            if (previousScene == null) {
                evolution = currentScene.planet.getGlowRate();
            } else {
                long total = currentScene.getStartTime() - previousScene.getStartTime();
                long elapsed = SystemClock.elapsedRealtime() - previousScene.getStartTime();
                float fraction = elapsed > total ? 1 : (elapsed / (float) total);
                float before = previousScene.planet.getGlowRate();
                float after = currentScene.planet.getGlowRate();
                boolean closing = Float.compare(previousScene.planet.getShootingRate(), 0) <= 0;
                evolution = FixedStar.sFloatEvaluator.evaluate(fraction, closing ? 0f : before, after);
                // The offset never moves backwards
                if (Float.compare(lastOffset, evolution) > 0) {
                    evolution = lastOffset;
                }
                lastOffset = evolution;
            }
            return evolution;
        }

        /**
         * Interpolates linearly between the two kernel points: a rate of 0.5 places the offset
         * halfway. A rate of exactly 0 snaps the offset to the start point, which draw treats as
         * "not yet visible".
         */
        private PointF updatePosition() {
            float rate = updateOffset();
            if (Float.compare(rate, 0) == 0) {
                offset.set(Sun.SUN_KERNEL_START.x, Sun.SUN_KERNEL_START.y);
            } else {
                offset.set(Sun.SUN_KERNEL_START.x + rate * (Sun.SUN_KERNEL_END.x - Sun.SUN_KERNEL_START.x), Sun.SUN_KERNEL_START.y + rate * (Sun.SUN_KERNEL_END.y - Sun.SUN_KERNEL_START.y));
            }
            return offset;
        }

        @Override
        public boolean isFinished() {
            return done;
        }

        @Override
        public void draw(Canvas canvas) {
            float opacity = updateOpacity();
            // Resetting lastOffset here makes the offset start again from zero progress.
            if (done || Float.compare(opacity, 0) <= 0) {
                lastOffset = 0;
                done = true;
                return;
            }
            PointF offset = updatePosition();
            if (offset.equals(Sun.SUN_KERNEL_START)) {
                return;
            }
            // Both axes scale by width, so the kernel points are in width units even for y.
            int translateX = (int) (offset.x * width);
            int translateY = (int) (offset.y * width);
            canvas.save();
            canvas.translate(translateX, translateY);
            float growth = dipToPx(3.43f);
            for (int i = 0; i < Sun.SUN_HALO_SIZE.length; i++) {
                long elapsedTime = getElapsedTime();
                // Each halo ring has its own cycle of twice HALO_ANIM_DURATION[i]; the phase from
                // 0 to 1 feeds both its alpha and its extra radius of up to 3.43 dp.
                float opacityRate = elapsedTime % (Sun.HALO_ANIM_DURATION[i] * 2) / (float) (Sun.HALO_ANIM_DURATION[i] * 2);
                int value = (int) (0xFF * opacity * Utils.evaluate(opacityRate, Sun.HALO_ALPHA_ANIM[i][0], Sun.HALO_ALPHA_ANIM[i][1], Sun.HALO_ALPHA_ANIM[i][0]));
                float radius = Sun.SUN_HALO_SIZE[i] * width + Utils.evaluate(opacityRate, 0, growth, 0);
                glowPaint.setAlpha(value);
                canvas.drawCircle(0, 0, radius, glowPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Single diagonal streak that waits a random delay, slides at a fixed speed and finishes once
     * it has moved past travelLimit.
     */
    public class ShootingStar implements SkyElement {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Point startPoint = new Point(0, 0);
        private final int length;
        private final int thickness;
        private final int travelLimit;
        private boolean finished = false;
        private long startTime;
        private int startX;
        private int travel;
        private long delay;

        public ShootingStar() {
            length = (int) dipToPx(86f);
            thickness = (int) dipToPx(3f);
            // Dividing the width by cos 35° gives the length of a 35° path across the view. At
            // width 1080 and density 3, that is about 1318 + 258 + 15 = 1591 px.
            int maxTravel = (int) (width / Math.cos(Math.abs(-35f) * Math.PI / 180)) + length + 15;
            travelLimit = maxTravel;
            paint.setStyle(Paint.Style.FILL);
            reset();
        }

        private void reset() {
            travel = 0;
            startTime = SystemClock.elapsedRealtime();
            // The first streak waits 300–599 ms; streaks spawned after a scene has started wait
            // 690–989 ms.
            delay = (previousScene == null ? 300 : 690) + Space.sRandom.nextInt(300);
            // The start value runs from width/4 up to just below width + height/4; values below
            // width place the entry on the top edge, and larger values place it on the right edge,
            // startX − width pixels down.
            startX = width / 4 + Space.sRandom.nextInt(width * 3 / 4 + height / 4);
            // The gradient runs from a random color at x = 0 to transparent at x = length, so the
            // leading end is bright and the tail fades.
            paint.setShader(new LinearGradient(0, 0, length, thickness, com.ixlalor.belnolia.widget.earth.ShootingStar.STAR_COLORS[Space.sRandom.nextInt(com.ixlalor.belnolia.widget.earth.ShootingStar.STAR_COLORS.length)], Color.TRANSPARENT, Shader.TileMode.CLAMP));
        }

        @Override
        public boolean isFinished() {
            return finished;
        }

        @Override
        public void draw(Canvas canvas) {
            if (SystemClock.elapsedRealtime() - startTime > delay) {
                // The speed is 0.3 dp per millisecond. At density 3 the streak moves 0.9 px per
                // ms.
                travel = (int) ((SystemClock.elapsedRealtime() - startTime - delay) * dipToPx(0.3f));
                // Past this distance, the streak is marked finished and drawn no more.
                if (travel > travelLimit) {
                    finished = true;
                    return;
                }
                canvas.save();
                boolean down = startX < width;
                // The pivot at (travel, 0) maps back onto the entry point. After the −35°
                // rotation, the streak's leading end sits travel pixels from that point, down and
                // to the left.
                canvas.translate(-travel, 0);
                canvas.translate(down ? startX : width, down ? 0 : startX - width);
                canvas.rotate(-35, travel, 0);
                // Insetting both ends by half the thickness keeps the rounded caps within
                // 0..length.
                canvas.drawRoundRect(thickness / 2.f, 0, length - thickness / 2.f, thickness, thickness / 2.f, thickness / 2.f, paint);
                canvas.restore();
            }
        }
    }

    private interface SkyElement extends SkyDrawable {
        boolean isFinished();
    }

    /**
     * The start time is written by startAnimation; until then it is 0.
     */
    private class ScenePoint {
        private final Planet planet;
        private long startTime;

        private ScenePoint(Planet planet) {
            this.planet = planet;
        }

        private long getStartTime() {
            return startTime;
        }

        private void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public HurriedlySkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always yields seven scenes: the six in planetOrder followed by the given end planet, which
     * may repeat one of them.
     */
    public void setEndScene(Planet planet) {
        scenes.clear();
        for (Planet p : planetOrder) {
            scenes.add(new ScenePoint(p));
        }
        scenes.add(new ScenePoint(planet));
    }

    /**
     * Exists only as a type marker, so drawBackground can skip the gradient when drawing into the
     * capture bitmap.
     */
    private static class BitmapCanvas extends Canvas {
        BitmapCanvas(Bitmap bitmap) {
            super(bitmap);
        }
    }

    private long duration = 5000L;
    private Interpolator interpolator = new DecelerateInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * Without a cached bitmap, later frames still draw live elements, but no capture happens and
     * RedrawLoop stops requesting frames.
     */
    public void stop() {
        stopped = true;
    }

    private void drawBackground(Canvas canvas) {
        // The captured bitmap holds only the sky elements, without the gradient
        if(canvas.getClass() != BitmapCanvas.class){
            // With null positions the two colors are spread evenly along the diagonal from the
            // top-left to the bottom-right corner.
            LinearGradient gd = new LinearGradient(0, 0, width, height, getBackgroundColors() , null, Shader.TileMode.CLAMP);
            paint.setShader(gd);
            canvas.drawRect(0, 0, width, height, paint);
        }
    }

    private void drawElements(Canvas canvas) {
        for(SkyDrawable drawable : elements){
            drawable.draw(canvas);
        }
    }

    /**
     * Removing first means a finished element can be replaced in the same frame.
     */
    private void refreshElements() {
        removeFinished();
        spawnElements();
    }

    /**
     * Counts the scenes that have already started. The last started scene becomes previousScene,
     * and the next one becomes currentScene. After the final start, both point to the last scene,
     * so the blends resolve to its values.
     */
    private void updateScene() {
        long elapsed = SystemClock.elapsedRealtime();
        int newSceneIndex = 0;
        for (ScenePoint scene : scenes) {
            if (elapsed >= scene.getStartTime()) {
                newSceneIndex++;
            } else {
                break;
            }
        }
        previousScene = newSceneIndex == 0 ? null : scenes.get(newSceneIndex - 1);
        currentScene = newSceneIndex == scenes.size() ? scenes.get(newSceneIndex - 1) : scenes.get(newSceneIndex);
    }

    /**
     * Exact class comparison: GlowStar extends Star but is not counted here.
     */
    private boolean hasStar() {
        for (SkyElement element : elements) {
            if (element.getClass() == Star.class) {
                return true;
            }
        }
        return false;
    }

    private boolean hasShootingStar() {
        for (SkyElement element : elements) {
            if (element.getClass() == ShootingStar.class) {
                return true;
            }
        }
        return false;
    }

    private boolean hasGlowStar() {
        for (SkyElement element : elements) {
            if (element.getClass() == GlowStar.class) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blends the top and bottom colors with ArgbEvaluator at the scene fraction; the same array is
     * returned on every call.
     */
    private int[] getBackgroundColors() {
        if (previousScene == null) {
            backgroundColors[0] = currentScene.planet.getTopColor();
            backgroundColors[1] = currentScene.planet.getBottomColor();
        } else {
            float fraction = getSceneFraction();
            int top = (Integer) colorEvaluator.evaluate(fraction, previousScene.planet.getTopColor(), currentScene.planet.getTopColor());
            int bottom = (Integer) colorEvaluator.evaluate(fraction, previousScene.planet.getBottomColor(), currentScene.planet.getBottomColor());
            backgroundColors[0] = top;
            backgroundColors[1] = bottom;
        }
        return backgroundColors;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Reads the last scene, so setEndScene must have run; with an empty list, get(-1) throws.
     */
    public int getHighColor() {
        return scenes.get(scenes.size() - 1).planet.getTopColor();
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public int getLowColor() {
        return scenes.get(scenes.size() - 1).planet.getBottomColor();
    }

    private long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Gives the share of the time from the previous scene's start to the current scene's start
     * that has passed, and 1 once the current start is reached. With starts at 333 and 1666 ms,
     * 1000 ms gives about 0.5.
     */
    private float getSceneFraction() {
        if (previousScene == null) {
            return 1;
        }
        long elapsed = SystemClock.elapsedRealtime();
        return elapsed <= currentScene.getStartTime() ? (float) (elapsed - previousScene.getStartTime()) / (currentScene.getStartTime() - previousScene.getStartTime()) : 1;
    }

    private float getTotalWeight() {
        float total = 0.0f;
        for (ScenePoint scenePoint : scenes) {
            total += scenePoint.planet.getWeight();
        }
        return total;
    }

    /**
     * The two draw paths are live elements before the capture, and background plus cached bitmap
     * after it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Before start2 has run, or with no scenes, the view shows plain black.
        if(!running || scenes.isEmpty()){
            canvas.drawColor(Color.BLACK);
            return;
        }
        if(stopped && cachedBitmap != null){
            drawBackground(canvas);
            canvas.drawBitmap(cachedBitmap, 0, 0, paint);
        }else {
            updateScene();
            refreshElements();
            drawBackground(canvas);
            drawElements(canvas);
        }
        // Runs only when stopped is still false. The first pass after the duration calls
        // captureFrame. captureFrame sets cachedBitmap before its nested draw, so this same check
        // inside that nested onDraw sets stopped and clears the elements.
        if(!stopped && getElapsedTime() > duration){
            if(cachedBitmap == null){
                captureFrame();
            }else {
                stopped = true;
                elements.clear();
            }
        }
    }

    /**
     * Renders the live elements, without the gradient, into an ARGB_8888 bitmap of the view size.
     * The listener then gets a separate copy, while the view keeps cachedBitmap for its own
     * frames.
     */
    private void captureFrame() {
        if (listener != null) {
            listener.onBeforeCapture(this);
        }
        cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new BitmapCanvas(cachedBitmap);
        // Re-enters onDraw with a BitmapCanvas, which advances the scene and the elements once
        // more before they are cleared.
        draw(canvas);
        notifyCaptured(Bitmap.createBitmap(cachedBitmap));
    }

    private void notifyStarted() {
        if (listener != null) {
            listener.onStart(this);
        }
    }

    private void removeFinished() {
        Iterator<SkyElement> iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinished()) {
                iterator.remove();
            }
        }
    }

    /**
     * Plain stars appear when brightness is above zero, a shooting streak when the star rate is
     * above zero, and a halo when the shooting rate is above zero, with at most one batch of each
     * kind at a time.
     */
    private void spawnElements() {
        if (Float.compare(currentScene.planet.getBrightness(), 0) > 0 && !hasStar()) {
            // The bound is rolled again on every check, so the loop stops at 28, 29 or 30 stars.
            for (int i = 0; i < 30 - Space.sRandom.nextInt(3); i++) {
                elements.add(new Star());
            }
        }
        if (Float.compare(currentScene.planet.getStarRate(), 0) > 0 && !hasShootingStar()) {
            elements.add(new ShootingStar());
        }
        if (Float.compare(currentScene.planet.getShootingRate(), 0) > 0 && !hasGlowStar()) {
            elements.add(new GlowStar());
        }
    }

    /**
     * Needs a non-empty scene list and a laid-out size, since scenes.get(0) and the Star
     * constructors depend on them.
     */
    private void startAnimation() {
        running = true;
        startTime = SystemClock.elapsedRealtime();
        // Clearing the bitmap lets onDraw capture a new frame for this run.
        cachedBitmap = null;
        long period = 0L;
        // Each scene gets a share of the duration proportional to its planet's weight
        for (int i = 0; i < scenes.size(); i++) {
            ScenePoint scenePoint = scenes.get(i);
            scenePoint.setStartTime(this.startTime + period);
            // The running total is truncated to whole milliseconds at each step. With an Earth end
            // and 5000 ms, the scenes start at 0, 333, 1666, 1999, 2499, 3332 and 4165 ms.
            period = (long) (period + (duration * scenePoint.planet.getWeight() / getTotalWeight()));
        }
        previousScene = null;
        currentScene = scenes.get(0);
        refreshElements();
        notifyStarted();
        new Thread(new RedrawLoop()).start();
    }

    /**
     * Defers the real start to the next animation frame; calling it again while running throws.
     */
    public void start2() {
        if (running) {
            throw new IllegalStateException("Cannot start annotation: the annotation is already running.");
        }
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Zero is accepted; then the capture happens on the first frame whose elapsed time is above
     * zero.
     */
    public void setDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animation duration cannot be negative");
        }
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
