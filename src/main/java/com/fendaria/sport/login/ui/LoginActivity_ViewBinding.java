/*
 * Butter Knife view binding for LoginActivity. The constructor finds each required view under the
 * source view, casts it and writes it into the activity's fields. It wires click listeners that
 * forward to getVerCode, login or onViewClicked. The clickable views are kept in fields so
 * unbind() can detach their listeners. unbind() also nulls the activity's fields, and it works
 * only once: a second call throws IllegalStateException.
 */
package com.fendaria.sport.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * View注入
 */

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View verCodeClickView;
    private View loginCodeClickView;
    private View userProtocolClickView;
    private View userSecretClickView;
    private View titleBackClickView;

    public LoginActivity_ViewBinding(LoginActivity target) {

        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {

        this.target = target;

        View view;
        target.radioGroupButton = Utils.findRequiredViewAsType(source, R.id.login_choice, "field 'radioGroupButton'", RadioGroup.class);
        target.radioButtonLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code_button, "field 'radioButtonLoginCode'", RadioButton.class);
        target.radioButtonLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_account_button, "field 'radioButtonLoginAccount'", RadioButton.class);
        target.loginCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_code_layout, "field 'loginCodeLayout'", LinearLayout.class);
        target.signUpCodePhoneNum = Utils.findRequiredViewAsType(source, R.id.signup_phone_num, "field 'signUpCodePhoneNum'", EditText.class);
        // The description string names both the field and the click method, so the error thrown
        // for a missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.ver_code, "field 'verCodeButton' and method 'getVerCode'");
        target.verCodeButton = Utils.castView(view, R.id.ver_code, "field 'verCodeButton'", TextView.class);
        verCodeClickView = view;

        // DebouncingOnClickListener ignores clicks until it re-enables itself on the next
        // main-thread message, so a quick double tap reaches getVerCode only once. Longer spans
        // are covered by the countdown and the canLogin guard.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View clicked) {

                target.getVerCode(clicked);

            }

        });

        target.signUpPsdCode = Utils.findRequiredViewAsType(source, R.id.signup_pswd_code, "field 'signUpPsdCode'", EditText.class);
        // Same pattern as the code button: the field is cast to Button, and clicks forward to
        // login.
        view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'login'");
        target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", Button.class);
        loginCodeClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View clicked) {

                target.login(clicked);

            }

        });

        // user_protocol, user_secret and title_back all call onViewClicked, which tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.user_protocol, "field 'user_protocol' and method 'onViewClicked'");
        target.user_protocol = Utils.castView(view, R.id.user_protocol, "field 'user_protocol'", TextView.class);
        userProtocolClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View clicked) {

                target.onViewClicked(clicked);

            }

        });

        view = Utils.findRequiredView(source, R.id.user_secret, "field 'user_secret' and method 'onViewClicked'");
        target.user_secret = Utils.castView(view, R.id.user_secret, "field 'user_secret'", TextView.class);
        userSecretClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View clicked) {

                target.onViewClicked(clicked);

            }

        });

        // Only a field is bound here; the agreement toggle's listener is set in
        // LoginActivity.initListener instead.
        target.protocolAgreement = Utils.findRequiredViewAsType(source, R.id.protocolAgreement, "field 'protocolAgreement'", ImageView.class);

        // title_back has no field in the activity, only the click method, so just the listener
        // view is kept.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View clicked) {

                target.onViewClicked(clicked);

            }

        });

    }

    @Override

    public void unbind() {

        LoginActivity target = this.target;

        // Setting target to null first makes any later unbind fail fast instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Nulls each injected field so the activity no longer holds its views after unbinding.
        target.radioGroupButton = null;

        target.radioButtonLoginCode = null;

        target.radioButtonLoginAccount = null;

        target.loginCodeLayout = null;

        target.signUpCodePhoneNum = null;

        target.verCodeButton = null;

        target.signUpPsdCode = null;

        target.loginCode = null;

        target.user_protocol = null;

        target.user_secret = null;

        target.protocolAgreement = null;


        // Each anonymous listener captured the final target, so removing it stops the views from
        // keeping the activity reachable.
        verCodeClickView.setOnClickListener(null);

        verCodeClickView = null;

        loginCodeClickView.setOnClickListener(null);

        loginCodeClickView = null;

        userProtocolClickView.setOnClickListener(null);

        userProtocolClickView = null;

        userSecretClickView.setOnClickListener(null);

        userSecretClickView = null;

        titleBackClickView.setOnClickListener(null);

        titleBackClickView = null;

    }
}
