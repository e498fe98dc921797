package app.animation;

import render.DrawContext;
import core.TickListener;

import timer.LifecycleStepRunner;

/**
 * <p>Drives the object animations.</p>
 * <p>Just put 
 * <code><br/>private AnimationDriver driver = new AnimationDriver(this);<br/></code>
 * in DrawContext extension and use it to control object animations
 */
public class AnimationDriver implements TickListener{
	public int loopCount;
	public LifecycleStepRunner timer;
	public DrawContext owner;
	public Animation animation;
	public AnimationDriver(DrawContext drawable){
		owner = drawable;
	}
	
	/**
	 * Called by the timer; advances the animation or finishes it once it has stopped
	 */
	@Override
	public void onTick() {
		// A missing or stopped animation ends the run. The timer is halted, renderer mode is set
		// to 1, and the owner is notified on every such tick.
		if(animation == null || animation.getState() == BaseAnimation.STATE_STOPPED){
			if(timer != null)
				timer.stop();
			if(owner.getRenderer() != null){
				owner.getRenderer().setMode((byte) 1);
			}
			owner.sendMessage(536870922, null);
		}
		else{
			// loopCount is incremented first, so the first tick advances to frame 1, not 0.
			animation.advance(++loopCount);
			owner.sendMessage(1342177281, null);
			if(timer != null)
				timer.resume();
		}
	}
	
	/**
	 * Start the current animation
	 * @param framesPerSecond value passed to the timer when it is created
	 */
	public void startAnimation(int framesPerSecond){
		// The timer is created once with the first rate given; later calls reuse it and ignore
		// framesPerSecond.
		if(timer == null)
			timer = new LifecycleStepRunner(framesPerSecond, this);
		// With no animation set, nothing starts and the renderer mode is left unchanged.
		if(animation != null){
			loopCount = 0;
			animation.start();
			
			timer.start();
			if(owner.getRenderer() != null){
				owner.getRenderer().setMode((byte) 0);
			}
		}
	}
	
	/**
	 * Call when not needed
	 */
	public void release(){
		// owner is null from here on, so methods that use owner must not be called after this.
		owner = null;
		animation = null;
		if(timer != null){
			timer.dispose();
			timer = null;
		}
	}
	
	public boolean isFinished(){
		return (animation == null || animation.getState() == BaseAnimation.STATE_STOPPED);
	}
	
	/**
	 * Use as a follow-up of a onPausing
	 */
	public void resumeTimer(){
		if(timer != null)
			timer.resume();
	}
	
	
	/**
	 * Use onPausing 
	 */
	public void pauseTimer(){
		if(timer != null)
			timer.stop();
	}
	
	/**
	 * Set the animation that will be used
	 * @param animation
	 */
	public void setAnimation(Animation animation){
		// The previous animation is stopped only while the timer runs; otherwise it is replaced as
		// it is.
		if(this.animation != null && timer != null && timer.isRunning()){
			timer.stop();
			this.animation.stop();
		}
		this.animation = animation;
	}
	
	/**
	 * Stop the animation
	 */
	public void stopAnimation(){
		if(animation != null){
			if(timer != null)
				timer.stop();
			if(animation != null)
				animation.stop();
			if(owner.getRenderer() != null){
				owner.getRenderer().setMode((byte) 1);
			}
			owner.sendMessage(1342177281, null);
		}
	}
}
