package safeparcel;

/**
 * A Parcelable written field by field with SafeParcelWriter, as Play services' SafeParcelable (which it
 * extends, with its nested annotations), plus the names this tree gives those annotations.
 */
public interface SafeParcelable extends com.google.android.gms.common.internal.safeparcel.SafeParcelable {

    /** The class's creator and how it is generated (as Class). */
    @interface ClassAnnotation {
        String creator();

        boolean validate() default false;

        boolean doNotParcelTypeDefaultValues() default false;
    }

    /** The constructor the creator calls (as Constructor). */
    @interface ConstructorAnnotation {
    }

    /** A field written under the given id (as Field). */
    @interface FieldAnnotation {
        int id();

        String getter() default NULL;

        String type() default NULL;

        String defaultValue() default NULL;

        String defaultValueUnchecked() default NULL;
    }

    /** A constructor parameter read from the field of the given id (as Param). */
    @interface ParamAnnotation {
        int id();
    }

    /** The version field, written under the given id (as VersionField). */
    @interface FieldIdAnnotation {
        int id();

        String getter() default NULL;

        String type() default NULL;
    }

    /** Field ids no longer written (as Reserved). */
    @interface VersionAnnotation {
        int[] value();
    }

    /** Field ids no longer written (as Reserved). */
    @interface Versions {
        int[] value();
    }

    /** Same as ClassAnnotation. */
    @interface OooO00o_2 {
        String creator();

        boolean validate() default false;
    }

    /** Same as ConstructorAnnotation. */
    @interface OooO0O0_2 {
    }

    /** Same as FieldAnnotation. */
    @interface OooO0OO_3 {
        int id();

        String getter() default NULL;

        String type() default NULL;

        String defaultValue() default NULL;

        String defaultValueUnchecked() default NULL;
    }

    /** Same as ParamAnnotation. */
    @interface OooO_2 {
        int id();
    }

    /** Same as VersionAnnotation. */
    @interface OooOO0O_2 {
        int[] value();
    }
}
