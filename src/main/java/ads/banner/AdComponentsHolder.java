/*
 * Keeps one eagerly built set of tg, ug and zg instances in a static singleton, so each static
 * getter returns the same shared object for the whole process.
 */
package ads.banner;

import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.zg;

public final class AdComponentsHolder {
    public static final AdComponentsHolder INSTANCE = new AdComponentsHolder();
    public final tg tgComponent;
    public final ug ugComponent;
    public final zg zgComponent;

    /**
     * Calling this public constructor directly makes a separate holder whose components differ
     * from those the static getters return.
     */
    public AdComponentsHolder() {
        tg tgVar = new tg();
        ug ugVar = new ug();
        zg zgVar = new zg();
        this.tgComponent = tgVar;
        this.ugComponent = ugVar;
        this.zgComponent = zgVar;
    }

    public static tg getTgComponent() {
        return INSTANCE.tgComponent;
    }

    public static ug getUgComponent() {
        return INSTANCE.ugComponent;
    }

    public static zg getZgComponent() {
        return INSTANCE.zgComponent;
    }
}
