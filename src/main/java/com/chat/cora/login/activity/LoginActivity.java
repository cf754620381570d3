/*
 * Shows the login screen. It starts a looping animation, fills in translated labels and builds a
 * policy line with clickable links. Both sign-in buttons do nothing but toast while the policy
 * checkbox is unchecked. The Google path gets a credential through GoogleLoginUtils; handlerSignIn
 * then takes its id and ID token and calls login(true, …) on the UI thread. Guest sign-in calls
 * login(false, "", "") directly. login sends one request at a time, guarded by isLogin. On success
 * it stores the user and routes to the main or information screen.
 */
package com.chat.cora.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialException;

import com.airbnb.lottie.LottieDrawable;
import com.chat.cora.R;
import com.chat.cora.base.activity.LoginBaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GoogleLoginUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityLoginBinding;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.model.LoginModel;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.WebActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends LoginBaseActivity {

    /**
     * Set true when a request is sent and cleared only in onResponseFinish; while true, further
     * login calls return at once.
     */
    private boolean isLogin = false;
    private ActivityLoginBinding binding;
    private CheckBox checkBox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Because edge-to-edge drawing puts content under the system bars, the root is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The same checkbox gates both the Google and the guest button.
        checkBox=findViewById(R.id.check_box);

        binding.ivCora.playAnimation();
        // The animation is started first and then made to repeat without end.
        binding.ivCora.setRepeatCount(LottieDrawable.INFINITE);
        // Button labels are looked up from AdminUser's translations by key.
        binding.tvGoogleLogin.setText(AdminUser.getInstance().getTranslateValue("signin_with_google"));
        binding.tvCustomerLogin.setText(AdminUser.getInstance().getTranslateValue("sign_in_as_guest"));


        binding.llGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkBox.isChecked()) {
                    Toast.makeText(LoginActivity.this, "please choose the policy", Toast.LENGTH_SHORT).show();
                }else {
                    // The result goes to handlerSignIn, and errors only log and toast. Both the
                    // toast and the later login call are posted with runOnUiThread, so neither
                    // relies on the callback running on the main thread.
                    GoogleLoginUtils.getInstance().googleSign(LoginActivity.this, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onResult(GetCredentialResponse result) {
                            LogUtils.e("sjc","login success");
                            handlerSignIn(result);

                        }

                        @Override
                        public void onError(GetCredentialException e) {
                            LogUtils.e("sjc","error" + e.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(LoginActivity.this, "google service is not available", Toast.LENGTH_SHORT).show();
                                }
                            });

                            e.printStackTrace();
                        }
                    });
                }
            }

        });

        LinearLayout tvSignInGuest=findViewById(R.id.tv_sign_in_guest);
        tvSignInGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!checkBox.isChecked()) {
                    Toast.makeText(LoginActivity.this, "please choose the policy", Toast.LENGTH_SHORT).show();
                }else {
                    // Guest login sends empty auth id and token, which login maps to auth_type 1.
                    login(false, "", "");
                }
            }
        });

        initPolicy();
    }



    public void initPolicy() {

        TextView tvPolicy=findViewById(R.id.tv_policy);
        String policyText= AdminUser.getInstance().getTranslateValue("login_policy_describe");
        SpannableString spannableString = new SpannableString(policyText);
        int termOfUseIndex = policyText.indexOf(AdminUser.getInstance().getTranslateValue("term_of_use"));
        if (termOfUseIndex != -1) {
            // The end index is exclusive, matching the span range rule.
            int termOfUseEndIndex = termOfUseIndex + AdminUser.getInstance().getTranslateValue("term_of_use").length();
            spannableString.setSpan(new UnderlineSpan(), termOfUseIndex, termOfUseEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A tap on the span opens WebActivity with a title and the terms page address.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.start(LoginActivity.this,"terms of use","https://static.app.example/h5/app/terms-of-use.html");
                }

            }, termOfUseIndex, termOfUseEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 为"Privacy Policy"添加下划线和点击事件
        int privacyPolicyIndex = policyText.indexOf(AdminUser.getInstance().getTranslateValue("privacy_policy"));
        // Handled the same way as the terms phrase, opening the privacy page instead.
        if (privacyPolicyIndex != -1) {
            int privacyPolicyEndIndex = privacyPolicyIndex + AdminUser.getInstance().getTranslateValue("privacy_policy").length();
            spannableString.setSpan(new UnderlineSpan(), privacyPolicyIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.start(LoginActivity.this,"Private Policy","https://static.app.example/h5/app/private-policy.html");
                }
            }, privacyPolicyIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置SpannableString到TextView
        tvPolicy.setText(spannableString);

        // 设置TextView的点击方法
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * google_token picks auth_type 4 for a Google ID token and 1 for guest.
     */
    public void login( boolean google_token,String auth_id,String auth_token){
        if(isLogin){
            LogUtils.d("正在登录");
            return;
        }
        isLogin = true;
        BodyLogin bodyLogin = new BodyLogin();
        bodyLogin.auth_id = auth_id;
        bodyLogin.auth_token = auth_token;
        bodyLogin.auth_type = google_token ? 4 : 1;
        // Lifecycle callbacks manage the loading dialog and the isLogin flag around the request.
        LoginModel.getInstance().request(bodyLogin, new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {
                // The loading indicator is shown when the request starts and hidden in
                // onResponseFinish.
                Loading.get().startByActivity(LoginActivity.this);

            }

            @Override
            public void onSuccess(DataUser response) {
                // A null response stores nothing and does not navigate.
                if(response != null) {
                    AdminUser.getInstance().setDataUser(response);

                    // A register_update of 2 goes to MainActivity on "HOME"; any other value opens
                    // LoginInformationActivity.
                    if(response.user.register_update == 2) {
                        MainActivity.start(LoginActivity.this, "HOME", false);
                    }else {
                        Intent intent = new Intent(LoginActivity.this, LoginInformationActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
            }

            @Override
            public void onResponseFinish() {
                // Clearing the flag here is what allows another login attempt.
                isLogin = false;
                Loading.get().hideByActivity(LoginActivity.this);
            }
        }, this);
    }



    /**
     * Of the three credential kinds checked, only a custom credential of the Google ID token type
     * leads to login; passkey and password results are just logged, and any other type is ignored.
     */
    public void handlerSignIn(GetCredentialResponse result) {
        Credential credential = result.getCredential();
        if (credential instanceof PublicKeyCredential) {
            String responseJson = ((PublicKeyCredential)credential).getAuthenticationResponseJson();
            LogUtils.e("sjc", "resp_json==" + responseJson);

        } else if (credential instanceof PasswordCredential) {
            String username = ((PasswordCredential)credential).getId();

            LogUtils.e("sjc", "username==" + username);
        } else if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            // Parses the credential's data bundle into a typed Google ID token credential.
            GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
            // Runs login on the UI thread, since it updates isLogin, shows the loading indicator
            // and may start activities.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    login(true,googleIdTokenCredential.getId(),googleIdTokenCredential.getIdToken());
                }
            });

        }
    }
}
