/*
 * Plays a timed sky animation through a storyline of six fixed scenes and a caller-chosen end
 * scene. Between consecutive scenes it blends the gradient colors and fades star, shooting star
 * and sun sprites. setEndScene must fill the storyline before start, whose posted runnable gives
 * each entry an epoch spaced by scene time weights across mDuration. Each onDraw runs checkScene
 * to pick the prior and current entries by the clock, rebuilds the sprite list, draws, and
 * invalidates until the duration passes. The final frame is then rendered into a bitmap for the
 * listener, and later frames paint only the gradient and that bitmap.
 */
package com.ixlalor.belnolia.widiget.earth;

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
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

/**
 * Animates the sky through a fixed sequence of scenes, ending with a chosen scene.
 */
public class HurriedlySkyView extends View {
	private static final String TAG = "HurriedlySkyView";
	/**
	 * Read by startOnAnimation when spacing the epochs, and by onDraw when deciding the animation
	 * is over.
	 */
	private static final long DEFAULT_DURATION = 5000L;
	/**
	 * Shared by getBackgroundColors to mix the prior and current scenes' colors at the transition
	 * fraction.
	 */
	private static final ArgbEvaluator sArgbEvaluator = new ArgbEvaluator();
	/**
	 * Turns the hour of day into minutes for the scene time ranges in chooseChapter.
	 */
	private static final int MINUTES_AN_HOUR = 60;

	/**
	 * Both stay 0 until the first onSizeChanged; sprite constructors and the gradient scale by
	 * them.
	 */
	private int mViewWidth, mViewHeight;

	/**
	 * The opening scenes, in play order; setEndScene wraps each into mStoryLine ahead of the end
	 * scene.
	 */
	private final List<Scene> FIXED_STAGES = Arrays.asList(
			Scene.Mercury,
			Scene.Venus,
			Scene.Mars,
			Scene.Jupiter,
			Scene.Saturn,
			Scene.Earth
	);

	/**
	 * Scenes in play order, each with the epoch assigned in startOnAnimation; one Scene constant
	 * may appear twice, as when the end scene is Earth.
	 */
	private final List<SceneWrapper> mStoryLine = new ArrayList<>();
	/**
	 * Live sprites drawn each frame; buildUniverse drops those reporting isUseless and adds
	 * missing kinds, and the list is cleared once the animation ends.
	 */
	private final List<Devourer> mStarList = new ArrayList<>();

	/**
	 * Set by checkScene: mCurrentScene is the first entry whose epoch is still ahead, or the last
	 * entry once all have passed, and mPriorScene is the entry just before it, or null.
	 */
	private SceneWrapper mPriorScene, mCurrentScene;

	/**
	 * Reused array; getBackgroundColors overwrites index 0 (top-left, high color) and index 1
	 * (bottom-right, low color) on each call.
	 */
	private final int[] mBackgroundColors = new int[2];

	/**
	 * mEnded turns true on the draw after the duration passes, once mLastFrame exists; mStarted
	 * turns true only when the posted start runnable runs.
	 */
	private boolean mEnded = false;
	private boolean mStarted = false;

	private long mStartTime = -1;
	private long mDuration = DEFAULT_DURATION;
	private Interpolator mInterpolator = new DecelerateInterpolator();

	/**
	 * Sprites of the final frame, rendered through a ShareCanvas so no gradient is included; null
	 * until notifyAnimationEnd and reset by startOnAnimation.
	 */
	private Bitmap mLastFrame;
	/**
	 * Used both for the gradient fill, whose shader is replaced every frame, and for drawing
	 * mLastFrame.
	 */
	private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	private AnimationListener mListener;

	public HurriedlySkyView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Before start, or with no storyline, there are no epochs or scenes to read, so the view
		// shows plain black.
		if (!mStarted || mStoryLine.isEmpty()) {
			canvas.drawColor(Color.BLACK);
			return;
		}

		// While running, or before the end frame is captured, the scene is refreshed by the clock
		// and sprites are rebuilt and drawn; after the end only the gradient and the captured
		// bitmap are painted.
		if (!mEnded || mLastFrame == null) {
			checkScene();
			buildUniverse();
			drawGradientBackground(canvas);
			drawStars(canvas);
		} else {
			drawGradientBackground(canvas);
			canvas.drawBitmap(mLastFrame, 0, 0, mBackgroundPaint);
		}

		// The first pass past the duration captures the last frame; notifyAnimationEnd draws this
		// view into a ShareCanvas, which re-enters onDraw with mLastFrame already set, and that
		// nested call takes the else branch to set mEnded and clear the sprites.
		if (!mEnded && getElapsedTime() > mDuration) {
			if (mLastFrame == null) {
				notifyAnimationEnd();
			} else {
				mEnded = true;
				mStarList.clear();
			}
		} else if(!mEnded) {
			// A new frame is requested only while running, so nothing here redraws the view after
			// the end.
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only stored: existing sprites keep the coordinates they computed from the old size.
		mViewWidth = w;
		mViewHeight = h;
	}

	private void drawGradientBackground(Canvas canvas) {
		// we don't need the background in the image of 'sharing'.
		if (canvas.getClass() == ShareCanvas.class)
			return;
		// Diagonal gradient from the top-left corner to the bottom-right, rebuilt every frame
		// because the colors move with the transition fraction.
		final Shader shader = new LinearGradient(0, 0, mViewWidth, mViewHeight, getBackgroundColors(), null, Shader.TileMode.CLAMP) ;
		mBackgroundPaint.setShader(shader);
		canvas.drawRect(0, 0, mViewWidth, mViewHeight, mBackgroundPaint);
	}

	private void drawStars(Canvas canvas) {
		// Each sprite decides in its own draw whether it is visible yet, and may flag itself
		// useless for the next buildUniverse.
		for (Star star : mStarList) {
			star.draw(canvas);
		}
	}

	private long getElapsedTime() {
		// Milliseconds since startOnAnimation; the end check and the fixed star and halo timings
		// are measured against it.
		return SystemClock.elapsedRealtime() - mStartTime;
	}

	private int[] getBackgroundColors() {
		// With no prior scene the current colors are used as they are; otherwise both gradient
		// ends are mixed at the same getSceneFraction value.
		if (null == mPriorScene) {
			mBackgroundColors[0] = mCurrentScene.mScene.getHighColor();
			mBackgroundColors[1] = mCurrentScene.mScene.getLowColor();
		} else {
			final float fraction = getSceneFraction();
			mBackgroundColors[0] = ((Integer)sArgbEvaluator.evaluate(fraction, mPriorScene.mScene.getHighColor(), mCurrentScene.mScene.getHighColor()));
			mBackgroundColors[1] = ((Integer)sArgbEvaluator.evaluate(fraction, mPriorScene.mScene.getLowColor(), mCurrentScene.mScene.getLowColor()));
		}
		return mBackgroundColors;
	}

	private void notifyAnimationStart() {
		if (mListener != null) {
			mListener.onAnimationStart(this);
		}
	}

	/**
	 * The listener hears of the end first; then the view is rendered once more into a fresh bitmap
	 * of the view's size, and a bitmap made from it is passed on. createBitmap throws if either
	 * dimension is 0.
	 */
	private void notifyAnimationEnd() {
		if (mListener != null) {
			mListener.onAnimationEnd(this);
		}
		mLastFrame = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888);
		draw(new ShareCanvas(mLastFrame));
		notifyCaptureLastFrame(Bitmap.createBitmap(mLastFrame));
	}

	private void notifyCaptureLastFrame(Bitmap lastFrame) {
		if (mListener != null) {
			mListener.onCaptureLastFrame(this, lastFrame);
		}
	}

	/**
	 * Start animation.
	 */
	public void start() {
		// mStarted is set only inside the posted runnable, so this check catches calls made after
		// the animation's first frame has begun.
		if (mStarted) {
			throw new IllegalStateException("Cannot start annotation: the annotation is already running.");
		}

		// Startup is deferred to the next animation frame; setEndScene must have filled the
		// storyline by then, since startOnAnimation reads its first entry.
		postOnAnimation(new Runnable() {
			@Override
			public void run() {
				startOnAnimation();
			}
		});
	}

	private void startOnAnimation() {
		mStarted = true;
		mStartTime = SystemClock.elapsedRealtime();
		mLastFrame = null;

		// Each epoch is the start plus the weighted share of all earlier entries. With end scene
		// Earth the weights 2,8,2,3,5,5,5 total 30, so at 5000 ms the epochs fall at 0, 333, 1666,
		// 1999, 2499, 3332 and 4165 ms; the compound assignment truncates each sum to whole
		// milliseconds.
		long offset = 0;
		for (int i = 0; i < mStoryLine.size(); i++) {
			final SceneWrapper entry = mStoryLine.get(i);
			entry.setEpoch(mStartTime + offset);
			offset += entry.mScene.getTimeWeight() * mDuration / getTotalWeight();
		}

		// A null prior and the first entry as current let buildUniverse spawn the opening sprites
		// now; the first onDraw's checkScene then moves on, since the first epoch equals the start
		// time.
		mPriorScene = null;
		mCurrentScene = mStoryLine.get(0);
		buildUniverse();
		notifyAnimationStart();
		invalidate();
	}

	/**
	 * Includes the end scene, so the last entry's share is the hold between its epoch and the end
	 * of mDuration.
	 */
	private float getTotalWeight() {
		float totalWeight = 0;
		for (SceneWrapper entry : mStoryLine) {
			totalWeight += entry.mScene.getTimeWeight();
		}
		return totalWeight;
	}

	private void checkScene() {
		// Counts the leading entries whose epoch has passed. With the epochs above, 1000 ms after
		// start, Mercury and Venus have passed and Mars has not, so the index is 2, prior is Venus
		// and current is Mars.
		final long elapsedTime = SystemClock.elapsedRealtime();
		int epochIndex = 0;
		for (SceneWrapper entry : mStoryLine) {
			if (elapsedTime < entry.getEpoch()) {
				break;
			}
			epochIndex++;
		}
		mPriorScene = epochIndex == 0 ? null : mStoryLine.get(epochIndex - 1);
		// Once every epoch has passed the index equals the size, and both fields point at the last
		// entry.
		mCurrentScene = epochIndex == mStoryLine.size() ? mStoryLine.get(epochIndex - 1) : mStoryLine.get(epochIndex);
	}

	/**
	 * Transition progress from prior to current; 1 with no prior scene or once the current epoch
	 * has passed. Example: prior epoch 333, current 1666 and now 1000 give 667 / 1333, about 0.5.
	 */
	private float getSceneFraction() {
		if (null == mPriorScene)
			return 1F;

		float result = 1F;
		final long elapsedTime = SystemClock.elapsedRealtime();
		if (elapsedTime <= mCurrentScene.getEpoch()) {
			result = (elapsedTime - mPriorScene.getEpoch()) / (float)(mCurrentScene.getEpoch() - mPriorScene.getEpoch());
		}
		return result;
	}

	private void buildUniverse() {
		// Removal runs first, so a kind whose sprite just flagged itself useless is missing and
		// can be respawned in the same pass.
		starsDevourer();
		starsOutburst();
	}

	private void starsOutburst() {
		// A kind is added only while the current scene gives it a positive alpha and no sprite of
		// exactly that class remains. Because exact classes are compared, a Sun does not count as
		// a fixed star. Only Mercury has a positive shooting star alpha.
		if (Float.compare(mCurrentScene.mScene.getFixedStarAlpha(), 0f) > 0
				&& !hasFixedStar()) {
			// A whole field of fixed stars is made at once, and no more are added until every
			// fixed star has been removed.
			for (int i = 0, counts = 30 - Space.sRandom.nextInt(3); i < counts; i++) {
				mStarList.add(new FixedStar());
			}
		}

		if (Float.compare(mCurrentScene.mScene.getShootingStarAlpha(), 0f) > 0
			&& !hasShootingStar()) {
			mStarList.add(new ShootingStar());
		}

		if (Float.compare(mCurrentScene.mScene.getSunAlpha(), 0f) > 0
				&& !hasSun()) {
			mStarList.add(new Sun());
		}
	}

	private boolean hasFixedStar() {
		for (Star star : mStarList) {
			if (star.getClass() == FixedStar.class)
				return true;
		}
		return false;
	}

	private boolean hasShootingStar() {
		for (Star star : mStarList) {
			if (star.getClass() == ShootingStar.class)
				return true;
		}
		return false;
	}

	private boolean hasSun() {
		for (Star star : mStarList) {
			if (star.getClass() ==  Sun.class) {
				return true;
			}
		}
		return false;
	}

	private void starsDevourer() {
		// Removing through the iterator lets the list shrink while it is being walked.
		final Iterator<Devourer> stars = mStarList.iterator();
		while (stars.hasNext()) {
			Devourer star = stars.next();
			if (star.isUseless())
				stars.remove();
		}
	}

	/**
	 * @param endScene Specify which stage stopped
	 */
	public void setEndScene(Scene endScene) {
		// Rebuilds the storyline from scratch, so a second call replaces the end scene rather than
		// appending; epochs are assigned only at the next start.
		mStoryLine.clear();

		for (Scene scene : FIXED_STAGES) {
			mStoryLine.add(new SceneWrapper(scene));
		}
		mStoryLine.add(new SceneWrapper(endScene));
	}

	/**
	 * Both color getters read the last entry, the end scene, so setEndScene must have run first.
	 */
	public int getHighColor() {
		return mStoryLine.get(mStoryLine.size() - 1).mScene.getHighColor();
	}

	public int getLowColor() {
		return mStoryLine.get(mStoryLine.size() - 1).mScene.getLowColor();
	}

	/**
	 * Binds an animation listener to this animation. The animation listener
	 * is notified of animation events such as the start or the end of the
	 * animation.
	 *
	 * @param listener the animation listener to be notified
	 */
	public void setAnimationListener(AnimationListener listener) {
		mListener = listener;
	}

	/**
	 * Sets the acceleration curve for this animation. Defaults to a
	 * decelerate interpolation.
	 *
	 * @param i The interpolator which defines the acceleration curve
	 */
	public void setInterpolator(Interpolator i) {
		mInterpolator = i;
	}

	/**
	 * Returns the acceleration curve used by this animation.
	 *
	 * @return The {@link Interpolator} that is used by this animation
	 */
	public Interpolator getInterpolator() {
		return mInterpolator;
	}

	/**
	 * How long this animation should last. The duration cannot be negative.
	 *
	 * @param durationMillis Duration in milliseconds
	 *
	 * @throws IllegalArgumentException if the duration is < 0
	 */
	public void setDuration(long durationMillis) {
		if (durationMillis < 0) {
			throw new IllegalArgumentException("Animation duration cannot be negative");
		}

		// A duration set after startOnAnimation leaves the epochs as they were and only moves the
		// end check in onDraw.
		mDuration = durationMillis;
	}

	/**
	 * How long this animation should last, in milliseconds.
	 *
	 * @return the duration in milliseconds of the animation
	 */
	public long getDuration() {
		return mDuration;
	}

	/**
	 * Return true if the animation has been started.
	 *
	 * @return True if the animation has been started
	 */
	public boolean hasStarted() {
		return mStarted;
	}

	/**
	 * Return true if the animation has ended.
	 *
	 * @return True if the animation has ended
	 */
	public boolean hasEnded() {
		return mEnded;
	}

	private float convertDipToPx(float dip) {
		// Sprite sizes, the halo waviness and the shooting star speed are given in dp and
		// converted here with the display metrics.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				getResources().getDisplayMetrics());
	}

	private int dpToPx(float dp) {
		float density = getResources().getDisplayMetrics().density;
		return (int)(dp * density + 0.5f);
	}

	/**
	 * Sun sprite drawn as stacked translucent halos around a kernel point placed along a path,
	 * with its alpha and path position taken from the prior and current scenes.
	 */
	public class Sun extends FixedStar {
		private float mSceneAlpha;
		/**
		 * Furthest path position reached so far, which keeps the sun from moving back; reset to 0
		 * when the sprite turns useless.
		 */
		private float mPriorLocation;
		private final PointF mSundialKernel = new PointF(com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.x, com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.y);
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private boolean mUseless = false;

		private Sun() {
			mPaint.setColor(Color.WHITE);
		}

		@Override
		public void draw(@NonNull Canvas canvas) {
			final float alpha = getSceneAlpha();
			// A zero or negative scene alpha retires this sprite permanently; buildUniverse
			// replaces it on its next pass if the current scene still shows a sun.
			if (mUseless || Float.compare(alpha, 0f) <= 0) {
				mPriorLocation = 0;
				mUseless = true;
				return;
			}

			final PointF kernel = getSundialKernel();
			// At path position 0 the kernel sits exactly on SUN_KERNEL_START and nothing is drawn.
			if (kernel.equals(com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START)) {
				return;
			}

			// Both coordinates scale by the view width, so the kernel's y is measured in widths,
			// not heights.
			final int x = (int) (kernel.x * mViewWidth);
			final int y = (int) (kernel.y * mViewWidth);
			canvas.save();
			canvas.translate(x, y);

			final float waviness = Space.instance().convertDipToPx(3.43f);
			// Each halo pulses on its own period of twice HALO_ANIM_DURATION[i]: fraction climbs
			// from 0 toward 1 across each period and drives both the halo alpha, scaled by the
			// sun's scene alpha, and the extra radius from waviness.
			for (int i = 0; i < com.ixlalor.belnolia.widiget.earth.Sun.SUN_HALO_SIZE.length; i++) {
				final long elapsedTime = getElapsedTime();
				float fraction = (elapsedTime % (com.ixlalor.belnolia.widiget.earth.Sun.HALO_ANIM_DURATION[i] * 2)) / (float)(com.ixlalor.belnolia.widiget.earth.Sun.HALO_ANIM_DURATION[i] * 2);
				final int haloAlpha = (int)(255 * alpha * Utils.evaluate(fraction, com.ixlalor.belnolia.widiget.earth.Sun.HALO_ALPHA_ANIM[i][0], com.ixlalor.belnolia.widiget.earth.Sun.HALO_ALPHA_ANIM[i][1], com.ixlalor.belnolia.widiget.earth.Sun.HALO_ALPHA_ANIM[i][0]));
				final float radius = com.ixlalor.belnolia.widiget.earth.Sun.SUN_HALO_SIZE[i] * mViewWidth + Utils.evaluate(fraction, 0, waviness, 0);
				mPaint.setAlpha(haloAlpha);
				canvas.drawCircle(0, 0, radius, mPaint);
			}

			canvas.restore();
		}

		/**
		 * Position 0 pins the kernel to the start point; any other value moves it linearly from
		 * SUN_KERNEL_START toward SUN_KERNEL_END, so 0.4 places it four tenths of the way.
		 */
		private PointF getSundialKernel() {
			final float position = getSunLocation();
			if (Float.compare(position, 0f) == 0) {
				mSundialKernel.set(com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.x, com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.y);
			} else {
				mSundialKernel.set(com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.x + (com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_END.x - com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.x) * position, com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.y + (com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_END.y - com.ixlalor.belnolia.widiget.earth.Sun.SUN_KERNEL_START.y) * position);
			}
			return mSundialKernel;
		}

		/**
		 * The transition fraction is clamped to 1 once the current epoch has passed, then used to
		 * evaluate between the prior and current sun alphas.
		 */
		private float getSceneAlpha() {
			if (null == mPriorScene) {
				mSceneAlpha = mCurrentScene.mScene.getSunAlpha();
			} else {
				long fullScheduled = mCurrentScene.getEpoch() - mPriorScene.getEpoch();
				long alreadyProcessed = SystemClock.elapsedRealtime() - mPriorScene.getEpoch();
				float fraction = alreadyProcessed > fullScheduled ? 1F : (float)alreadyProcessed / fullScheduled;
				mSceneAlpha = com.ixlalor.belnolia.widiget.earth.FixedStar.sFloatEvaluator.evaluate(fraction, mPriorScene.mScene.getSunAlpha(), mCurrentScene.mScene.getSunAlpha());
			}
			return mSceneAlpha;
		}

		/**
		 * From Jupiter, whose sun is hidden, toward Saturn the path starts at 0 rather than
		 * Jupiter's 0.6; from Saturn toward Earth the endpoints are 0.4 and 0.6.
		 */
		private float getSunLocation() {
			float result;
			if (null == mPriorScene) {
				result = mCurrentScene.mScene.getSunLocation();
			} else {
				long fullScheduled = mCurrentScene.getEpoch() - mPriorScene.getEpoch();
				long alreadyProcessed = SystemClock.elapsedRealtime() - mPriorScene.getEpoch();
				float fraction = alreadyProcessed > fullScheduled ? 1F : (float)alreadyProcessed / fullScheduled;
				float priorLocation = mPriorScene.mScene.getSunLocation();
				float currentLocation = mCurrentScene.mScene.getSunLocation();
				// a hidden sun rises from the start of its path
				result = com.ixlalor.belnolia.widiget.earth.FixedStar.sFloatEvaluator.evaluate(fraction, Float.compare(mPriorScene.mScene.getSunAlpha(), 0f) <= 0 ? 0 : priorLocation, currentLocation);
				// the sun never moves backwards
				result = Float.compare(mPriorLocation, result) > 0 ? mPriorLocation : result;
				mPriorLocation = result;
			}
			return result;
		}

		@Override
		public boolean isUseless() {
			return mUseless;
		}
	}

	/**
	 * Twinkling star at a random spot near the top; its brightness is its distance factor times
	 * the fixed star alpha taken across the scene transition.
	 */
	private class FixedStar implements Devourer {
		private float mSceneAlpha;
		private final float mDistance;
		private float mAlpha;
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Point mLocation = new Point();
		private boolean mUseless = false;
		private final float mSize;
		private final long mFlickerFrequency;
		private long mAppearDelay;

		public FixedStar() {
			final float MIN_STAR_SIZE = convertDipToPx(1.2f);
			final float MAX_STAR_SIZE = convertDipToPx(7f);

			mPaint.setColor(com.ixlalor.belnolia.widiget.earth.FixedStar.STAR_COLORS[Space.sRandom.nextInt(com.ixlalor.belnolia.widiget.earth.FixedStar.STAR_COLORS.length)]);
			// Cubing the random draw skews sizes toward the minimum: a draw of 0.5 gives 1.2 dp
			// plus an eighth of the 5.8 dp range, about 1.9 dp.
			mSize = (float)Math.pow(Space.sRandom.nextFloat(), 3) * (MAX_STAR_SIZE - MIN_STAR_SIZE) + MIN_STAR_SIZE;
			int dIndex = Space.sRandom.nextInt(com.ixlalor.belnolia.widiget.earth.FixedStar.STAR_DISTANCE.length);
			// Stars above 5.84 dp, the top fifth of the size range, move to the last STAR_DISTANCE
			// entry when a further draw is under 0.55.
			if (mSize > MIN_STAR_SIZE + (MAX_STAR_SIZE - MIN_STAR_SIZE) * 4 / 5
					&& Float.compare(Space.sRandom.nextFloat(), 0.55f) < 0) {
				dIndex = com.ixlalor.belnolia.widiget.earth.FixedStar.STAR_DISTANCE.length - 1;
			}
			mDistance = com.ixlalor.belnolia.widiget.earth.FixedStar.STAR_DISTANCE[dIndex];
			mAppearDelay = Space.sRandom.nextInt(2000);
			// Used as the twinkle period in milliseconds.
			mFlickerFrequency = 1400 + Space.sRandom.nextInt(601);
			mLocation.x = Space.sRandom.nextInt(mViewWidth);
			// The cubed draw keeps most stars near the top, within a fifth of the height, plus a
			// random offset under a fifth of the width.
			mLocation.y = (int) (0.2f * Math.pow(Space.sRandom.nextFloat(), 3) * mViewHeight) + Space.sRandom.nextInt((int)(mViewWidth * 0.2f));
		}

		@Override
		public Point getLocation() {
			return mLocation;
		}

		@Override
		public void draw(@NonNull Canvas canvas) {
			// Once the product reaches 0 this star stays useless, even if a later scene would
			// raise the alpha again.
			mAlpha = mDistance * getSceneAlpha();
			if (mUseless || Float.compare(mAlpha, 0f) <= 0) {
				mUseless = true;
				return;
			}

			// The delay counts from the animation start, not from this star's creation, so a star
			// made late appears at once.
			if (mAppearDelay > getElapsedTime())
				return;

			// Twinkle is a triangle wave over each period: fraction 0.25 gives 127, 0.75 gives 383
			// folded to 128, peaking near 255 mid-period; the result is then scaled by mAlpha.
			final float fraction = ((getElapsedTime() - mAppearDelay) % mFlickerFrequency) / (float)mFlickerFrequency;
			int alpha = (int) (fraction * 511);
			alpha = alpha > 255 ? 511 - alpha : alpha;
			mPaint.setAlpha((int) (alpha * mAlpha));
			canvas.drawCircle(mLocation.x, mLocation.y, Utils.evaluate(fraction, mSize * 0.7f, mSize, mSize * 0.7f) / 2, mPaint);
		}

		/**
		 * Uses the same clamped fraction as the sun; between Mars and Jupiter, for example, the
		 * endpoints are 0.8 and 0.5.
		 */
		private float getSceneAlpha() {
			if (null == mPriorScene) {
				mSceneAlpha = mCurrentScene.mScene.getFixedStarAlpha();
			} else {
				long fullScheduled = mCurrentScene.getEpoch() - mPriorScene.getEpoch();
				long alreadyProcessed = SystemClock.elapsedRealtime() - mPriorScene.getEpoch();
				float fraction = alreadyProcessed > fullScheduled ? 1F : (float)alreadyProcessed / fullScheduled;
				mSceneAlpha = com.ixlalor.belnolia.widiget.earth.FixedStar.sFloatEvaluator.evaluate(fraction, mPriorScene.mScene.getFixedStarAlpha(), mCurrentScene.mScene.getFixedStarAlpha());
			}
			return mSceneAlpha;
		}

		@Override
		public boolean isUseless() {
			return mUseless;
		}
	}

	/**
	 * Streak that appears after a delay on the top or right edge and slides down and to the left
	 * at 35 degrees until it has covered mHowFar, then flags itself useless.
	 */
	public class ShootingStar implements Devourer {
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Point mLocation = new Point(0, 0);
		private long mBirthday;
		private boolean mUseless = false;
		private final int mStarLength = (int)convertDipToPx(86), mStarWidth = (int)convertDipToPx(3);
		private int mTranslationDistance, mTraveledDistance;
		/**
		 * The view width divided by cos 35 degrees, plus the streak length and 15 px. At 1080 px
		 * wide and density 3 that is about 1318 + 258 + 15 = 1591 px.
		 */
		private final int mHowFar = (int)(mViewWidth / Math.cos(Math.abs(-35f) * Math.PI / 180)) + mStarLength + 15;
		private long mAppearDelay;

		public ShootingStar() {
			mPaint.setStyle(Paint.Style.FILL);
			init();
		}

		private void init() {
			mTraveledDistance = 0;
			mBirthday = SystemClock.elapsedRealtime();
			// Delay after creation: 300 ms base for a star spawned with no prior scene, 690 ms
			// otherwise, plus a random extra.
			mAppearDelay = (null == mPriorScene ? 300 : 690) + Space.sRandom.nextInt(300);
			// Values below the width give an x on the top edge; larger ones give a start on the
			// right edge that far past the width. With width 1080, 700 starts at (700, 0) and 1300
			// at (1080, 220).
			mTranslationDistance = mViewWidth / 4 + Space.sRandom.nextInt(mViewWidth * 3 / 4 + mViewHeight / 4);
			// The paint fades from one STAR_COLORS entry at the rect's left end, its head after
			// rotation, to color 0, fully transparent, at the tail.
			mPaint.setShader(new LinearGradient(0, 0, mStarLength, mStarWidth, com.ixlalor.belnolia.widiget.earth.ShootingStar.STAR_COLORS[Space.sRandom.nextInt(com.ixlalor.belnolia.widiget.earth.ShootingStar.STAR_COLORS.length)], 0, Shader.TileMode.CLAMP));
		}

		@Override
		public Point getLocation() {
			return mLocation;
		}

		@Override
		public void draw(@NonNull Canvas canvas) {
			if (SystemClock.elapsedRealtime() - mBirthday <= mAppearDelay) {
				return;
			}
			// Speed is 0.3 dp per millisecond: 0.9 px/ms at density 3.
			mTraveledDistance = (int)((SystemClock.elapsedRealtime() - mBirthday - mAppearDelay) * convertDipToPx(0.3f));
			if (mTraveledDistance > mHowFar) {
				mUseless = true;
				return;
			}

			canvas.save();

			boolean isX = mTranslationDistance < mViewWidth;
			// The shift left by mTraveledDistance, followed by a -35 degree rotation about the
			// start point, swings the streak onto a ray running down and to the left from the
			// start.
			canvas.translate(-mTraveledDistance, 0);
			canvas.translate(isX ? mTranslationDistance : mViewWidth, isX ? 0 : mTranslationDistance - mViewWidth);
			canvas.rotate(-35f, mTraveledDistance, 0);
			canvas.drawRoundRect(mStarWidth/2f, 0, mStarLength - mStarWidth/2f, mStarWidth,  mStarWidth / 2f, mStarWidth / 2f, mPaint);

			canvas.restore();
		}

		@Override
		public boolean isUseless() {
			return mUseless;
		}
	}

	/**
	 * A Star that can report it is finished; buildUniverse drops such sprites from mStarList.
	 */
	private interface Devourer extends Star {
		boolean isUseless();
	}

	/**
	 * Gives each storyline entry its own epoch, which the enum cannot hold, since one Scene
	 * constant may appear twice.
	 */
	private class SceneWrapper {
		private final Scene mScene;
		private long mEpoch;

		private SceneWrapper(Scene scene) {
			this.mScene = scene;
		}

		private void setEpoch(long epoch) {
			this.mEpoch = epoch;
		}

		private long getEpoch() {
			return mEpoch;
		}
	}

	/**
	 * Each scene supplies sky colors, a time weight, per-sprite alphas, a sun path position and
	 * the minutes of the day it covers; the three delay getters return 0 in every scene here.
	 */
	public enum Scene {
		Mercury() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[0];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[0];
			}

			@Override
			public float getTimeWeight() {
				return 2f;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				// Wraps midnight: minutes 0 through 450 and 1291 through 1439.
				return orientationInMinutesOfADay <= (7 * MINUTES_AN_HOUR + 30) || orientationInMinutesOfADay > (21 * MINUTES_AN_HOUR + 30);
			}

			@Override
			public float getFixedStarAlpha() {
				return 1f;
			}

			@Override
			public float getShootingStarAlpha() {
				return 1f;
			}

			@Override
			public float getSunAlpha() {
				return 0;
			}

			@Override
			public float getSunLocation() {
				return 0.6f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		},
		Venus() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[1];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[1];
			}

			@Override
			public float getTimeWeight() {
				return 8F;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				return orientationInMinutesOfADay > (19 * MINUTES_AN_HOUR + 30) && orientationInMinutesOfADay <= (21 * MINUTES_AN_HOUR + 30);
			}

			@Override
			public float getFixedStarAlpha() {
				return 1f;
			}

			@Override
			public float getShootingStarAlpha() {
				return 0;
			}

			@Override
			public float getSunAlpha() {
				return 0;
			}

			@Override
			public float getSunLocation() {
				return 0.6f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		},
		Mars() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[2];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[2];
			}

			@Override
			public float getTimeWeight() {
				return 2F;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				// Minutes 1081 through 1170.
				return orientationInMinutesOfADay > (18 * MINUTES_AN_HOUR) && orientationInMinutesOfADay <= (19 * MINUTES_AN_HOUR + 30);
			}

			@Override
			public float getFixedStarAlpha() {
				return 0.8f;
			}

			@Override
			public float getShootingStarAlpha() {
				return 0;
			}

			@Override
			public float getSunAlpha() {
				return 0;
			}

			@Override
			public float getSunLocation() {
				return 0.6f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		},
		Jupiter() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[3];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[3];
			}

			@Override
			public float getTimeWeight() {
				return 3f;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				return orientationInMinutesOfADay > (14 * MINUTES_AN_HOUR) && orientationInMinutesOfADay <= (18 * MINUTES_AN_HOUR);
			}

			@Override
			public float getFixedStarAlpha() {
				return 0.5f;
			}

			@Override
			public float getShootingStarAlpha() {
				return 0;
			}

			@Override
			public float getSunAlpha() {
				return 0;
			}

			@Override
			public float getSunLocation() {
				return 0.6f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		},
		Saturn() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[4];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[4];
			}

			@Override
			public float getTimeWeight() {
				return 5f;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				return orientationInMinutesOfADay > (11 * MINUTES_AN_HOUR) && orientationInMinutesOfADay <= (14 * MINUTES_AN_HOUR);
			}

			@Override
			public float getFixedStarAlpha() {
				return 0;
			}

			@Override
			public float getShootingStarAlpha() {
				return 0;
			}

			@Override
			public float getSunAlpha() {
				// Saturn is the first fixed stage with a visible sun, so a Sun is spawned once
				// Saturn becomes current, at Jupiter's epoch.
				return 0.7f;
			}

			@Override
			public float getSunLocation() {
				return 0.4f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		},
		Earth() {
			@ColorInt
			public int getHighColor() {
				return Space.SKY_COLORS_HIGH[5];
			}

			@ColorInt
			public int getLowColor() {
				return Space.SKY_COLORS_LOW[5];
			}

			@Override
			public float getTimeWeight() {
				return 5F;
			}

			@Override
			public boolean chooseChapter(int orientationInMinutesOfADay) {
				return orientationInMinutesOfADay > (7 * MINUTES_AN_HOUR + 30) && orientationInMinutesOfADay <= (11 * MINUTES_AN_HOUR);
			}

			@Override
			public float getFixedStarAlpha() {
				return 0;
			}

			@Override
			public float getShootingStarAlpha() {
				return 0;
			}

			@Override
			public float getSunAlpha() {
				return 1f;
			}

			@Override
			public float getSunLocation() {
				return 0.6f;
			}

			@Override
			public long getFixedStarDelay() {
				return 0;
			}

			@Override
			public long getShootingStarDelay() {
				return 0;
			}

			@Override
			public long getSunDelay() {
				return 0;
			}
		};

		@ColorInt
		public abstract int getHighColor();
		@ColorInt
		public abstract int getLowColor();
		public abstract float getTimeWeight();
		public abstract boolean chooseChapter(int orientationInMinutesOfADay);
		public abstract float getFixedStarAlpha();
		public abstract float getShootingStarAlpha();
		public abstract float getSunAlpha();
		public abstract float getSunLocation();
		public abstract long getFixedStarDelay();
		public abstract long getShootingStarDelay();
		public abstract long getSunDelay();

		/**
		 * The ranges split the day without gaps or overlaps (Mercury up to 450 and above 1290,
		 * Earth 451-660, Saturn 661-840, Jupiter 841-1080, Mars 1081-1170, Venus 1171-1290), so
		 * 8:15, minute 495, gives Earth.
		 */
		public static Scene getShowTimeScene() {
			final Calendar calendar = Calendar.getInstance();
			final int orientationInMinutesOfADay = calendar.get(Calendar.HOUR_OF_DAY) * MINUTES_AN_HOUR + calendar.get(Calendar.MINUTE);
			final Scene[] scenes = values();
			for (final Scene scene : scenes) {
				if (scene.chooseChapter(orientationInMinutesOfADay)) {
					return scene;
				}
			}
			return Earth;
		}
	}

	/**
	 * No-op adapter, so a listener overrides only the callbacks it needs.
	 */
	public static abstract class SimpleAnimationListener implements AnimationListener {

		@Override
		public void onAnimationStart(HurriedlySkyView view) {
		}

		@Override
		public void onAnimationEnd(HurriedlySkyView view) {
		}

		@Override
		public void onCaptureLastFrame(HurriedlySkyView view, Bitmap lastFrame) {
		}
	}

	public interface AnimationListener {
		/**
		 * Notifies the start of the animation.
		 *
		 * @param view The view that started the animation.
		 */
		void onAnimationStart(HurriedlySkyView view);

		/**
		 * Notifies the end of the animation.
		 *
		 * @param view The view that ended the animation.
		 */
		void onAnimationEnd(HurriedlySkyView view);

		/**
		 * Called after onAnimationEnd with a bitmap made from the final frame, which holds the
		 * sprites but not the gradient background.
		 */
		void onCaptureLastFrame(HurriedlySkyView view, Bitmap lastFrame);
	}

	/**
	 * Marker canvas type; drawGradientBackground checks for this exact class to leave the gradient
	 * out of the captured frame.
	 */
	private static class ShareCanvas extends Canvas {

		ShareCanvas(@NonNull Bitmap bitmap) {
			super(bitmap);
		}
	}
}
