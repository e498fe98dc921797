/*
 * Builds the explicit Intent that asks the account chooser activity in the package set on the
 * intent to let the user pick an account. Callers fill an AccountPickerOptions.Builder and call
 * build() to get an options object. They then pass it to createChooseAccountIntent, which reads it
 * back through the static accessors of AccountPickerOptions and copies each value into a named
 * extra. Many of those accessors and setters work with fixed values, so only the allowed accounts
 * and types, add-account options, selected account, prompt flag and description text carry caller
 * data into the intent. createLegacyChooseAccountIntent builds the same kind of intent straight
 * from positional arguments.
 */
package app.certificates;

import annotation.NonNull;
import annotation.Nullable2;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import app.service.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import wrapper.FragmentWrapper;

public final class AccountPickerIntents {
    /**
     * Reads the options only through the AccountPickerOptions accessors, never through its fields.
     * The accessors for hosted domain, consent, theme, client package and the gms-core,
     * force-prompt and show-cancel flags return constants, so their extras are written as fixed
     * values here. A null options argument passes the first five accessor calls and fails at
     * getAllowableAccounts, the first one that dereferences it.
     */
    @NonNull
    public static Intent createChooseAccountIntent(@NonNull AccountPickerOptions options) {
        Intent intent = new Intent();
        AccountPickerOptions.isGmsCoreAccount(options);
        AccountPickerOptions.getHostedDomainFilter(options);
        // Each of these three checks passes the literal true, so none of them depends on the
        // options or on the accessor results around it.
        Preconditions.checkArgumentWithMessage(true, "We only support hostedDomain filter for account chip styled account picker");
        AccountPickerOptions.getConsent(options);
        Preconditions.checkArgumentWithMessage(true, "Consent is only valid for account chip styled account picker");
        AccountPickerOptions.isSelectedAccountNotClickable(options);
        Preconditions.checkArgumentWithMessage(true, "Making the selected account non-clickable is only supported for the theme THEME_DAY_NIGHT_GOOGLE_MATERIAL2");
        AccountPickerOptions.isGmsCoreAccount(options);
        // Together with setPackage, this action is resolved only among components of that one
        // package.
        intent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
        intent.setPackage("com.google.android.gms");
        // A raw ArrayList binds to the Serializable overload of putExtra. A null list is still
        // put, as a key holding null.
        intent.putExtra("allowableAccounts", AccountPickerOptions.getAllowableAccounts(options));
        // Types are turned into a String[] only when present; for example, a two-element list
        // becomes a two-element array in the same order. A null list leaves the key out entirely,
        // unlike allowableAccounts above.
        if (AccountPickerOptions.getAllowableAccountTypes(options) != null) {
            intent.putExtra("allowableAccountTypes", (String[]) AccountPickerOptions.getAllowableAccountTypes(options).toArray(new String[0]));
        }
        intent.putExtra("addAccountOptions", AccountPickerOptions.getAddAccountOptions(options));
        intent.putExtra("selectedAccount", AccountPickerOptions.getSelectedAccount(options));
        AccountPickerOptions.isSelectedAccountNotClickable(options);
        // Written as a constant false, which matches what isSelectedAccountNotClickable returns
        // for every options object.
        intent.putExtra("selectedAccountIsNotClickable", false);
        // This is one of the six extras that carry caller data; the extras after
        // descriptionTextOverride are constants.
        intent.putExtra("alwaysPromptForAccount", AccountPickerOptions.isAlwaysPromptForAccount(options));
        intent.putExtra("descriptionTextOverride", AccountPickerOptions.getDescriptionText(options));
        AccountPickerOptions.isConsentRequired(options);
        intent.putExtra("setGmsCoreAccount", false);
        AccountPickerOptions.getRealClientPackage(options);
        // The cast picks the String overload of putExtra; a bare null would be ambiguous among its
        // overloads and would not compile.
        intent.putExtra("realClientPackage", (String) null);
        AccountPickerOptions.getOverrideTheme(options);
        intent.putExtra("overrideTheme", 0);
        AccountPickerOptions.isGmsCoreAccount(options);
        intent.putExtra("overrideCustomTheme", 0);
        AccountPickerOptions.getHostedDomainFilter(options);
        intent.putExtra("hostedDomainFilter", (String) null);
        Bundle bundle = new Bundle();
        AccountPickerOptions.isGmsCoreAccount(options);
        AccountPickerOptions.getConsent(options);
        AccountPickerOptions.isForcePrompt(options);
        AccountPickerOptions.isShowCancel(options);
        // Nothing puts entries into bundle after it is created, so isEmpty() is true here and
        // first_party_options_bundle is not added. The four calls above only read values.
        if (!bundle.isEmpty()) {
            intent.putExtra("first_party_options_bundle", bundle);
        }
        return intent;
    }

    /**
     * Fills the extras straight from its arguments with no options object. account is the
     * preselected account, arrayList the allowed accounts, strArr the allowed types and z the
     * always-prompt flag. str is the description text, str2 the auth token type, strArr2 the
     * features required when adding an account, and bundle the add-account options. Unlike
     * createChooseAccountIntent, it also sets authTokenType and addAccountRequiredFeatures, and it
     * puts allowableAccountTypes even when strArr is null.
     */
    @Deprecated
    @NonNull
    public static Intent createLegacyChooseAccountIntent(@Nullable2 Account account, @Nullable2 ArrayList<Account> arrayList, @Nullable2 String[] strArr, boolean z, @Nullable2 String str, @Nullable2 String str2, @Nullable2 String[] strArr2, @Nullable2 Bundle bundle) {
        Intent intent = new Intent();
        Preconditions.checkArgumentWithMessage(true, "We only support hostedDomain filter for account chip styled account picker");
        intent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
        intent.setPackage("com.google.android.gms");
        intent.putExtra("allowableAccounts", arrayList);
        intent.putExtra("allowableAccountTypes", strArr);
        intent.putExtra("addAccountOptions", bundle);
        intent.putExtra("selectedAccount", account);
        intent.putExtra("alwaysPromptForAccount", z);
        intent.putExtra("descriptionTextOverride", str);
        intent.putExtra("authTokenType", str2);
        intent.putExtra("addAccountRequiredFeatures", strArr2);
        intent.putExtra("setGmsCoreAccount", false);
        intent.putExtra("overrideTheme", 0);
        intent.putExtra("overrideCustomTheme", 0);
        intent.putExtra("hostedDomainFilter", (String) null);
        return intent;
    }

    /**
     * Plain holder of picker settings, written by Builder.build() through the static setters and
     * read by createChooseAccountIntent through the static getters. Which fields carry data
     * depends on those accessors, not on the public fields.
     */
    public static class AccountPickerOptions {
        /**
         * Accounts the picker may list; build() stores the builder's own copy here, or null when
         * none was set.
         */
        @Nullable2
        public ArrayList allowableAccounts;
        /**
         * Account type strings, converted to a String[] when the intent is built.
         */
        @Nullable2
        public ArrayList allowableAccountTypes;
        @Nullable2
        public Bundle addAccountOptions;
        @Nullable2
        public Account selectedAccount;
        public boolean alwaysPromptForAccount;
        @Nullable2
        public String descriptionText;
        @Nullable2
        public EmptyUtils consent;
        @Nullable2
        public String hostedDomainFilter;

        @Nullable2
        public String realClientPackage;
        /**
         * Like the boolean flags below it, this field's setter writes a fixed value (0 or false)
         * regardless of its argument.
         */
        public int overrideTheme;
        public boolean selectedAccountNotClickable;
        public boolean consentRequired;
        public boolean gmsCoreAccount;
        public boolean forcePrompt;
        public boolean showCancel;

        /**
         * Returns 0 without reading its argument. This and the next eight accessors return fixed
         * values, so they accept a null options object and do not reflect the public fields.
         */
        public static int getOverrideTheme(AccountPickerOptions accountPickerOptions) {
            return 0;
        }

        public static String getHostedDomainFilter(AccountPickerOptions accountPickerOptions) {
            return null;
        }

        public static String getRealClientPackage(AccountPickerOptions accountPickerOptions) {
            return null;
        }

        public static boolean isSelectedAccountNotClickable(AccountPickerOptions accountPickerOptions) {
            return false;
        }

        public static boolean isConsentRequired(AccountPickerOptions accountPickerOptions) {
            return false;
        }

        public static boolean isGmsCoreAccount(AccountPickerOptions accountPickerOptions) {
            return false;
        }

        public static EmptyUtils getConsent(AccountPickerOptions accountPickerOptions) {
            return null;
        }

        public static boolean isShowCancel(AccountPickerOptions accountPickerOptions) {
            return false;
        }

        public static boolean isForcePrompt(AccountPickerOptions accountPickerOptions) {
            return false;
        }

        /**
         * This and the next five getters read the field directly, so they throw
         * NullPointerException when given null.
         */
        public static boolean isAlwaysPromptForAccount(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.alwaysPromptForAccount;
        }

        public static String getDescriptionText(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.descriptionText;
        }

        public static Account getSelectedAccount(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.selectedAccount;
        }

        public static ArrayList getAllowableAccounts(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.allowableAccounts;
        }

        public static ArrayList getAllowableAccountTypes(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.allowableAccountTypes;
        }

        public static Bundle getAddAccountOptions(AccountPickerOptions accountPickerOptions) {
            return accountPickerOptions.addAccountOptions;
        }

        /**
         * Stores 0 whatever i holds; this and the next eight setters write a fixed 0, null or
         * false and ignore their second argument.
         */
        public static void setOverrideTheme(AccountPickerOptions accountPickerOptions, int i) {
            accountPickerOptions.overrideTheme = 0;
        }

        public static void setHostedDomainFilter(AccountPickerOptions accountPickerOptions, String str) {
            accountPickerOptions.hostedDomainFilter = null;
        }

        public static void setRealClientPackage(AccountPickerOptions accountPickerOptions, String str) {
            accountPickerOptions.realClientPackage = null;
        }

        public static void setSelectedAccountNotClickable(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.selectedAccountNotClickable = false;
        }

        public static void setConsentRequired(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.consentRequired = false;
        }

        public static void setGmsCoreAccount(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.gmsCoreAccount = false;
        }

        public static void setConsent(AccountPickerOptions accountPickerOptions, EmptyUtils consent) {
            accountPickerOptions.consent = null;
        }

        public static void setShowCancel(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.showCancel = false;
        }

        public static void setForcePrompt(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.forcePrompt = false;
        }

        /**
         * This and the next five setters store their argument as given, so lists and bundles are
         * shared, not copied.
         */
        public static void setAlwaysPromptForAccount(AccountPickerOptions accountPickerOptions, boolean z) {
            accountPickerOptions.alwaysPromptForAccount = z;
        }

        public static void setDescriptionText(AccountPickerOptions accountPickerOptions, String str) {
            accountPickerOptions.descriptionText = str;
        }

        public static void setSelectedAccount(AccountPickerOptions accountPickerOptions, Account account) {
            accountPickerOptions.selectedAccount = account;
        }

        public static void setAddAccountOptions(AccountPickerOptions accountPickerOptions, Bundle bundle) {
            accountPickerOptions.addAccountOptions = bundle;
        }

        public static void setAllowableAccounts(AccountPickerOptions accountPickerOptions, ArrayList arrayList) {
            accountPickerOptions.allowableAccounts = arrayList;
        }

        public static void setAllowableAccountTypes(AccountPickerOptions accountPickerOptions, ArrayList arrayList) {
            accountPickerOptions.allowableAccountTypes = arrayList;
        }

        /**
         * Collects the six caller-settable values, and each setter returns this so calls chain.
         * Every build() makes a new options object that shares the builder's lists and bundle.
         */
        public static class Builder {
            @Nullable2
            public ArrayList accounts;
            @Nullable2
            public ArrayList accountTypes;
            @Nullable2
            public Bundle addAccountOptions;
            @Nullable2
            public Account selectedAccount;
            public boolean alwaysPromptForAccount = false;
            @Nullable2
            public String descriptionText;

            /**
             * Copies the builder values into a new AccountPickerOptions through the static
             * setters. Only accountTypes, accounts, alwaysPromptForAccount, addAccountOptions,
             * selectedAccount and descriptionText reach the result. The other setters store fixed
             * values whatever is passed to them.
             */
            @NonNull
            public AccountPickerOptions build() {
                ArrayList arrayList;
                boolean z = alwaysPromptForAccount;
                Bundle bundle = addAccountOptions;
                String str = descriptionText;
                arrayList = accounts;
                Preconditions.checkArgumentWithMessage(true, "We only support hostedDomain filter for account chip styled account picker");
                Preconditions.checkArgumentWithMessage(true, "Consent is only valid for account chip styled account picker");
                AccountPickerOptions accountPickerOptions = new AccountPickerOptions();
                AccountPickerOptions.setAllowableAccountTypes(accountPickerOptions, accountTypes);
                AccountPickerOptions.setAllowableAccounts(accountPickerOptions, arrayList);
                AccountPickerOptions.setAlwaysPromptForAccount(accountPickerOptions, z);
                AccountPickerOptions.setConsent(accountPickerOptions, null);
                AccountPickerOptions.setHostedDomainFilter(accountPickerOptions, null);
                AccountPickerOptions.setAddAccountOptions(accountPickerOptions, bundle);
                AccountPickerOptions.setSelectedAccount(accountPickerOptions, selectedAccount);
                AccountPickerOptions.setSelectedAccountNotClickable(accountPickerOptions, false);
                AccountPickerOptions.setConsentRequired(accountPickerOptions, false);
                AccountPickerOptions.setRealClientPackage(accountPickerOptions, null);
                AccountPickerOptions.setOverrideTheme(accountPickerOptions, 0);
                AccountPickerOptions.setDescriptionText(accountPickerOptions, str);
                AccountPickerOptions.setGmsCoreAccount(accountPickerOptions, false);
                AccountPickerOptions.setForcePrompt(accountPickerOptions, false);
                AccountPickerOptions.setShowCancel(accountPickerOptions, false);
                return accountPickerOptions;
            }

            @NonNull
            @FragmentWrapper
            public Builder setAlwaysPromptForAccount(boolean z) {
                this.alwaysPromptForAccount = z;
                return this;
            }

            @NonNull
            @FragmentWrapper
            public Builder setSelectedAccount(@Nullable2 Account account) {
                this.selectedAccount = account;
                return this;
            }

            @NonNull
            @FragmentWrapper
            public Builder setDescriptionText(@Nullable2 String str) {
                this.descriptionText = str;
                return this;
            }

            @NonNull
            @FragmentWrapper
            public Builder setAddAccountOptions(@Nullable2 Bundle bundle) {
                this.addAccountOptions = bundle;
                return this;
            }

            /**
             * Copies the list into a new ArrayList, so later changes to the caller's list do not
             * reach the builder, and null clears the value. For example, passing a list of two
             * accounts and then adding a third to it leaves the builder with two.
             */
            @NonNull
            @FragmentWrapper
            public Builder setAccounts(@Nullable2 List<Account> list) {
                this.accounts = list == null ? null : new ArrayList(list);
                return this;
            }

            /**
             * Follows the same copy-on-set rule as setAccounts, for account type strings.
             */
            @NonNull
            @FragmentWrapper
            public Builder setAccountTypes(@Nullable2 List<String> list) {
                this.accountTypes = list == null ? null : new ArrayList(list);
                return this;
            }
        }
    }
}
