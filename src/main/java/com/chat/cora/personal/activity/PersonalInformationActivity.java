/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, country, gender and
 * Google account binding. When the page view is inflated, each row gets its icon, translated label
 * and click handler, and then getUserInfo fetches the profile, caches it in AdminUser and fills
 * the rows. Name and birthday edits each send a fresh BodyUpdateInfo with one field set through
 * updateUserInfo, which refetches the profile if the update fails. An avatar goes from the picker
 * result to updateAvatar, which gets an upload target, uploads the file and then stores the
 * returned object key with updateUserInfo. The Google row runs credential sign-in; handlerSignIn
 * passes a Google ID token credential on to bindGoogle.
 */
package com.chat.cora.personal.activity;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialException;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DateFormatUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.GoogleLoginUtils;
import com.chat.cora.base.utils.ImageSelectUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityPersonalInformationBinding;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.dialog.DatePickDialog;
import com.chat.cora.login.model.BindGoogleModel;
import com.chat.cora.login.model.UpdateInfoModel;
import com.chat.cora.personal.bean.DataUploadS3;
import com.chat.cora.personal.dialog.ChangeNameDialog;
import com.chat.cora.personal.model.UploadPictureModel;
import com.chat.cora.personal.model.UserInfoModel;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Locale;

public class PersonalInformationActivity extends BaseTitleActivity {

    private ActivityPersonalInformationBinding binding;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity reaches the STARTED state, and field or constructor setup always
     * runs before that.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher;

    public PersonalInformationActivity() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled or failed pick returns a code other than RESULT_OK, so no upload
                // starts.
                if (result.getResultCode() == RESULT_OK) {
                    updateAvatar(result);
                }
            }
        });
    }


    @Override
    protected void initToolbar(TitleView toolbar) {
        super.initToolbar(toolbar);
        // The title and row labels are looked up by translation key through AdminUser, with the
        // keys used exactly as written.
        toolbar.setTextViewTitle(AdminUser.getInstance().getTranslateValue("personal_infomation"));
        toolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityPersonalInformationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageResId, View pageView) {
        super.inflatePageView(pageResId, pageView);
        LogUtils.i("personal", AdminUser.getInstance().getDataUser().user.showAvatar);
        // The avatar comes from the cached user, with the thumbnail parameter string appended to
        // its URL; getUserInfo later refreshes the other rows but does not reload this image.
        GlideUtils.with().load(AdminUser.getInstance().getDataUser().user.showAvatar + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop()).into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(v -> {
            ImageSelectUtil.selectImage(this, activityResultLauncher);
        });

        binding.includeName.ivIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vector_name));
        binding.includeName.tvTitle.setText(AdminUser.getInstance().getTranslateValue("name"));
        binding.includeName.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChangeNameDialog(PersonalInformationActivity.this, new DatePickDialog.OnTextGetListener() {
                    @Override
                    public void onGetText(String text) {
                        // The new name is shown at once, before the server confirms it; if the
                        // update fails, updateUserInfo's onError refetches the profile and
                        // overwrites this text.
                        binding.includeName.tvDetail.setText(text);
                        BodyUpdateInfo bodyUpdateInfo = new BodyUpdateInfo();
                        bodyUpdateInfo.nickname = text;
                        updateUserInfo(bodyUpdateInfo);
                    }
                }).show();
            }
        });

        binding.includeBirthday.ivIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vector_birthday));
        binding.includeBirthday.tvTitle.setText(AdminUser.getInstance().getTranslateValue("date_of_birth_caps"));
        binding.includeBirthday.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialog(PersonalInformationActivity.this, new DatePickDialog.OnTextGetListener() {
                    @Override
                    public void onGetText(String text) {
                        binding.includeBirthday.tvDetail.setText(text);
                        BodyUpdateInfo bodyUpdateInfo = new BodyUpdateInfo();
                        // The picker's display text is turned into a timestamp for the server;
                        // getUserInfo later parses birthdayAt back and formats it as yyyy-MM-dd,
                        // so the two conversions must agree.
                        bodyUpdateInfo.birthday = DateFormatUtil.getTimeStamp(text);
                        updateUserInfo(bodyUpdateInfo);

                    }
                }).show();
            }
        });

        binding.includeCountry.ivIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vector_area));
        binding.includeCountry.tvTitle.setText(AdminUser.getInstance().getTranslateValue("country"));
        // Country and gender hide their chevron and get no click listener, so they can only be
        // viewed.
        binding.includeCountry.ivChevron.setVisibility(View.GONE);

        binding.includeGender.ivIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vector_sex));
        binding.includeGender.tvTitle.setText(AdminUser.getInstance().getTranslateValue("gender"));
        binding.includeGender.ivChevron.setVisibility(View.GONE);

        binding.includeGoogleAccount.ivIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vector_google));
        binding.includeGoogleAccount.tvTitle.setText(AdminUser.getInstance().getTranslateValue("google_account"));
        binding.includeGoogleAccount.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleLoginUtils.getInstance().googleSign(PersonalInformationActivity.this, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        handlerSignIn(result);

                    }

                    @Override
                    public void onError(GetCredentialException e) {
                    }
                });
            }
        });

        // The fetch runs after every row has its label, so the rows' detail text can be filled
        // when the response arrives.
        getUserInfo();
    }

    public void getUserInfo() {
        UserInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().setDefaultParams(false, true, true);
                Loading.get().startByActivity(PersonalInformationActivity.this);
            }

            @Override
            public void onSuccess(DataUser resp) {
                AdminUser.getInstance().setDataUser(resp);
                binding.includeName.tvDetail.setText(resp.user.nickname);
                // birthdayAt is a string holding epoch milliseconds, and Long.parseLong needs
                // plain decimal digits. For example, "946684800000" is midnight UTC on 2000-01-01,
                // which the formatter below shows as 1999-12-31 in a time zone west of UTC.
                Date date = new Date(Long.parseLong(resp.user.birthdayAt));
                // The ICU formatter uses the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formattedDate = sdf.format(date);
                binding.includeBirthday.tvDetail.setText(formattedDate);
                binding.includeCountry.tvDetail.setText(resp.user.userCountry.title);
                String gender = "";
                // Only the exact string "1" gives Male; any other value, such as "0" or "2", gives
                // Female.
                if (resp.user.gender.equals("1")) {
                    gender = "Male";
                } else {
                    gender = "Female";
                }
                binding.includeGender.tvDetail.setText(gender);
                // After each fetch this row is set to this fixed text whatever the response holds;
                // only a successful bindGoogle replaces it with the account picture.
                binding.includeGoogleAccount.tvDetail.setText("unbound");
            }

            @Override
            public void onResponseFinish() {
                // Hides the overlay that onRequestStart started.
                Loading.get().hideByActivity(PersonalInformationActivity.this);
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }
        }, this);
    }

    /**
     * Sends a partial profile body. On success it caches the returned user but does not redraw the
     * rows, because the edit handlers have already written the new text.
     */
    public void updateUserInfo(BodyUpdateInfo bodyUpdateInfo) {
        UpdateInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().startByActivity(PersonalInformationActivity.this);
            }

            @Override
            public void onSuccess(DataUser resp) {
                // Replacing the cached user lets later reads through AdminUser see the updated
                // profile.
                AdminUser.getInstance().setDataUser(resp);

                Toast.makeText(PersonalInformationActivity.this, AdminUser.getInstance().getTranslateValue("update_success"), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(PersonalInformationActivity.this);

            }

            @Override
            public void onError(int code, Throwable e, String msg) {
                // Reload the saved profile so the rows drop the value the server did not keep.
                getUserInfo();
                // The server message may be null, so a toast is shown only when there is text.
                if (msg != null) {
                    Toast.makeText(PersonalInformationActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, PersonalInformationActivity.this, bodyUpdateInfo);
    }

    /**
     * When the result carries an Intent, its data URI is the picked image and the extension is
     * read from that content. When there is no Intent, it falls back to ImageSelectUtil.photoURI
     * and ".jpg".
     */
    public void updateAvatar(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        Uri selectedImageUri = null;

        if (data != null) {
            selectedImageUri = data.getData();
        } else {
            selectedImageUri = ImageSelectUtil.photoURI;
        }
        String fileExtension = ".jpg";
        if (data != null) {
            fileExtension = ImageSelectUtil.getFileExtension(this, selectedImageUri);
        }
        // A null URI returns before any request, so no overlay is started and nothing is uploaded.
        if (selectedImageUri == null) {
            return;
        }
        // Copied to a local that is never reassigned because Java only lets anonymous classes
        // capture effectively final variables, and selectedImageUri is reassigned above.
        Uri finalSelectedImageUri = selectedImageUri;
        // The first request asks for an upload target for this extension. The response gives the
        // object key, the upload URL and a URL that are used below.
        ImageSelectUtil.uploadAvatar(fileExtension, PersonalInformationActivity.this, new ResponseCallback<DataUploadS3>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().startByActivity(PersonalInformationActivity.this);
            }

            @Override
            public void onSuccess(DataUploadS3 resp) {
                //update user info
                BodyUpdateInfo bodyUpdateInfo = new BodyUpdateInfo();
                // The profile stores the object key, not a URL.
                bodyUpdateInfo.avatar = resp.objectKey;

                //s3
                UploadPictureModel.getInstance().uploadImage(PersonalInformationActivity.this, ImageSelectUtil.getFileFromUri(PersonalInformationActivity.this, finalSelectedImageUri), resp.uploadURL, resp.url, new UploadPictureModel.onUpdateCall() {
                    @Override
                    public void onSuccess(String url) {
                        updateUserInfo(bodyUpdateInfo);
                        // View and overlay work is posted to the main thread because the upload
                        // callback is handled as possibly running on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The local URI is loaded, so the new avatar appears without
                                // fetching it back from the server.
                                GlideUtils.with().load(finalSelectedImageUri).transform(new CircleCrop()).into(binding.ivAvatar);
                                Loading.get().hideByActivity(PersonalInformationActivity.this);

                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {
                        Loading.get().hideByActivity(PersonalInformationActivity.this);
                    }
                });
            }

            // Left empty so the overlay started in onRequestStart stays up through the file
            // upload; the upload's onSuccess or onFailed hides it.
            @Override
            public void onResponseFinish() {
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
                Loading.get().hideByActivity(PersonalInformationActivity.this);
            }

        });

    }

    /**
     * Only a custom credential of the Google ID token type leads to binding; passkey and password
     * credentials are only logged.
     */
    public void handlerSignIn(GetCredentialResponse result) {
        // Handle the successfully returned credential.
        Credential credential = result.getCredential();
        if (credential instanceof PublicKeyCredential) {
            String responseJson = ((PublicKeyCredential) credential).getAuthenticationResponseJson();

            LogUtils.e("sjc", "resp_json==" + responseJson);
        } else if (credential instanceof PasswordCredential) {
            String username = ((PasswordCredential) credential).getId();

            LogUtils.e("sjc", "username==" + username);
        } else if (credential instanceof CustomCredential) {

            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                // Parses the credential's data bundle into the Google ID token fields used by
                // bindGoogle.
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
                bindGoogle(googleIdTokenCredential);
            }
        }

    }

    /**
     * Sends the Google account id as auth_id and the ID token as auth_token. On success, the row's
     * detail text and chevron are hidden and the account's profile picture is shown instead. No
     * loading overlay is shown for this request.
     */
    private void bindGoogle(GoogleIdTokenCredential googleIdTokenCredential) {
        BodyLogin bodyLogin = new BodyLogin();
        bodyLogin.auth_id = googleIdTokenCredential.getId();
        bodyLogin.auth_token = googleIdTokenCredential.getIdToken();
        BindGoogleModel.getInstance().request(bodyLogin, PersonalInformationActivity.this, new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser resp) {
                binding.includeGoogleAccount.ivGoogleDefaultAvatar.setVisibility(View.VISIBLE);
                GlideUtils.with().load(googleIdTokenCredential.getProfilePictureUri()).transform(new CircleCrop()).into(binding.includeGoogleAccount.ivGoogleDefaultAvatar);
                binding.includeGoogleAccount.tvDetail.setVisibility(View.GONE);
                binding.includeGoogleAccount.ivChevron.setVisibility(View.GONE);

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }
        });
    }
}
