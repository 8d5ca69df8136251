/*
 * Runnable that passes the stored TestSuiteActivity to one of two static TestSuiteActivity
 * methods. Kind 0 calls c, and any other kind calls d.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
    public final int kind;
    public final TestSuiteActivity activity;

    public TestSuiteTask(TestSuiteActivity testSuiteActivity, int i) {
        this.kind = i;
        this.activity = testSuiteActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
