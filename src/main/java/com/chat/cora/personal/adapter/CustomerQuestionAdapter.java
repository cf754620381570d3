/*
 * Renders an expandable help list from one flat list of CustomerServiceTitle entries. An entry
 * with a non-empty title is a section header; any other entry is a question. Tapping a header
 * flips it with reverse() and then, based on isExpand, splices its child list into customerList
 * right after it or removes those children. Tapping a question fades its answer panel in or out
 * without rebinding. Question backgrounds are picked from the view types of their neighbours, so
 * each run of questions is drawn as one rounded block. Because customerList is edited in place,
 * the caller's list changes too.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.personal.bean.CustomerServiceTitle;

import java.util.List;

public class CustomerQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CustomerServiceTitle> customerList;
    private final Context context;
    /**
     * The three view types. CUSTOMER_NONE is returned only for positions outside the list, so no
     * real row ever has it.
     */
    private final int CUSTOMER_TITLE = 0;
    private final int CUSTOMER_NONE = 2;
    private final int CUSTOMER_QUESTION = 1;

    public CustomerQuestionAdapter(Context context, List<CustomerServiceTitle> customerList) {
        this.context = context;
        this.customerList = customerList;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions report CUSTOMER_NONE, so onBindViewHolder can probe position - 1
        // and position + 1 at either end of the list without an index error.
        if (position < 0 || position >= customerList.size()) {
            return CUSTOMER_NONE;
        } else {
            if (!TextUtils.isEmpty(customerList.get(position).title))
                return CUSTOMER_TITLE;
            else return CUSTOMER_QUESTION;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than CUSTOMER_TITLE gets the question layout.
        if (viewType == CUSTOMER_TITLE)
            return new CustomerQuestionAdapter.CustomerTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_title, parent, false));
        else return new CustomerQuestionAdapter.CustomerQuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == CUSTOMER_TITLE) {
            CustomerTitleViewHolder customerTitleViewHolder = (CustomerTitleViewHolder) holder;
            customerTitleViewHolder.title.setText(customerList.get(position).title);
            // A header's chevron is turned 90 degrees while its section is expanded.
            customerTitleViewHolder.ch.setRotation(customerList.get(position).isExpand ? 90 : 0);
            customerTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customerList.get(holder.getAbsoluteAdapterPosition()).reverse();
                    if (customerList.get(holder.getAbsoluteAdapterPosition()).isExpand) {
                        // A header at 2 with three children inserts them at 3, 4 and 5, each
                        // insert reported as it happens.
                        int at = holder.getAbsoluteAdapterPosition() + 1;
                        for (CustomerServiceTitle customerService : customerList.get(holder.getAbsoluteAdapterPosition()).list) {
                            // The children go in after the header in their own order. Every
                            // insert is reported at once, which keeps the adapter count in step
                            // with customerList.
                            customerList.add(at, customerService);
                            notifyItemInserted(at++);
                        }
                    } else {
                        // Each child is removed as an object, which takes out the first equal
                        // element. Each removal is reported at header + 1 because the remaining
                        // children shift up. A header at 2 with three children reports position 3
                        // three times.
                        for (CustomerServiceTitle customerService : customerList.get(holder.getAbsoluteAdapterPosition()).list) {
                            customerList.remove(customerService);
                            notifyItemRemoved(holder.getAbsoluteAdapterPosition() + 1);
                        }
                    }
                    // Rebinds the header so its chevron rotation follows the new isExpand.
                    notifyItemChanged(holder.getAbsoluteAdapterPosition());
                }
            });
        } else if (getItemViewType(position) == CUSTOMER_QUESTION) {
            CustomerQuestionViewHolder customerQuestionViewHolder = (CustomerQuestionViewHolder) holder;
            // Title above and a title or the list end below gives a fully rounded single row.
            // Title above only gives the top half, and title or end below only gives the bottom
            // half. Anything else gives the middle piece. Example: header at 0 with questions at
            // 1, 2 and 3 gives top, middle and bottom.
            if (getItemViewType(position - 1) == CUSTOMER_TITLE && (getItemViewType(position + 1) == CUSTOMER_TITLE || getItemViewType(position + 1) == CUSTOMER_NONE)) {
                customerQuestionViewHolder.itemView.setBackgroundResource(R.drawable.background_recharge_record);
            } else if (getItemViewType(position - 1) == CUSTOMER_TITLE) {
                customerQuestionViewHolder.itemView.setBackgroundResource(R.drawable.background_customer_top_half);
            } else if (getItemViewType(position + 1) == CUSTOMER_TITLE || getItemViewType(position + 1) == CUSTOMER_NONE) {
                customerQuestionViewHolder.itemView.setBackgroundResource(R.drawable.background_customer_bottom_half);
            } else {
                customerQuestionViewHolder.itemView.setBackgroundResource(R.drawable.background_customer_middle);
            }
            customerQuestionViewHolder.question.setText(customerList.get(position).question);
            // A recycled row may still carry a half-run fade from another question. Cancelling it
            // and restoring alpha lets visibility follow only this entry's isExpand.
            customerQuestionViewHolder.ll_answer.animate().cancel();
            customerQuestionViewHolder.ll_answer.setAlpha(1f);
            customerQuestionViewHolder.ll_answer.setVisibility(customerList.get(holder.getAbsoluteAdapterPosition()).isExpand ? View.VISIBLE : View.GONE);
            // Literal backslash-n pairs in the answer become real line breaks. answer must be
            // non-null.
            String answerText = customerList.get(position).answer.replace("\\n", "\n");
            customerQuestionViewHolder.answer.setText(answerText);
            customerQuestionViewHolder.answer.setVisibility(View.VISIBLE);
            customerQuestionViewHolder.ch.setRotation(customerList.get(position).isExpand ? 90 : 0);

            customerQuestionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int currentPosition = holder.getAbsoluteAdapterPosition();
                    // Clicks on a row that is being removed have no position and are ignored.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    customerList.get(currentPosition).reverse();
                    // The views are changed directly rather than through notifyItemChanged.
                    // Collapsing fades to alpha 0 and sets GONE only when the fade ends. Expanding
                    // sets VISIBLE first so the fade back to 1 can be seen.
                    if (customerList.get(currentPosition).isExpand) {
                        customerQuestionViewHolder.ch.setRotation(90);
                        customerQuestionViewHolder.ll_answer.setVisibility(View.VISIBLE);
                        customerQuestionViewHolder.ll_answer.animate().alpha(1f).setDuration(300).start();
                    } else {
                        customerQuestionViewHolder.ch.setRotation(0);
                        customerQuestionViewHolder.ll_answer.animate().alpha(0f).setDuration(300).withEndAction(() ->
                                customerQuestionViewHolder.ll_answer.setVisibility(View.GONE)).start();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        if (customerList == null || customerList.isEmpty()) return 0;
        return customerList.size();
    }

    public static class CustomerTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView ch;

        public CustomerTitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            ch = itemView.findViewById(R.id.iv_chevron);
        }
    }

    public static class CustomerQuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView question, answer;
        private LinearLayout ll_answer;
        private ImageView ch;

        public CustomerQuestionViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_title);
            answer = itemView.findViewById(R.id.tv_answer);
            ll_answer = itemView.findViewById(R.id.ll_answer);
            ch = itemView.findViewById(R.id.iv_chevron);
        }
    }
}
