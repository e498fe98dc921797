/*
 * Rotates an object by mapping elapsed time to an angle from 0 to 360 degrees kept in the
 * transform's offsetY, with alpha carrying the elapsed fraction and offsetX held at 255. Only
 * TYPE_ROTATE params make advance do anything; other types leave the transform and the running
 * state untouched.
 */
package app.animation;

public class RotateAnimation extends BaseAnimation {
    public static final int FULL_TURN_DEGREES = 360;

    public RotateAnimation(AnimationParams params){
        super(params);
        transform = new Transformation(null, 0, 0);
    }

    public RotateAnimation(AnimationParams params, int duration){
        super(params, duration);
        transform = new Transformation(null, 0, 0);
    }

    public RotateAnimation(AnimationParams params, int duration, int frameRate){
        super(params, duration, frameRate);
        transform = new Transformation(null, 0, 0);
    }

    @Override
    public void advance(int frames) {
        if(params != null){
            switch(params.getType()){
                case AnimationParams.TYPE_ROTATE: {
                    rotateTo(frames * frameInterval);
                    break;
                }
            }
        }
    }

    /**
     * With the defaults, 594 ms is 0.495 of 1200, giving 178 degrees; at or past duration the
     * angle returns to 0, the same orientation as a full turn, and the state becomes stopped.
     */
    public final void rotateTo(int offsetInms){
        if(transform != null){
            if(offsetInms < duration){
                float percentage = offsetInms / (float) duration;

                transform.setAlpha(percentage);
                transform.setOffsetY((int)(FULL_TURN_DEGREES * percentage));
            }
            else{
                state = STATE_STOPPED;
                transform.setAlpha(1);
                transform.setOffsetY(0);
            }
        }
    }

    @Override
    public void start() {
        super.start();
        transform.setOffsetX(255);
        transform.setOffsetY(0);
        transform.setAlpha(0);
    }

    @Override
    public void stop() {
        super.stop();
        if(transform != null){
            transform.setOffsetY(0);
            transform.setOffsetX(255);
            transform.setAlpha(1);
        }
    }
}
