/*
 * String constants: an action for loading an image, and the keys under which intent extras carry a
 * URI, a priority, a result receiver, an error code and the network to use.
 */
package app.service.util;

import annotation.PublicApi;

@PublicApi
public final class IntentExtras {

    @Annotations.NonNull
    @PublicApi
    public static final String LOAD_IMAGE_ACTION = "com.google.android.gms.common.images.LOAD_IMAGE";
    @Annotations.NonNull
    @PublicApi
    public static final String URI_KEY = "com.google.android.gms.extras.uri";
    @Annotations.NonNull
    @PublicApi
    public static final String PRIORITY_KEY = "com.google.android.gms.extras.priority";
    @Annotations.NonNull
    @PublicApi
    public static final String RESULT_RECEIVER_KEY = "com.google.android.gms.extras.resultReceiver";
    /**
     * Unlike the keys above, this key and the next are bare names without a package-style prefix.
     */
    @Annotations.NonNull
    @PublicApi
    public static final String ERROR_CODE_KEY = "gms_error_code";
    @Annotations.NonNull
    @PublicApi
    public static final String NETWORK_TO_USE_KEY = "networkToUse";
}
