/*
 * Fades an object by mapping elapsed time to a 0 to 255 level stored in the transform's offsetX,
 * while alpha carries the elapsed fraction from 0 to 1. Each advance multiplies the frame count by
 * frameInterval and passes the milliseconds to fadeIn or fadeOut, which set the stopped state once
 * the time reaches duration.
 */
package app.animation;

/**
 * <p>Fade animation class that fades in or out an object<p>
 * 
 *
 */
public class FadeAnimation extends BaseAnimation {

	/**
	 * <p>Creates a FadeAnimation object with the default duration and frame rate<p>
	 * 
	 * @param params
	 */
	public FadeAnimation(AnimationParams params){
		super(params);
		initTransforms();
	}
	
	/**
	 * With the defaults, frame 9 is 594 ms, a fraction of 0.495, so fade-in gives level 126 and
	 * the fade-out path gives 128; frame 19 reaches 1254 ms and stops. TYPE_FADE_IN_OUT takes the
	 * fade-out path.
	 */
	@Override
	public void advance(int frames) {
		if(params != null && transform != null){
			switch(params.getType()){
				case AnimationParams.TYPE_FADE_IN: {
					fadeIn(frames * frameInterval);
					break;
				}
				case AnimationParams.TYPE_FADE_OUT: {
					fadeOut(frames * frameInterval);
					break;
				}
				case AnimationParams.TYPE_FADE_IN_OUT: {
					fadeOut(frames * frameInterval);
					break;
				}
			}
		}
	}
	
	public final void fadeIn(int offsetInms){
		if(offsetInms < duration){
			float percentage = offsetInms / (float) duration;
			
			transform.setAlpha(percentage);
			transform.setOffsetX((int)(255 * percentage));
		}
		else{
			state = STATE_STOPPED;
			transform.setAlpha(1);
			transform.setOffsetX(255);
		}
	}
	
	public final void fadeOut(int offsetInms){
		if(offsetInms < duration){
			float percentage = offsetInms / (float) duration;
			
			transform.setAlpha(percentage);
			transform.setOffsetX((int)((1 - percentage) * 255));
		}
		else{
			state = STATE_STOPPED;
			transform.setAlpha(1);
			transform.setOffsetX(0);
		}
	}
	
	@Override
	public void start() {
		super.start();
		transform.setAlpha(0);
	}

	/**
	 * Puts the fade-in end level 255 or the in-out level 0; a plain fade-out keeps whatever level
	 * it last reached.
	 */
	@Override
	public void stop() {
		super.stop();
		if(transform != null){
			transform.setOffsetY(0);
			transform.setAlpha(1);
			if(params != null) // just in case
				switch(params.getType()){//we set the defaults
					case AnimationParams.TYPE_FADE_IN: {
						transform.setOffsetX(255);
						break;
					}
					case AnimationParams.TYPE_FADE_IN_OUT: {
						transform.setOffsetX(0);
						break;
					}
				}
		}
	}

	/**
	 * Null params fall back to the fade-in levels, starting at 0 and ending at 255.
	 */
	public final void initTransforms(){
		if(params != null){
			startTransform = new Transformation(null, (params.getType() == AnimationParams.TYPE_FADE_IN) ? 0 : 255, 0);
			endTransform = new Transformation(null, (params.getType() == AnimationParams.TYPE_FADE_IN) ? 255 : 0, 0);
			transform = new Transformation(null, (params.getType() == AnimationParams.TYPE_FADE_IN) ? 0 : 255, 0);
		}
		else{
			startTransform = new Transformation(null, 0, 0);
			endTransform = new Transformation(null, 255, 0);
			transform = new Transformation(null, 0, 0);
		}
	}
	
	public FadeAnimation(AnimationParams params, int duration){
		super(params, duration);
		initTransforms();
	}

	public FadeAnimation(AnimationParams params, int duration, int frameRate){
		super(params, duration, frameRate);
		initTransforms();
	}
}
