/*
 * Lists VIP privileges as rows and adds one footer row after them, whose text links to the terms
 * of use and privacy policy pages. Normal rows pick an icon from the permission code. Check-in
 * bonus and match discount rows also fill a placeholder in the subtitle with the value for the
 * adapter's level and highlight it. The footer exists only when the list has entries, and
 * getItemViewType recognises it by a position equal to the list size.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.personal.activity.WebActivity;
import com.chat.cora.personal.dialog.CheckInBonusDialog;

import java.util.List;

public class VIPBenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context context;
    private final List<DataUser.Permissions> list;
    /**
     * The VIP level, matched against kv.level to choose which kvs entry fills a subtitle.
     */
    private final int level;

    public VIPBenefitAdapter(Context context, List<DataUser.Permissions> list,int level) {
        this.context = context;
        this.list = list;
        this.level=level;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout, so each holder class must stay
        // paired with its constant, FOOTER or NORMAL.
        if (viewType==ITEM_TYPE_FOOTER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_benefits_footer, parent, false);
            return new PrivilegesFooterViewHolder(view);
        } else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_benefits, parent, false);
            return new PrivilegesViewHolder(view);
        }
    }


    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_FOOTER = 1;

    @Override
    public int getItemViewType(int position) {
        // With n privileges, positions 0 to n-1 are normal rows and position n is the footer. For
        // example, with 3 entries getItemCount returns 4 and position 3 is the footer.
        if (position==list.size()){
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position)==ITEM_TYPE_FOOTER){
            PrivilegesFooterViewHolder holder=(PrivilegesFooterViewHolder)viewHolder;
            // The footer sentence is translated text, so each link is found by searching for the
            // link word's own translation inside it.
            String desc=AdminUser.getInstance().getTranslateValue("subscribe_vip");
            SpannableString spannableString = new SpannableString(desc);
            String keyWord1=AdminUser.getInstance().getTranslateValue("term_of_use");
            // If the translated keyword is missing from the sentence, indexOf gives -1 and the
            // span is skipped, which leaves plain text.
            int startIndex = desc.indexOf(keyWord1);
            int endIndex = startIndex + AdminUser.getInstance().getTranslateValue("term_of_use").length();
            if (startIndex != -1) {
                spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The underline marks the range, and the ClickableSpan opens the terms page in
                // WebActivity when tapped.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start(context,"terms of use",
                                "https://static.chatapp.example/h5/app/terms-of-use.html");
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Same steps as the terms link, this time for the privacy policy keyword and page.
            String keyWord2=AdminUser.getInstance().getTranslateValue("privacy_policy_caps");
            int startIndex2 = desc.indexOf(keyWord2);
            int endIndex2 = startIndex2 + AdminUser.getInstance().getTranslateValue("privacy_policy_caps").length();
            if (startIndex2 != -1) {
                spannableString.setSpan(new UnderlineSpan(), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start(context,"Private Policy",
                                "https://static.chatapp.example/h5/app/private-policy.html");
                    }
                }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.content.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            PrivilegesViewHolder holder=(PrivilegesViewHolder)viewHolder;

            holder.title.setText(list.get(position).title);
            holder.subtitle.setText(list.get(position).sub_title);

            // The "get" button and the row click are reset on every bind because holders are
            // recycled; only the check-in bonus branch turns them back on.
            holder.get.setText(AdminUser.getInstance().getTranslateValue("get"));
            holder.get.setVisibility( View.GONE);
            holder.itemView.setOnClickListener(null);

            // Each branch sets the icon for one permission code; permission must not be null,
            // since equals is called on it.
            if(list.get(position).permission.equals("un_limit_message")){
                holder.icon.setImageResource(R.drawable.vector_unlimited_message);
            } else if(list.get(position).permission.equals("check_in_bonus")){
                holder.icon.setImageResource(R.drawable.vector_check_bonus);
                // Uses the first kvs entry whose level equals the adapter's level; if none
                // matches, the plain subtitle set above stays.
                for (DataUser.Kvs kv : list.get(position).kvs) {
                    if (kv.level == level){
                        // kv.value is parsed as an integer and divided by 100 before it replaces
                        // the kv.key placeholder. For example, a value of "500" shows as 5, and a
                        // non-numeric value throws NumberFormatException.
                        String cur = list.get(position).sub_title.replace(kv.key, "" + Integer.parseInt(kv.value)/100);
                        SpannableString spannableString = new SpannableString(cur);
                        int startIndex = cur.indexOf("" + Integer.parseInt(kv.value)/100);
                        int endIndex = startIndex + ("" + Integer.parseInt(kv.value)/100).length();
                        // The first occurrence of the number is coloured, and the subtitle is only
                        // replaced when that number is found.
                        if (startIndex != -1){
                            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_e84c29)), startIndex, endIndex, 0);
                            holder.subtitle.setText(spannableString);
                        }
                        break;
                    }

                }
                // Only this row shows the button and opens the check-in bonus dialog when tapped.
                holder.get.setVisibility( View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckInBonusDialog checkInBonusDialog=new CheckInBonusDialog(context);
                        checkInBonusDialog.show();
                    }
                });
            } else if(list.get(position).permission.equals("match_all_discount")){
                holder.icon.setImageResource(R.drawable.vector_match_call);
                for (DataUser.Kvs kv : list.get(position).kvs) {
                    if (kv.level == level){
                        // Here the value replaces the placeholder as given, without parsing or
                        // scaling.
                        String cur = list.get(position).sub_title.replace(kv.key, kv.value);
                        SpannableString spannableString = new SpannableString(cur);
                        int startIndex = cur.indexOf(kv.value);
                        int endIndex = startIndex + kv.value.length();
                        if (startIndex != -1){
                            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_e84c29)), startIndex, endIndex, 0);
                            holder.subtitle.setText(spannableString);
                        }
                        break;
                    }
                }
            } else if(list.get(position).permission.equals("camera_switch")) {
                holder.icon.setImageResource(R.drawable.vector_camera);
            }  else if(list.get(position).permission.equals("photo_voice_message")){
                // 发送照片和语音
                holder.icon.setImageResource(R.drawable.vector_photo);
            } else if(list.get(position).permission.equals("secret_images_video")){
                holder.icon.setImageResource(R.drawable.vector_secret);
            } else if(list.get(position).permission.equals("who_see_me_")){
                holder.icon.setImageResource(R.drawable.vector_who_see_me);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (list !=null && !list.isEmpty()){
            // The extra 1 is the footer. A null or empty list returns 0, so no footer is shown
            // either.
            return list.size()+1;
        }
        return 0;
    }


    /**
     * Holder for normal privilege rows, with the views found once at creation.
     */
    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView subtitle;
        private TextView get;
        private ImageView icon;

        public PrivilegesViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_title);
            subtitle=itemView.findViewById(R.id.tv_subtitle);
            get=itemView.findViewById(R.id.tv_get);
            icon=itemView.findViewById(R.id.iv_icon);

        }
    }

    /**
     * Holds the single text view of the footer row.
     */
    public static class PrivilegesFooterViewHolder extends RecyclerView.ViewHolder {
        private TextView content;


        public PrivilegesFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.tv_content);
        }
    }

}
