package app.animation;

import android.graphics.Rect;

/**
 * <p>Interface specifying all the methods an Animation class should have</p>
 */
public interface Animation {

	/**
	 * <p>Apply the advance of the required animation frames<p> 
	 * @param frames
	 */
	void advance(int frames);


	/**
	 * <p>Get the current animation state<p> 
	 */
	public abstract byte getState();


	/**
	 * <p>Free up all resources<p>
	 */
	public abstract void dispose();

	/**
	 * <p>Get the animation duration<p>
	 * @return
	 */
	public abstract int getDuration();


	/**
	 * <p>Set the animation duration<p>
	 * @param duration
	 */
	public abstract void setDuration(int duration);


	/**
	 * <p>Start the animation<p> 
	 */
	public abstract void start();


	/**
	 * <p>Stop the animation and set the transform values to its defaults<p> 
	 */
	public abstract void stop();
	
	/**
	 * <p>Get the frames per second of this animation<p>
	 * @return
	 */
	public abstract int getFrameRate();


	/**
	 * <p>Get the animation parameters used<p>
	 * @return
	 */
	public abstract AnimationParams getParams();

	/**
	 * <p>Get the current animation transform that's used<p>
	 * @return
	 */
	public abstract Transformation getTransform();

	/**
	 * <p>Class used for storing the animation transforms information<p>
	 *
	 */
	class Transformation{
		public static final int MAX_ROTATION_DEGREES = 720;
		
		public Rect bounds;
		/**
		 * Fade animations keep their 0 to 255 level in offsetX, and RotateAnimation keeps its
		 * degrees in offsetY.
		 */
		public int offsetX, offsetY;
		public float alpha;
		
		/**
		 * A null region leaves bounds null. The Rect is copied, so later changes to the caller's
		 * Rect do not reach this transform. Alpha starts at 0.
		 */
		public Transformation(Rect region, int transformX, int transformY){
			if(region != null)
				bounds = new Rect(region);
			
			offsetX = transformX;
			offsetY = transformY;
		}

		/**
		 * <p>Set the bounding box of the object<p> 
		 * @param bounds
		 */
		public void setBounds(Rect bounds) {
			// A null argument keeps the current bounds; use clearBounds() to remove them.
			if(bounds != null)
				this.bounds = new Rect(bounds);
		}


		/**
		 * <p>Clear the bounds information<p>
		 */
		public void clearBounds() {
			bounds = null;
		}
		
		/**
		 * <p>Get the horizontal shift<p>
		 * @return
		 */
		public int getOffsetX(){
			return offsetX;
		}
		
		/**
		 * <p>Get the vertical shift<p>
		 * @return
		 */
		public int getOffsetY(){
			return offsetY;
		}
		
		/**
		 * <p>Get the bounding box of the object<p>
		 * @return
		 */
		public Rect getBounds(){
			// Returns the stored copy itself, so changing it alters this transform.
			return bounds;
		}

		/** 
		 * Sets the horizontal offset <p> 
		 * @param x
		 */
		public void setOffsetX(int x) {
			this.offsetX = x;
		}
		
		/**
		 * Returns the alpha value from the transform <p>
		 * @return
		 */
		public float getAlpha(){
			return alpha;
		}

		/** 
		 * Sets the vertical offset <p> 
		 * @param y
		 */
		public void setOffsetY(int y) {
			this.offsetY = y;
		}

		/**
		 * <p>Reset all the transform information values<p>
		 * @param rect
		 * @param x
		 * @param y
		 */
		public void reset(Rect rect, int x, int y){
			// A null rect keeps the previous bounds, while offsets are still replaced and alpha
			// always goes back to 0.
			if(rect != null)
				bounds = new Rect(rect);
			
			offsetX = x;
			offsetY = y;
			alpha = 0;
		}
		
		/**
		 * Sets alpha value <p>
		 * @param value
		 */
		public void setAlpha(float value){
			this.alpha = value;
		}
	}
}
