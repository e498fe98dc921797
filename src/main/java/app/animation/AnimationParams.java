package app.animation;

/**
 * <p>Set of parameters used for describing the animation attributes<p>
 */
public class AnimationParams {
	public static final int INVALID_VALUE = -3;
	public static final int UNDEFINED_VALUE = -2; // used to indicate that a property is missing
	public static final int TYPE_UNSET = -1;
	
	/**
	 * <p>Special animation types<p>
	 */
	public static final byte TYPE_FADE_IN = 0;
	public static final byte TYPE_FADE_OUT = 1;
	public static final byte TYPE_FADE_IN_OUT = 2;
	public static final byte TYPE_ROTATE = 3;
	public static final byte TYPE_SCALE_FADE = 4;
	public static final byte TYPE_SLIDE = 5;
	
	/**
	 * Starts at -1, outside the 0 to 5 range of the TYPE_ constants, but both constructors
	 * overwrite it.
	 */
	public byte type = (byte)TYPE_UNSET;
	/**
	 * startValue and endValue stay at UNDEFINED_VALUE (-2) unless the four-argument constructor is
	 * used.
	 */
	public int startValue = UNDEFINED_VALUE;
	public int endValue = UNDEFINED_VALUE;
	/**
	 * In milliseconds.
	 */
	public int duration;
	
	/**
	 * @param time animation duration in ms
	 * @param type The animation type
	 */
	public AnimationParams(int time, byte type){
		duration = time;
		this.type = type;
	}

	/**
	 * <p>Get the animation type<p>
	 * @return
	 */
	public byte getType() {
		return type;
	}

	/**
	 * <p>Get the start transform value<p>
	 * @return
	 */
	public int getStartValue() {
		return startValue;
	}

	/**
	 * <p>Get the end transform value<p>
	 * @return
	 */
	public int getEndValue() {
		return endValue;
	}

	/**
	 * <p>Get the animation required time in milliseconds<p>
	 * @return
	 */
	public int getDuration() {
		return duration;
	}
	
	/**
	 * @param type The animation type
	 * @param start start transform value
	 * @param end end transform value
	 * @param time animation duration in ms
	 */
	public AnimationParams(int time, byte type, int start, int end){
		duration = time;
		this.type = type;
		this.startValue = start;
		this.endValue = end;
	}
}
