/*
 * Screen that asks for the sum of two random numbers and reports the result to the listener passed
 * by PluginVerify. A right answer records the unlock time and succeeds; reaching the configured
 * maximum of wrong answers locks and fails. Any other exit also fails, and each report fires once.
 */
package com.ralbetec.jalnoren.verify;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.R;
import com.ralbetec.jalnoren.verify.config.VerifyConfig;

import java.util.Random;

/**
 * 验证页：回答两个随机数之和
 */
public class VerifyActivity extends BaseAppActivity {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_ORIENTATION = "orientation";

    /**
     * 打开本页前由 PluginVerify 设置，本页创建时取走
     */
    static VerifyListener pendingListener;

    private final Random random = new Random();
    private VerifyListener listener;
    private TextView questionTv;
    private EditText answerEt;
    private int answer;
    private int errorCount;

    @Override
    public void setScreenRotation() {
        // The orientation comes from the caller; without the extra, the system chooses.
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.verify_activity, null);
    }

    @Override
    public void initView() {
        // Takes the static listener and clears it, so a later launch cannot reuse a stale one.
        listener = pendingListener;
        pendingListener = null;
        ((TextView) findViewById(R.id.verifyTitleTv)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        questionTv = findViewById(R.id.verifyQuestionTv);
        answerEt = findViewById(R.id.verifyAnswerEt);
        findViewById(R.id.verifyOkBtn).setOnClickListener(v -> checkAnswer());
        newQuestion();
    }

    private void newQuestion() {
        // nextInt(40) gives 0 to 39, so each addend is 10 to 49 and the answer 20 to 98; for
        // example, 12 and 35 expect 47.
        int a = 10 + random.nextInt(40);
        int b = 10 + random.nextInt(40);
        answer = a + b;
        questionTv.setText(getString(R.string.verify_question, a, b));
        answerEt.setText("");
    }

    private void checkAnswer() {
        // Compared as text after trimming, so " 47 " matches but 047 does not.
        if (answerEt.getText().toString().trim().equals(String.valueOf(answer))) {
            VerifyConfig.get().setLastUnLockTime(System.currentTimeMillis());
            finishWith(true);
            return;
        }
        errorCount++;
        // For example, with a maximum of 3, the third wrong answer locks and fails instead of
        // showing a new question.
        if (errorCount >= VerifyConfig.get().getMaxErrorTime()) {
            VerifyConfig.get().lock();
            finishWith(false);
            return;
        }
        ToastUtil.showToastShort(R.string.verify_wrong);
        newQuestion();
    }

    private void finishWith(boolean success) {
        VerifyListener l = listener;
        // Cleared before finish() so the onDestroy fallback sees null and does not report a second
        // failure.
        listener = null;
        finish();
        if (l == null) {
            return;
        }
        if (success) {
            l.verifySuccessful();
        } else {
            l.verifyFailure(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未答对就离开本页，算验证失败
        VerifyListener l = listener;
        listener = null;
        if (l != null) {
            l.verifyFailure(false);
        }
    }
}
