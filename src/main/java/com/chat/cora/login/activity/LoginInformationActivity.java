/*
 * Collects a new account's profile (avatar, nickname, gender, birth date and country) and submits
 * it before opening the main screen. onCreate sets the translated labels, a random name and a
 * birth date eighteen years back, then starts two requests. The avatar list builds a three-column
 * grid, and the country list fills in the default country and enables the picker. The one request
 * body is handed to the avatar adapter and to the photo upload callback, so an avatar key set by
 * either is still present when start() checks it, fills the remaining fields and sends the update.
 */
package com.chat.cora.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.activity.LoginBaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DateFormatUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.ImageSelectUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.NameUtil;
import com.chat.cora.base.utils.OnItemClickListener;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityLoginInformationBinding;
import com.chat.cora.login.adapter.AvatarChooseAdapter;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataAvatarList;
import com.chat.cora.login.bean.DataCountryList;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.dialog.CountryPickDialog;
import com.chat.cora.login.dialog.DatePickDialog;
import com.chat.cora.login.model.AvatarListModel;
import com.chat.cora.login.model.CountryListModel;
import com.chat.cora.login.model.UpdateInfoModel;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.bean.Country;
import com.chat.cora.personal.bean.DataUploadS3;
import com.chat.cora.personal.model.UploadPictureModel;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LoginInformationActivity extends LoginBaseActivity {

    private ActivityLoginInformationBinding binding;
    /**
     * The one request body for the whole screen: the adapter gets this instance, the upload
     * callbacks write avatar into it, and start() sends this same object, so values set earlier
     * stay in place until submission.
     */
    private final BodyUpdateInfo body = new BodyUpdateInfo();
    private AvatarChooseAdapter adapter;
    /**
     * The server's default country, used by getCountryId when the user never picks one; it stays 0
     * if the country list has not arrived or failed.
     */
    private int defaultCountryId;
    /**
     * Null until a row is picked in the country dialog.
     */
    private Country country;
    private CountryPickDialog dialog;
    /**
     * Row passed to the picker as the initially shown one; it stays 0 if no country matches the
     * default id.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityLoginInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        binding.radioButton1.setText(AdminUser.getInstance().getTranslateValue("male"));
        binding.radioButton2.setText(AdminUser.getInstance().getTranslateValue("female"));
        binding.tvName.setText(AdminUser.getInstance().getTranslateValue("name"));
        binding.tvBirth.setText(AdminUser.getInstance().getTranslateValue("date_of_birth"));
        binding.tvCountry.setText(AdminUser.getInstance().getTranslateValue("country"));
        binding.tvStart.setText(AdminUser.getInstance().getTranslateValue("lets_start"));
        binding.tvCountryTip.setText(AdminUser.getInstance().getTranslateValue("register_warning"));
        // The adapter is created only when the avatar list arrives, so it can still be null when
        // the photo button is tapped, hence the null check below.
        initAvatar(binding.rvAvatar);
        binding.ivChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectUtil.selectImage(LoginInformationActivity.this, activityResultLauncher);
                if (adapter != null) adapter.usePhoto();
            }
        });
        binding.etName.setText(NameUtil.getRandomName());
        //回退
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开始
        binding.llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        //出生日期(默认18年前)
        binding.etBirth.setText(getDate18YearsAgo());
        binding.etBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's result simply replaces the text, so the field always holds the last
                // picked date string.
                new DatePickDialog(LoginInformationActivity.this, yyyyMMdd -> binding.etBirth.setText(yyyyMMdd)).show();
            }
        });

        getCountry();
    }

    /**
     * Takes today's date in the default time zone, moves the year back 18 and formats it as
     * yyyy-MM-dd; Calendar.add clamps a 29 February to 28 February when the target year is not a
     * leap year.
     */
    public String getDate18YearsAgo() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();

        // 当前日期减去18年
        calendar.add(Calendar.YEAR, -18);

        // 设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // 返回格式化的日期字符串
        return sdf.format(calendar.getTime());
    }

    //初始化头像
    public void initAvatar(RecyclerView rvAvatar) {
        // Errors are ignored here, so on failure the grid stays empty and no avatar can be chosen
        // from it.
        AvatarListModel.getInstance().request(new ResponseCallback<DataAvatarList>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataAvatarList dataAvatarList) {
                rvAvatar.setLayoutManager(new GridLayoutManager(LoginInformationActivity.this, 3));
                // The grid always starts with the male list, whichever gender button is checked at
                // that moment.
                adapter = new AvatarChooseAdapter(LoginInformationActivity.this,
                        dataAvatarList.male_avatar_list, dataAvatarList.cdn, body);
                rvAvatar.setAdapter(adapter);
                // The gender listener is attached only after a successful load, so switching
                // gender before the list arrives does not refresh the avatars.
                binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // 获取选中的 RadioButton
                        if (checkedId == R.id.radioButton1) {
                            adapter.refresh(dataAvatarList.male_avatar_list);
                        } else if (checkedId == R.id.radioButton2) {
                            adapter.refresh(dataAvatarList.female_avatar_list);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, this);
    }

    //获取国家列表
    public void getCountry() {
        CountryListModel.getInstance().request(new ResponseCallback<DataCountryList>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().startByActivity(LoginInformationActivity.this);
            }

            @Override
            public void onSuccess(DataCountryList dataCountryList) {
                // Records the default for getCountryId, then looks for its row to show its title
                // and preselect it in the picker.
                defaultCountryId = dataCountryList.default_country_id;
                for (Country c : dataCountryList.country_list) {
                    // Ids are strings, so the default number is compared in decimal text: a
                    // default of 12 matches id "12". If nothing matches, the field stays blank and
                    // index stays 0.
                    if (c.id.equals(String.valueOf(dataCountryList.default_country_id))) {
                        binding.etCountry.setText(c.title);
                        index = dataCountryList.country_list.indexOf(c);
                        break;
                    }
                }
                //选择国家
                binding.etCountry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is rebuilt on every tap. It receives the row of the country
                        // shown: the server default, or the user's last pick.
                        dialog = new CountryPickDialog(dataCountryList, index, LoginInformationActivity.this, new OnItemClickListener<Country>() {
                            @Override
                            public void onItemClick(int position, Country country) {
                                dialog.dismiss();
                                binding.etCountry.setText(country.title);
                                // Keeping the picked country makes getCountryId return its id
                                // instead of the default.
                                LoginInformationActivity.this.country = country;
                                index = position;
                            }
                        });
                        dialog.show();
                    }
                });
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {
                Toast.makeText(LoginInformationActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(LoginInformationActivity.this);
            }
        }, this);
    }

    //选择图片回调
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // 处理 Intent 返回的结果
                    if (result.getResultCode() == RESULT_OK) {
                        // Only RESULT_OK triggers an upload; a cancelled pick leaves the current
                        // avatar key as it was.
                        updateAvatar(result);
                    }
                }
            });

    //更新
    public void start() {
        // An empty name or a missing avatar key gives the same toast; the key is missing before
        // any choice and after a failed photo transfer, which sets it to null.
        if (binding.etName.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please complete your profile.", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(body.avatar)) {
            Toast.makeText(this, "Please complete your profile.", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.d("body.avatar = " + body.avatar);
            body.nickname = binding.etName.getText().toString();
            // The birth text is converted to a timestamp only here, at submission.
            body.birthday = DateFormatUtil.getTimeStamp(binding.etBirth.getText().toString());
            body.firebase_token = "";
            body.gender = getGender();
            // Any value other than 1 makes WelcomeActivity send this user to MainActivity on the
            // next launch instead of back to this screen.
            body.register_update = 2;
            body.country_id = getCountryId();
            body.updateType = 0;
            UpdateInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
                @Override
                public void onRequestStart(Disposable d) {
                    Loading.get().startByActivity(LoginInformationActivity.this);
                }

                @Override
                public void onSuccess(DataUser user) {
                    // The returned user is stored before navigating, so the main screen reads the
                    // updated profile.
                    AdminUser.getInstance().setDataUser(user);
                    MainActivity.start(LoginInformationActivity.this, "HOME", true);
                }

                @Override
                public void onError(int code, Throwable throwable, String desc) {
                    Toast.makeText(LoginInformationActivity.this, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponseFinish() {
                    Loading.get().hideByActivity(LoginInformationActivity.this);
                }
            }, this, body);
        }


    }

    //获取性别
    public int getGender() {
        // Only radioButton1 maps to 1; any other state, including nothing checked, yields 2.
        if (binding.rgGender.getCheckedRadioButtonId() == R.id.radioButton1)
            return 1;
        else
            return 2;
    }

    //获取国家ID
    public int getCountryId() {
        // A picked country's string id is parsed here, and Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        if (country == null) return defaultCountryId;
        else return Integer.parseInt(country.id);
    }

    /**
     * With no result Intent, or one without a data URI, the image came from the camera. The photo URI kept by ImageSelectUtil
     * is used instead, and the extension is fixed to .jpg.
     */
    public void updateAvatar(ActivityResult result) {
        Uri selectedImageUri;
        String extension;
        Intent data = result.getData();
        if (data != null && data.getData() != null) {
            selectedImageUri = data.getData();
        } else {
            selectedImageUri = ImageSelectUtil.photoURI;
        }
        if (data != null && data.getData() != null) {
            extension = ImageSelectUtil.getFileExtension(this, selectedImageUri);
        } else {
            extension = ".jpg";
        }

        // With neither a result URI nor a stored camera URI there is nothing to preview or upload,
        // so the method ends.
        if (selectedImageUri != null) {
            // The circular preview is shown before any upload, so it does not mean the upload
            // succeeded.
            GlideUtils.with().load(selectedImageUri)
                    .transform(new CircleCrop())
                    .into(binding.ivChoosePhoto);

            // An effectively final copy so the anonymous callbacks below can read the URI.
            Uri finalSelectedImageUri = selectedImageUri;
            // The first request issues an upload target for this extension; only in its onSuccess
            // is the file read from the URI and sent to uploadURL.
            ImageSelectUtil.uploadAvatar(extension, this, new ResponseCallback<DataUploadS3>() {
                @Override
                public void onRequestStart(Disposable d) {
                    Loading.get().startByActivity(LoginInformationActivity.this);
                }

                @Override
                public void onSuccess(DataUploadS3 dataUploadS3) {
                    // The object key is stored as soon as the upload target is issued, before the
                    // file transfer below. A failed transfer clears it.
                    body.avatar = dataUploadS3.objectKey;
                    UploadPictureModel.getInstance().uploadImage(LoginInformationActivity.this, ImageSelectUtil.getFileFromUri(LoginInformationActivity.this, finalSelectedImageUri), dataUploadS3.uploadURL, dataUploadS3.url, new UploadPictureModel.onUpdateCall() {
                        @Override
                        public void onSuccess(String msg) {
                            LogUtils.e("sjc", msg);
                            body.avatar = dataUploadS3.objectKey;
                            // Loading is hidden in the transfer callbacks because onResponseFinish
                            // is empty, which keeps the spinner up through the file transfer.
                            Loading.get().hideByActivity(LoginInformationActivity.this);
                        }

                        @Override
                        public void onFailed(String msg) {
                            LogUtils.e("sjc", msg);
                            body.avatar = null;
                            Loading.get().hideByActivity(LoginInformationActivity.this);
                        }
                    });
                }

                @Override
                public void onError(int code, Throwable throwable, String desc) {
                    // On this error the avatar key keeps whatever value it had before this pick.
                    Loading.get().hideByActivity(LoginInformationActivity.this);
                }

                @Override
                public void onResponseFinish() {

                }
            });
        }
    }
}
