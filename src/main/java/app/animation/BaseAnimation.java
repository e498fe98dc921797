/*
 * Holds the shared state, timing and transforms for animations: the constructors derive a
 * per-frame interval from the frame rate, start and stop move the state between idle, running and
 * stopped, and advance does nothing until a subclass overrides it. Subclasses build the transforms
 * and turn a frame count into elapsed milliseconds via frameInterval, stopping themselves once
 * that reaches duration.
 */
package app.animation;

/**
 * <p>Base animation holding the parameters, state, timing and transforms</p>
 */
public class BaseAnimation implements Animation{
	
	public static final byte STATE_IDLE = 0;
	public static final byte STATE_RUNNING = 1;
	public static final byte STATE_STOPPED = 2;
	
	public static final byte MODE_NORMAL = 0;
	public static final byte MODE_REVERSE = 1;
	
	public static final int DEFAULT_DURATION = 1200;
	public static final int DEFAULT_FRAME_RATE = 15;

	
	public byte state;
	public int frameRate;
	public float duration;
	/**
	 * Milliseconds per frame, rounded down by integer division: the default 15 fps gives 1000 / 15
	 * = 66.
	 */
	public int frameInterval;
	public Transformation transform;
	public AnimationParams params;
	public Transformation startTransform, endTransform;
	public BaseAnimation(AnimationParams params){
		this(params, DEFAULT_DURATION, DEFAULT_FRAME_RATE);
	}

	public BaseAnimation(AnimationParams params, int duration){
		this(params, duration, DEFAULT_FRAME_RATE);
	}

	public BaseAnimation(AnimationParams params, int duration, int frameRate){
		this.params = params;
		this.duration = duration;
		this.frameRate = frameRate;
		// A frameRate of zero throws ArithmeticException here; the timing duration comes from the
		// argument, not from params.
		this.frameInterval = 1000 / frameRate;
		
		state = STATE_IDLE;
	}
	
	@Override
	public void advance(int frames){
		
	}
	
	@Override
	public byte getState(){
		return state;
	}
	
	/**
	 * Nulls params and transform, so later subclass advance calls skip their work.
	 */
	@Override
	public void dispose() {
		params = null;
		if(startTransform != null){
			startTransform.clearBounds();
			startTransform = null;
		}
		if(endTransform != null){
			endTransform.clearBounds();
			endTransform = null;
		}
		if(transform != null){
			transform.clearBounds();
			transform = null;
		}
	}
	
	@Override
	public int getDuration(){
		return (int)duration;
	}
	
	@Override
	public void setDuration(int duration){
		this.duration = duration;
	}
	
	@Override
	public void start() {
		state = STATE_RUNNING;
	}

	@Override
	public void stop() {
		state = STATE_STOPPED;
	}
	
	@Override
	public int getFrameRate() {
		return frameRate;
	}

	@Override
	public AnimationParams getParams() {
		return params;
	}

	@Override
	public Transformation getTransform() {
		return transform;
	}
}
