/*
 * Resolves resource ids from names at run time: getIdResourceId asks Resources for an id entry in
 * the app package, while getStaticResourceId reads the constant from the nested R class by
 * reflection. Both return 0 when nothing matches. The type constants fit the resClass argument,
 * e.g. STRING_TYPE selects the nested string class.
 */
package app.util;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtils {
    public static final String STRING_TYPE = "string";
    public static final String ID_TYPE = "id";
    public static final String ANIM_TYPE = "anim";
    public static final String STYLE_TYPE = "style";
    public static final String LAYOUT_TYPE = "layout";
    public static final String DRAWABLE_TYPE = "drawable";
    public static final String RAW_TYPE = "raw";
    public static final String ATTR_TYPE = "attr";

    public static int getIdResourceId(Context context, String name) {
        // The fully qualified name carries both package and type, so the type and package
        // arguments are null.
        return context.getResources().getIdentifier("com.peltatec.freddie.photoeditor:id/" + name, null, null);
    }


    // Reads the static field of the nested R class whose simple name is resClass.
    public static int getStaticResourceId(Context context, String resClass, String name) {
        int id = 0;
        try {
            Class R = Class.forName("com.peltatec.freddie.photoeditor.R");
            Class<?>[] ps = R.getClasses();
            int position = 0;
            Class rclass = null;
            for (int i = ps.length; position < i; ++position) {
                Class<?> temp = ps[position];
                String tempClassName = temp.getName();
                // Nested class names take the form Outer$Inner, so only the part after the dollar
                // sign is compared.
                tempClassName = tempClassName.split("\\$")[1];
                if (tempClassName.equals(resClass)) {
                    rclass = ps[position];
                    break;
                }
            }
            if (rclass != null) {
                Field field = rclass.getField(name);

                // The field is static, so the object passed to getInt is ignored.
                id = field.getInt(rclass);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Each caught failure, such as an unknown field name, is printed and leaves id at 0.
        return id;
    }

}
