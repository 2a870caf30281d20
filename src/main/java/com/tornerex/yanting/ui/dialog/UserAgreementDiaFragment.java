/*
 * Joins four strings into one line of text and makes the agreement part and the policy part
 * tappable links. Each tap on a link or a button is reported through sendCallBack. The button
 * handlers close the dialog themselves, because setCancelable(false) leaves no other way out. The
 * link handlers leave it open, so the user can come back to it after reading.
 */
package com.tornerex.yanting.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.entity.Clickable;

/**
 * Asks the user to accept the user agreement and the privacy policy before the app is used. It answers 0 when the
 * user refuses, 1 when the user agrees, 2 and 3 when the user opens the agreement or the policy to read them; it
 * cannot be dismissed otherwise.
 */
public class UserAgreementDiaFragment extends BaseDialogFragment {
    public static final int REFUSE = 0;
    public static final int AGREE = 1;
    public static final int READ_AGREEMENT = 2;
    public static final int READ_POLICY = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps are ignored from now on, so only the two buttons below
        // close the dialog.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_user_agreement, container, false);
        String intro = getString(R.string.user_agreement_intro);
        String agreement = getString(R.string.user_agreement);
        String and = getString(R.string.user_content2);
        String policy = getString(R.string.privacy_policy);
        // Span offsets follow the order of concatenation. For example, with an intro of 10
        // characters and an agreement of 4, the agreement span covers 10 up to 14, with the end
        // excluded.
        SpannableString text = new SpannableString(intro + agreement + and + policy);
        text.setSpan(new Clickable(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCallBack(READ_AGREEMENT);
            }
        }, false), intro.length(), intro.length() + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The policy starts after the intro, the agreement and the joining word. For example, 10 +
        // 4 + 1 gives 15, and its span ends at 15 plus the policy's length.
        int policyStart = intro.length() + agreement.length() + and.length();
        text.setSpan(new Clickable(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCallBack(READ_POLICY);
            }
        }, false), policyStart, policyStart + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = view.findViewById(R.id.agreement_content);
        content.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // neither link would answer.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.agreement_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the answer is sent. The state-loss variant lets the
                // close go through even if the host has already saved its state.
                dismissAllowingStateLoss();
                sendCallBack(REFUSE);
            }
        });
        view.findViewById(R.id.agreement_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                sendCallBack(AGREE);
            }
        });
        return view;
    }
}
