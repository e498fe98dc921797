package ads.banner;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import ads.core.AdSize;

/** The size of an ad as it is sent with a request: name, width and height in dp, layout direction. */
public final class AdSizeParcel implements Parcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel in) {
            return new AdSizeParcel(in.readString(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };

    public final String formatName;
    public final int width;
    public final int height;
    public boolean rtlLayout;

    public AdSizeParcel(String formatName, int width, int height, boolean rtlLayout) {
        this.formatName = formatName;
        this.width = width;
        this.height = height;
        this.rtlLayout = rtlLayout;
    }

    public AdSizeParcel(Context context, AdSize adSize) {
        this(context, new AdSize[] {adSize});
    }

    /** The first size gives the name and dimensions. */
    public AdSizeParcel(Context context, AdSize[] adSizes) {
        this(adSizes[0].description, adSizes[0].getWidth(), adSizes[0].getHeight(), false);
    }

    public static AdSizeParcel invalid() {
        return new AdSizeParcel("invalid", 0, 0, false);
    }

    /** The height in pixels of an auto-height banner on this display: 32, 50 or 90 dp by screen height. */
    public static int getAutoHeightPixels(DisplayMetrics metrics) {
        int heightDp = (int) (metrics.heightPixels / metrics.density);
        int dp = heightDp <= 400 ? 32 : heightDp <= 720 ? 50 : 90;
        return (int) (dp * metrics.density);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(formatName);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(rtlLayout ? 1 : 0);
    }
}
