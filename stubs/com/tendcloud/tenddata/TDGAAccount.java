// Stand-in for the TalkingData game statistics SDK's account (see TalkingDataGA).
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    /**
     * Only the constants this app uses; the real SDK's account types and genders have more.
     */
    public enum AccountType {
        ANONYMOUS, QQ
    }

    public enum Gender {
        MALE
    }

    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TDGAAccount account = new TDGAAccount(accountId);
        account.record("set");
        return account;
    }

    private void record(String what) {
        Log.d(TalkingDataGA.TAG, "account " + mAccountId + " " + what);
    }

    public void setAccountType(AccountType type) {
        record("type:" + type);
    }

    public void setLevel(int level) {
        record("level:" + level);
    }

    public void setGameServer(String server) {
        record("server:" + server);
    }

    public void setAccountName(String name) {
        record("name:" + name);
    }

    public void setAge(int age) {
        record("age:" + age);
    }

    public void setGender(Gender gender) {
        record("gender:" + gender);
    }
}
