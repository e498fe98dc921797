/*
 * Holds device facts for measurement. isReady records the current UTC offset in minutes and a
 * lowercase language-country tag, which the checked getters return. hasDasherOrUnicornAccount
 * caches for 24 hours whether a com.google account has the service_HOSTED or service_uca feature.
 * The account check, clearAccountState and getAccountCheckTime must run off the main thread, and
 * clearing empties the cache so the next check queries AccountManager again. isRestricted and
 * getChangeTime read the cached answer and its time without any thread check.
 */
package app.measurement.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import app.content.ColorResolver;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AccountState extends InitializableComponent {
    public String localeTag;
    public long timezoneOffsetMinutes;
    public Boolean hasDasherAccount;
    public long accountCheckTime;
    public AccountManager accountManager;

    public AccountState(AppContextHolder2 appContextHolder2) {
        super(appContextHolder2);
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final long getAccountCheckTime() {
        this.checkNotMainThread();
        return this.accountCheckTime;
    }

    public final long getTimezoneOffsetMinutes() {
        this.checkInitialized();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }

    @Override
    public final boolean isReady() {
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds, and their sum
        // becomes minutes: UTC+1 during summer time gives 3600000 + 3600000 = 7200000 ms, stored
        // as 120.
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        int n = calendar.get(15);
        int n2 = calendar.get(16);
        this.timezoneOffsetMinutes = timeUnit.convert((long)(n + n2), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the case rules fixed whatever the device locale
        // is. English in the US yields "en-us", and an empty country yields "en-".
        String string = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String string2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        this.localeTag = string + "-" + string2;
        return false;
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final void clearAccountState() {
        this.checkNotMainThread();
        this.hasDasherAccount = null;
        this.accountCheckTime = 0L;
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final boolean hasDasherOrUnicornAccount() {
        this.checkNotMainThread();
        long l2 = this.delegate.getClock().currentTimeMillis();
        // 86400000 ms is 24 hours, so an answer older than that is dropped and the accounts are
        // queried again. A fresh instance has no cached answer, so its first call always queries.
        if (l2 - this.accountCheckTime > 86400000L) {
            this.hasDasherAccount = null;
        }
        Boolean cached = this.hasDasherAccount;
        if (cached != null) {
            return cached;
        }
        // Any nonzero permission result counts as denied. The false answer is cached with the
        // current time, so it stands for up to 24 hours unless clearAccountState runs.
        if (ColorResolver.checkPermission(this.delegate.getContext(), "android.permission.GET_ACCOUNTS") != 0) {
            this.delegate.getConfig().getErrorLogger().log("Permission error checking for dasher/unicorn accounts");
            this.accountCheckTime = l2;
            this.hasDasherAccount = false;
            return false;
        }
        // The AccountManager is fetched on first need and kept for later calls.
        if (this.accountManager == null) {
            this.accountManager = AccountManager.get(this.delegate.getContext());
        }
        try {
            // getResult blocks until the query ends, which is why this method must run off the
            // main thread. A hosted-feature match returns before the second query is made.
            Account[] accounts = this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_HOSTED"}, null, null).getResult();
            if (accounts != null && accounts.length > 0) {
                this.hasDasherAccount = true;
                this.accountCheckTime = l2;
                return true;
            }
            accounts = this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_uca"}, null, null).getResult();
            if (accounts != null && accounts.length > 0) {
                this.hasDasherAccount = true;
                this.accountCheckTime = l2;
                return true;
            }
        }
        catch (AuthenticatorException | IOException | OperationCanceledException exception) {
            // A failed query is logged and falls through to caching false with the current time.
            this.delegate.getConfig().getExceptionLogger().log("Exception checking account types", exception);
        }
        this.accountCheckTime = l2;
        this.hasDasherAccount = false;
        return false;
    }

    /** Whether the device's account is of a restricted (managed) type, as last checked. */
    public final boolean isRestricted() {
        return Boolean.TRUE.equals(this.hasDasherAccount);
    }

    /** When the account type was last checked. */
    public final long getChangeTime() {
        return this.accountCheckTime;
    }
}
