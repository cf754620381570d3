/*
 * Bottom-anchored dialog that lists countries in a scrolling list and passes the tapped Country to
 * the caller's listener. The constructor does all the setup: it inflates the layout, stretches the
 * window to full width at the bottom of the screen, sets a translated title, and gives the
 * RecyclerView a CountryListAdapter built from the supplied list, starting index and listener.
 */
package com.chat.cora.login.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.OnItemClickListener;
import com.chat.cora.login.adapter.CountryListAdapter;
import com.chat.cora.login.bean.DataCountryList;
import com.chat.cora.match.bean.Country;

public class CountryPickDialog extends BaseDialog {


    public CountryPickDialog(DataCountryList list, int position, Context context, OnItemClickListener<Country> listener) {
        this(list, position, context, R.style.bottom_dialog, listener);
    }

    public CountryPickDialog(DataCountryList list, int position, @NonNull Context context, int themeResId, OnItemClickListener<Country> listener) {
        super(context,themeResId);
        setContentView(R.layout.dialog_country_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//使dialog充满屏幕宽
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ((TextView)findViewById(R.id.tv_title)).setText(AdminUser.getInstance().getTranslateValue("select_country"));
        // The same position goes to the adapter and to scrollToPosition below, so the starting row
        // is scrolled into view when the dialog opens. The list must be non-null because
        // country_list is read directly.
        adapter = new CountryListAdapter(getContext(), position, list.country_list, listener);
        RecyclerView rv = findViewById(R.id.rv_country);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        rv.scrollToPosition(position);
    }



    private CountryListAdapter adapter;



}
