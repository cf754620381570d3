/*
 * Cycles the stored "ENV" preference between the settings screen's Online and Beta address strings
 * on each click. An unset value or Beta becomes Online, Online becomes Beta, and any other stored
 * value is left as it is. The toast is shown after every click, whether or not the value changed.
 */
package com.chat.cora.personal.activity;

import android.view.View;
import android.widget.Toast;

import com.chat.cora.base.utils.SharedPreferenceUtils;

class EnvSwitchListener implements View.OnClickListener{
    /**
     * Kept only to read its Beta and Online fields and to serve as the toast's context.
     */
    final SetUpActivity activity;

    EnvSwitchListener(final SetUpActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (SharedPreferenceUtils.getInstance().getString("ENV","").isEmpty()){
            SharedPreferenceUtils.getInstance().putString("ENV",activity.Online);
        }else if (SharedPreferenceUtils.getInstance().getString("ENV","").equals(activity.Beta)){
            SharedPreferenceUtils.getInstance().putString("ENV",activity.Online);
        }else if (SharedPreferenceUtils.getInstance().getString("ENV","").equals(activity.Online)){
            SharedPreferenceUtils.getInstance().putString("ENV",activity.Beta);
        }
        Toast.makeText(activity, "退出后重试", Toast.LENGTH_SHORT).show();
    }
}
