package ads.banner;

import android.os.IInterface;

/** The binder interface of an ad load's response info. */
public interface IResponseInfo extends IInterface {
}
